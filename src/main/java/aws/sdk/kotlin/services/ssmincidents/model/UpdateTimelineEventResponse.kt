/*
 * Has no fields: a returned instance carries nothing beyond the fact that the update call
 * returned.
 */
package aws.sdk.kotlin.services.ssmincidents.model

/**
 * Says the timeline event was changed.
 */
public class UpdateTimelineEventResponse private constructor(builder: Builder) {
    public class Builder {
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.UpdateTimelineEventResponse = UpdateTimelineEventResponse(this)
    }
}

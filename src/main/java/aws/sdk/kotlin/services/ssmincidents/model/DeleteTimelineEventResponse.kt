/*
 * Has no fields: a returned instance carries nothing beyond the fact that the delete call
 * returned.
 */
package aws.sdk.kotlin.services.ssmincidents.model

/**
 * Says the timeline event was deleted.
 */
public class DeleteTimelineEventResponse private constructor(builder: Builder) {
    public class Builder {
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.DeleteTimelineEventResponse = DeleteTimelineEventResponse(this)
    }
}

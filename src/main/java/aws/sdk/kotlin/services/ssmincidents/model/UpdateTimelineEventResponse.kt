package aws.sdk.kotlin.services.ssmincidents.model

/**
 * Says the timeline event was changed.
 */
public class UpdateTimelineEventResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.ssmincidents.model.UpdateTimelineEventResponse = Builder().apply(block).build()
    }

    public class Builder {
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.UpdateTimelineEventResponse = UpdateTimelineEventResponse(this)
    }
}

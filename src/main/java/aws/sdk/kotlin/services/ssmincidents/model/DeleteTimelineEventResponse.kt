package aws.sdk.kotlin.services.ssmincidents.model

/**
 * Says the timeline event was deleted.
 */
public class DeleteTimelineEventResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.ssmincidents.model.DeleteTimelineEventResponse = Builder().apply(block).build()
    }

    public class Builder {
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.DeleteTimelineEventResponse = DeleteTimelineEventResponse(this)
    }
}

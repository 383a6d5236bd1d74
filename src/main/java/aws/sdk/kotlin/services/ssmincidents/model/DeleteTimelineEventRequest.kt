/*
 * Names an event by eventId within the record given by incidentRecordArn; both are nullable, and
 * nothing here checks that either is set. It is built through invoke, which applies the block to a
 * fresh Builder.
 */
package aws.sdk.kotlin.services.ssmincidents.model

/**
 * Asks to delete an event from an incident's timeline.
 */
public class DeleteTimelineEventRequest private constructor(builder: Builder) {
    public val eventId: kotlin.String? = builder.eventId
    public val incidentRecordArn: kotlin.String? = builder.incidentRecordArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.ssmincidents.model.DeleteTimelineEventRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var eventId: kotlin.String? = null
        public var incidentRecordArn: kotlin.String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.DeleteTimelineEventRequest = DeleteTimelineEventRequest(this)
    }
}

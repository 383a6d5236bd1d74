/*
 * Identifies one timeline event by incidentRecordArn and eventId and carries its new time, type
 * and data; every member is nullable and is set through invoke's builder block.
 */
package aws.sdk.kotlin.services.ssmincidents.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Asks to change an event on an incident's timeline.
 */
public class UpdateTimelineEventRequest private constructor(builder: Builder) {
    public val clientToken: kotlin.String? = builder.clientToken
    /**
     * Passed on as a plain string; the example program puts quote characters inside it.
     */
    public val eventData: kotlin.String? = builder.eventData
    public val eventId: kotlin.String? = builder.eventId
    /**
     * An Instant from the smithy runtime, not a java.time type.
     */
    public val eventTime: Instant? = builder.eventTime
    public val eventType: kotlin.String? = builder.eventType
    public val incidentRecordArn: kotlin.String? = builder.incidentRecordArn

    public companion object {
        /**
         * Runs the block on a fresh Builder and builds at once.
         */
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.ssmincidents.model.UpdateTimelineEventRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var clientToken: kotlin.String? = null
        public var eventData: kotlin.String? = null
        public var eventId: kotlin.String? = null
        public var eventTime: Instant? = null
        public var eventType: kotlin.String? = null
        public var incidentRecordArn: kotlin.String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.UpdateTimelineEventRequest = UpdateTimelineEventRequest(this)
    }
}

/*
 * Read-only facts about one timeline event, tied to its record by incidentRecordArn and to the
 * event by eventId. eventTime and eventUpdatedTime are separate Instant values. There is no invoke
 * companion, so only the internal Builder.build creates one, and any field the builder did not set
 * is null.
 */
package aws.sdk.kotlin.services.ssmincidents.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * The main facts of one event on an incident's timeline.
 */
public class EventSummary private constructor(builder: Builder) {
    public val eventId: kotlin.String? = builder.eventId
    public val eventTime: Instant? = builder.eventTime
    public val eventType: kotlin.String? = builder.eventType
    public val eventUpdatedTime: Instant? = builder.eventUpdatedTime
    public val incidentRecordArn: kotlin.String? = builder.incidentRecordArn

    public class Builder {
        public var eventId: kotlin.String? = null
        public var eventTime: Instant? = null
        public var eventType: kotlin.String? = null
        public var eventUpdatedTime: Instant? = null
        public var incidentRecordArn: kotlin.String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.EventSummary = EventSummary(this)
    }
}

/*
 * Read-only fields of one incident, each nullable and copied once from the Builder at
 * construction. The same class also types the list in ListIncidentRecordsResponse, so the same
 * null checks apply to records from both calls.
 */
package aws.sdk.kotlin.services.ssmincidents.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * One incident: what happened, how bad it is, and where it stands.
 */
public class IncidentRecord private constructor(builder: Builder) {
    public val arn: kotlin.String? = builder.arn
    /**
     * Elements may be SsmExecutionArn or SdkUnknown, which carries no value.
     */
    public val automationExecutions: List<aws.sdk.kotlin.services.ssmincidents.model.AutomationExecution>? = builder.automationExecutions
    public val chatChannel: aws.sdk.kotlin.services.ssmincidents.model.ChatChannel? = builder.chatChannel
    public val creationTime: Instant? = builder.creationTime
    public val dedupeString: kotlin.String? = builder.dedupeString
    /**
     * A plain Int; no range is checked here.
     */
    public val impact: kotlin.Int? = builder.impact
    public val incidentRecordSource: aws.sdk.kotlin.services.ssmincidents.model.IncidentRecordSource? = builder.incidentRecordSource
    public val lastModifiedBy: kotlin.String? = builder.lastModifiedBy
    public val lastModifiedTime: Instant? = builder.lastModifiedTime
    public val notificationTargets: List<aws.sdk.kotlin.services.ssmincidents.model.NotificationTargetItem>? = builder.notificationTargets
    public val resolvedTime: Instant? = builder.resolvedTime
    /**
     * Holds Open, Resolved, or an SdkUnknown with the raw string, as
     * IncidentRecordStatus.fromValue maps them; toString gives the wire string, so Open prints as
     * OPEN.
     */
    public val status: aws.sdk.kotlin.services.ssmincidents.model.IncidentRecordStatus? = builder.status
    public val summary: kotlin.String? = builder.summary
    public val title: kotlin.String? = builder.title

    /**
     * Every var starts null; there is no invoke, so only the internal build turns a Builder into a
     * record.
     */
    public class Builder {
        public var arn: kotlin.String? = null
        public var automationExecutions: List<aws.sdk.kotlin.services.ssmincidents.model.AutomationExecution>? = null
        public var chatChannel: aws.sdk.kotlin.services.ssmincidents.model.ChatChannel? = null
        public var creationTime: Instant? = null
        public var dedupeString: kotlin.String? = null
        public var impact: kotlin.Int? = null
        public var incidentRecordSource: aws.sdk.kotlin.services.ssmincidents.model.IncidentRecordSource? = null
        public var lastModifiedBy: kotlin.String? = null
        public var lastModifiedTime: Instant? = null
        public var notificationTargets: List<aws.sdk.kotlin.services.ssmincidents.model.NotificationTargetItem>? = null
        public var resolvedTime: Instant? = null
        public var status: aws.sdk.kotlin.services.ssmincidents.model.IncidentRecordStatus? = null
        public var summary: kotlin.String? = null
        public var title: kotlin.String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.IncidentRecord = IncidentRecord(this)
    }
}

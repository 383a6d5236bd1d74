package aws.sdk.kotlin.services.ssmincidents.model

/**
 * One page of incident records, and the token of the next page if there is one.
 */
public class ListIncidentRecordsResponse private constructor(builder: Builder) {
    /**
     * Holds full IncidentRecord objects, not a separate summary type.
     */
    public val incidentRecordSummaries: List<aws.sdk.kotlin.services.ssmincidents.model.IncidentRecord>? = builder.incidentRecordSummaries
    /**
     * Null when this page is the last.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public class Builder {
        public var incidentRecordSummaries: List<aws.sdk.kotlin.services.ssmincidents.model.IncidentRecord>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.ListIncidentRecordsResponse = ListIncidentRecordsResponse(this)
    }
}

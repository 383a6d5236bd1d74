/*
 * Wraps the record in a nullable field, so callers must handle a reply without one; the example
 * program uses !! and would throw in that case.
 */
package aws.sdk.kotlin.services.ssmincidents.model

/**
 * The incident record asked for.
 */
public class GetIncidentRecordResponse private constructor(builder: Builder) {
    public val incidentRecord: aws.sdk.kotlin.services.ssmincidents.model.IncidentRecord? = builder.incidentRecord

    public class Builder {
        public var incidentRecord: aws.sdk.kotlin.services.ssmincidents.model.IncidentRecord? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.GetIncidentRecordResponse = GetIncidentRecordResponse(this)
    }
}

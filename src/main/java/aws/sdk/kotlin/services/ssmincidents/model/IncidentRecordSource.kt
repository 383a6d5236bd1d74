/*
 * Four nullable strings about where an incident record came from: createdBy, invokedBy,
 * resourceArn and source. Each is copied once from the Builder, and with no invoke companion, only
 * the internal build makes one.
 */
package aws.sdk.kotlin.services.ssmincidents.model

/**
 * Who or what created an incident record.
 */
public class IncidentRecordSource private constructor(builder: Builder) {
    public val createdBy: kotlin.String? = builder.createdBy
    public val invokedBy: kotlin.String? = builder.invokedBy
    public val resourceArn: kotlin.String? = builder.resourceArn
    public val source: kotlin.String? = builder.source

    public class Builder {
        public var createdBy: kotlin.String? = null
        public var invokedBy: kotlin.String? = null
        public var resourceArn: kotlin.String? = null
        public var source: kotlin.String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.IncidentRecordSource = IncidentRecordSource(this)
    }
}

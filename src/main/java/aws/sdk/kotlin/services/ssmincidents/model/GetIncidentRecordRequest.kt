/*
 * Names the wanted record by its arn, which is null unless the invoke block sets it; every invoke
 * call uses a fresh Builder.
 */
package aws.sdk.kotlin.services.ssmincidents.model

/**
 * Asks for one incident record.
 */
public class GetIncidentRecordRequest private constructor(builder: Builder) {
    public val arn: kotlin.String? = builder.arn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.ssmincidents.model.GetIncidentRecordRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var arn: kotlin.String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.GetIncidentRecordRequest = GetIncidentRecordRequest(this)
    }
}

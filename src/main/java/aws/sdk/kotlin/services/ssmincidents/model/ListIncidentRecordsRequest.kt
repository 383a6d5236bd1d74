/*
 * All three members are nullable and are set through invoke; an empty block, as in the example
 * program, leaves them all null.
 */
package aws.sdk.kotlin.services.ssmincidents.model

/**
 * Asks for the incident records that meet every filter, a page at a time.
 */
public class ListIncidentRecordsRequest private constructor(builder: Builder) {
    public val filters: List<aws.sdk.kotlin.services.ssmincidents.model.Filter>? = builder.filters
    public val maxResults: kotlin.Int? = builder.maxResults
    /**
     * To ask for a following page, set this to the nextToken of the previous
     * ListIncidentRecordsResponse.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.ssmincidents.model.ListIncidentRecordsRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var filters: List<aws.sdk.kotlin.services.ssmincidents.model.Filter>? = null
        /**
         * A nullable Int with no range check here; the example program sets it to 10.
         */
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.ListIncidentRecordsRequest = ListIncidentRecordsRequest(this)
    }
}

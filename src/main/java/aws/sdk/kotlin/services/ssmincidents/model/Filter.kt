/*
 * Pairs a key string with a Condition, such as key status with
 * Condition.Equals(StringValues([OPEN])) as the example program builds it; both parts are nullable
 * and are set through invoke's builder block.
 */
package aws.sdk.kotlin.services.ssmincidents.model

/**
 * Picks incident records whose key meets the condition.
 */
public class Filter private constructor(builder: Builder) {
    public val condition: aws.sdk.kotlin.services.ssmincidents.model.Condition? = builder.condition
    public val key: kotlin.String? = builder.key

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.ssmincidents.model.Filter = Builder().apply(block).build()
    }

    public class Builder {
        public var condition: aws.sdk.kotlin.services.ssmincidents.model.Condition? = null
        public var key: kotlin.String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.Filter = Filter(this)
    }
}

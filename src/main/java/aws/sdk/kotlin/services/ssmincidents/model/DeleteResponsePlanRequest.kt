/*
 * Names the plan to delete by arn, which stays null unless the builder block sets it; instances
 * come only from invoke, which builds a fresh Builder each time.
 */
package aws.sdk.kotlin.services.ssmincidents.model

/**
 * Asks to delete a response plan.
 */
public class DeleteResponsePlanRequest private constructor(builder: Builder) {
    public val arn: kotlin.String? = builder.arn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.ssmincidents.model.DeleteResponsePlanRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var arn: kotlin.String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.DeleteResponsePlanRequest = DeleteResponsePlanRequest(this)
    }
}

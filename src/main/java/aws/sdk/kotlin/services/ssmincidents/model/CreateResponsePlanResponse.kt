/*
 * Holds only the arn of the created plan, which is null if the reply has none; there is no invoke,
 * so only the internal build makes one.
 */
package aws.sdk.kotlin.services.ssmincidents.model

/**
 * The response plan that was created.
 */
public class CreateResponsePlanResponse private constructor(builder: Builder) {
    public val arn: kotlin.String? = builder.arn

    public class Builder {
        public var arn: kotlin.String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.CreateResponsePlanResponse = CreateResponsePlanResponse(this)
    }
}

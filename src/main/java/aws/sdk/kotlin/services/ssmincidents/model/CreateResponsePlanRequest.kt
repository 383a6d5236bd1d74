/*
 * An immutable request for creating a plan. The companion invoke runs the caller's block on a
 * fresh Builder and then builds. The constructor copies each builder field once, so every value
 * not set stays null.
 */
package aws.sdk.kotlin.services.ssmincidents.model

/**
 * Asks for a new response plan.
 */
public class CreateResponsePlanRequest private constructor(builder: Builder) {
    public val chatChannel: aws.sdk.kotlin.services.ssmincidents.model.ChatChannel? = builder.chatChannel
    public val clientToken: kotlin.String? = builder.clientToken
    public val incidentTemplate: aws.sdk.kotlin.services.ssmincidents.model.IncidentTemplate? = builder.incidentTemplate
    public val name: kotlin.String? = builder.name

    public companion object {
        /**
         * Lets callers write CreateResponsePlanRequest { name = ... }; because the constructor is
         * private, this is the only public way to make one.
         */
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.ssmincidents.model.CreateResponsePlanRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var chatChannel: aws.sdk.kotlin.services.ssmincidents.model.ChatChannel? = null
        public var clientToken: kotlin.String? = null
        public var incidentTemplate: aws.sdk.kotlin.services.ssmincidents.model.IncidentTemplate? = null
        public var name: kotlin.String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.CreateResponsePlanRequest = CreateResponsePlanRequest(this)
    }
}

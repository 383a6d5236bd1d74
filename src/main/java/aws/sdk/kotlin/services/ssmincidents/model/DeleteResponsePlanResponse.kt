package aws.sdk.kotlin.services.ssmincidents.model

/**
 * Says a response plan was deleted.
 */
public class DeleteResponsePlanResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.ssmincidents.model.DeleteResponsePlanResponse = Builder().apply(block).build()
    }

    public class Builder {
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.DeleteResponsePlanResponse = DeleteResponsePlanResponse(this)
    }
}

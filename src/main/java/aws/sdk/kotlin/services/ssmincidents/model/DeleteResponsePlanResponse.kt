/*
 * Has no fields: a returned instance carries nothing beyond the fact that the call returned.
 */
package aws.sdk.kotlin.services.ssmincidents.model

/**
 * Says a response plan was deleted.
 */
public class DeleteResponsePlanResponse private constructor(builder: Builder) {
    public class Builder {
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.DeleteResponsePlanResponse = DeleteResponsePlanResponse(this)
    }
}

package aws.sdk.kotlin.services.ssmincidents.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The request breaks a rule on its members, such as a missing or out-of-range value.
 */
public class ValidationException private constructor(builder: Builder) : SsmIncidentsException() {
    /**
     * Comes from the builder; null when the reply carried no message.
     */
    override val message: kotlin.String? = builder.message

    init {
        // Every instance is marked as a client-side error in its error metadata, like the other
        // exceptions here.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.ValidationException = ValidationException(this)
    }
}

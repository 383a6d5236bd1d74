/*
 * Carries the message of an access-denied reply; it is made only through Builder.build, and its
 * error metadata is marked as a client error at construction.
 */
package aws.sdk.kotlin.services.ssmincidents.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The caller may not perform the operation.
 */
public class AccessDeniedException private constructor(builder: Builder) : SsmIncidentsException() {
    override val message: kotlin.String? = builder.message

    /**
     * This runs in init, so every instance carries ErrorType.Client.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.AccessDeniedException = AccessDeniedException(this)
    }
}

package aws.sdk.kotlin.services.ssmincidents.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The request clashes with the state of a resource, such as a name already in use.
 */
public class ConflictException private constructor(builder: Builder) : SsmIncidentsException() {
    /**
     * Comes from the builder; null when the reply carried no message.
     */
    override val message: kotlin.String? = builder.message

    /**
     * Every instance is marked as a client-side error in its error metadata.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.ConflictException = ConflictException(this)
    }
}

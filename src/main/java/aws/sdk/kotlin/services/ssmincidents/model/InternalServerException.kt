/*
 * Defines an immutable service error that carries only an optional message. It is built through
 * the nested Builder, either with the companion invoke or from an existing instance with copy. At
 * construction it is marked as a server-side error in the SDK error metadata. Equality and hashing
 * depend on the message alone.
 */
package aws.sdk.kotlin.services.ssmincidents.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The request processing has failed because of an unknown error, exception or failure.
 */
public class InternalServerException private constructor(builder: Builder) : SsmIncidentsException() {
    override val message: kotlin.String? = builder.message

    init {
        // Runs on every construction, copies included, so each instance's metadata reports
        // ErrorType.Server however the exception was built.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Server
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.ssmincidents.model.InternalServerException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("InternalServerException(")
        append("message=$message)")
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so an object of any other class never equals this one,
        // even when it has the same message.
        if (other == null || this::class != other::class) return false

        other as InternalServerException

        if (message != other.message) return false

        return true
    }

    /**
     * Seeds a Builder from this instance, so the block only has to set the fields that change.
     * With the default empty block the result equals the original but is a new object.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.ssmincidents.model.InternalServerException = Builder(this).apply(block).build()

    public class Builder {
        public var message: kotlin.String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.ssmincidents.model.InternalServerException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.InternalServerException = InternalServerException(this)
    }
}

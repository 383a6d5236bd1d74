// Stand-in for the client runtime that this library imports (not served here): the service
// exception base and its error metadata, with only the members the library calls.
package aws.smithy.kotlin.runtime

/**
 * Base of every exception a service answers with; its metadata says what the service reported.
 */
public open class ServiceException : RuntimeException {
    public constructor() : super()
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)

    /**
     * Whether the fault lies with the caller, the service, or is not known.
     */
    public enum class ErrorType { Client, Server, Unknown }

    public val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}

/**
 * What the service reported about an error, kept under the keys of the companion.
 */
public class ServiceErrorMetadata {
    public val attributes: MutableMap<String, Any> = mutableMapOf()

    public val errorType: ServiceException.ErrorType
        get() = attributes[ErrorType] as ServiceException.ErrorType? ?: ServiceException.ErrorType.Unknown
    public val errorCode: String? get() = attributes[ErrorCode] as String?
    public val errorMessage: String? get() = attributes[ErrorMessage] as String?
    public val requestId: String? get() = attributes[RequestId] as String?

    public companion object {
        public const val ErrorType: String = "ErrorType"
        public const val ErrorCode: String = "ErrorCode"
        public const val ErrorMessage: String = "ErrorMessage"
        public const val RequestId: String = "RequestId"
    }
}

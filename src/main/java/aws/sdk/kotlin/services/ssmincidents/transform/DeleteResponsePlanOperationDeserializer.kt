/*
 * Turns the HTTP reply to a delete-response-plan call into either an empty response model or a
 * thrown exception. deserialize checks the status first and passes any non-success reply to
 * throwDeleteResponsePlanError, which never returns. Successful replies have no fields to read, so
 * their body is left untouched. On the error path the body is buffered once, parsed as a restJson1
 * error, and a typed exception is picked by error code.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.ssmincidents.model.DeleteResponsePlanResponse
import aws.sdk.kotlin.services.ssmincidents.model.SsmIncidentsException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DeleteResponsePlanOperationDeserializer : HttpDeserialize<DeleteResponsePlanResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteResponsePlanResponse {
        if (!response.status.isSuccess()) throwDeleteResponsePlanError(context, response)

        val builder = DeleteResponsePlanResponse.Builder()
        return builder.build()
    }
}

internal suspend fun throwDeleteResponsePlanError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body stream is read once here and re-attached through withPayload, so the code-specific
    // deserializers and the metadata step can each read the same bytes.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    // If the error payload cannot be parsed, the parse failure becomes the cause of a generic
    // SsmIncidentsException. Metadata is attached with null details, so the raw response data
    // still reaches the caller.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw SsmIncidentsException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Any code outside these four falls through to a generic SsmIncidentsException that carries
    // only the parsed message. For example, "ConflictException" would take this path.
    val e = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> SsmIncidentsException(errorDetails.message)
    }

    setAseErrorMetadata(e, wrappedResponse, errorDetails)

    throw e
}

/*
 * Turns the HTTP reply to a delete-timeline-event call into an empty response model or a thrown
 * exception. Non-success statuses go to throwDeleteTimelineEventError, which returns Nothing, so
 * the builder lines run only for successful replies. The body of a successful reply is never read.
 * The error function buffers the body, decodes restJson1 error details from headers and payload,
 * and maps the code to one of four typed exceptions or a generic one. It then attaches metadata
 * and throws.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.ssmincidents.model.DeleteTimelineEventResponse
import aws.sdk.kotlin.services.ssmincidents.model.SsmIncidentsException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DeleteTimelineEventOperationDeserializer : HttpDeserialize<DeleteTimelineEventResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteTimelineEventResponse {
        if (!response.status.isSuccess()) throwDeleteTimelineEventError(context, response)

        val builder = DeleteTimelineEventResponse.Builder()
        
        return builder.build()
    }
}

internal suspend fun throwDeleteTimelineEventError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // When the error payload itself cannot be parsed, the original exception is kept as the cause.
    // Metadata is attached without error details, so callers still get the raw response data.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch(ex: Exception) {
        throw SsmIncidentsException("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, wrappedResponse, null) }
    }

    // Each named deserializer reads the buffered wrappedResponse rather than the already-consumed
    // original body. Any other code becomes a plain SsmIncidentsException with the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> SsmIncidentsException(errorDetails.message)
    }
    // transfer the error and request ID details from the response
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

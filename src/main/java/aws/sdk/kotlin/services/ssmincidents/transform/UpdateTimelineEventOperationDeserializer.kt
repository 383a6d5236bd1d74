/*
 * Turns the HTTP response of an UpdateTimelineEvent call into either an empty
 * UpdateTimelineEventResponse or a thrown exception. deserialize handles the success case and
 * hands any non-success status to throwUpdateTimelineEventError. That function reads the body once
 * and decodes it as a restJson1 error. It then picks an exception deserializer by error code.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.ssmincidents.model.SsmIncidentsException
import aws.sdk.kotlin.services.ssmincidents.model.UpdateTimelineEventResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class UpdateTimelineEventOperationDeserializer : HttpDeserialize<UpdateTimelineEventResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateTimelineEventResponse {
        // throwUpdateTimelineEventError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!response.status.isSuccess()) {
            throwUpdateTimelineEventError(context, response)
        }

        // No headers or body fields are read on success, so the response is always built empty.
        val builder = UpdateTimelineEventResponse.Builder()

        return builder.build()
    }
}

internal suspend fun throwUpdateTimelineEventError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body stream is read fully once; withPayload rebuilds the response around those bytes so
    // each error deserializer can read the payload again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic service exception is thrown with null
        // error details, keeping the original parse failure as its cause.
        throw SsmIncidentsException("Failed to parse response as 'restJson1' error", ex).also { setAseErrorMetadata(it, wrappedResponse, null) }
    }

    // Each known code maps to its own exception type; an unknown or missing code yields the base
    // exception with the parsed message, and response metadata is attached to whichever exception
    // is thrown.
    throw when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> SsmIncidentsException(errorDetails.message)
    }.also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
}

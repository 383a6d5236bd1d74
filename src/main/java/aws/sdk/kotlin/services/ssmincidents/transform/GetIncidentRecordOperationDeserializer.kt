/*
 * Turns the HTTP response of the GetIncidentRecord operation into either a
 * GetIncidentRecordResponse or a thrown exception. The deserializer class checks the status first.
 * A successful body goes to deserializeGetIncidentRecordOperationBody, which fills the builder's
 * incidentRecord. A failure goes to throwGetIncidentRecordError, which reads the body, parses the
 * restJson1 error code and hands the response to the matching typed exception deserializer.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.ssmincidents.model.GetIncidentRecordResponse
import aws.sdk.kotlin.services.ssmincidents.model.SsmIncidentsException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class GetIncidentRecordOperationDeserializer : HttpDeserialize<GetIncidentRecordResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetIncidentRecordResponse {
        // A non-success status leaves through the error path, whose return type is Nothing. So the
        // builder below is only reached for successful responses.
        if (!response.status.isSuccess()) throwGetIncidentRecordError(context, response)

        val builder = GetIncidentRecordResponse.Builder()
        // When readAll yields null, incidentRecord stays unset and build still returns a response.
        response.body.readAll()?.let { deserializeGetIncidentRecordOperationBody(builder, it) }

        return builder.build()
    }
}

internal suspend fun throwGetIncidentRecordError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once and rewrapped with withPayload, so each exception deserializer below
    // reads these same bytes.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    // If the error body cannot be parsed, a generic SsmIncidentsException is thrown with the parse
    // failure as its cause. It carries response metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw SsmIncidentsException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Each of the five listed codes maps to its own exception deserializer. Any other code becomes
    // a plain SsmIncidentsException with the parsed message. Response and error-detail metadata is
    // attached to whichever exception is thrown.
    throw when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> SsmIncidentsException(errorDetails.message)
    }.also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
}

internal fun deserializeGetIncidentRecordOperationBody(builder: GetIncidentRecordResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val INCIDENTRECORD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("incidentRecord"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INCIDENTRECORD_DESCRIPTOR)
    }
    // Only the incidentRecord key is read, and the same deserializer is passed to
    // deserializeIncidentRecordDocument so it continues at the nested object. Other keys are
    // skipped, and a null field index ends the loop.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                INCIDENTRECORD_DESCRIPTOR.index -> builder.incidentRecord = deserializeIncidentRecordDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/*
 * Turns the HTTP response of the CreateResponsePlan call into either a CreateResponsePlanResponse
 * or a thrown exception. On a success status the whole body is read and its JSON fields are copied
 * into a response builder. On any other status the body is read once and parsed for an error code.
 * That code picks a matching exception deserializer, and the exception gets error metadata before
 * it is thrown.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.ssmincidents.model.CreateResponsePlanResponse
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

class CreateResponsePlanOperationDeserializer : HttpDeserialize<CreateResponsePlanResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateResponsePlanResponse {
        // throwCreateResponsePlanError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!response.status.isSuccess()) throwCreateResponsePlanError(context, response)

        val builder = CreateResponsePlanResponse.Builder()
        // If readAll gives null, the body step is skipped and the response is built with arn left
        // unset.
        response.body.readAll()?.let { deserializeCreateResponsePlanOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwCreateResponsePlanError(context: ExecutionContext, response: HttpResponse): Nothing  {
    val payload = response.body.readAll()
    // The body is read only once, so the wrapped response carries those bytes for each exception
    // deserializer to read again.
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw SsmIncidentsException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // An unknown or absent code falls through to the base exception, which carries the parsed
    // message.
    val err = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> SsmIncidentsException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, so every thrown error carries the
    // wrapped response.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

internal fun deserializeCreateResponsePlanOperationBody(builder: CreateResponsePlanResponse.Builder, payload: ByteArray) {
    val descriptorBuilder = SdkObjectDescriptor.Builder()
    // The descriptor is rebuilt on each call, and "arn" is its only known field.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    descriptorBuilder.field(ARN_DESCRIPTOR)
    val OBJ_DESCRIPTOR = descriptorBuilder.build()
    val deserializer = JsonDeserializer(payload)

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null, and unknown keys are skipped; for
        // {"arn":"x","extra":1}, arn becomes "x" and extra is ignored.
        loop@ while(true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

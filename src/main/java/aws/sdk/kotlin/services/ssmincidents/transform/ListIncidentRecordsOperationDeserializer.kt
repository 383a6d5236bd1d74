/*
 * Turns a ListIncidentRecords HTTP response into a ListIncidentRecordsResponse, or throws. A
 * success status sends the whole body to deserializeListIncidentRecordsOperationBody, which fills
 * a builder. Any other status goes to throwListIncidentRecordsError, which picks an exception
 * deserializer from the error code.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.ssmincidents.model.IncidentRecord
import aws.sdk.kotlin.services.ssmincidents.model.ListIncidentRecordsResponse
import aws.sdk.kotlin.services.ssmincidents.model.SsmIncidentsException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ListIncidentRecordsOperationDeserializer : HttpDeserialize<ListIncidentRecordsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListIncidentRecordsResponse {
        // throwListIncidentRecordsError returns Nothing, so a failed response never reaches the
        // builder.
        if (!response.status.isSuccess()) throwListIncidentRecordsError(context, response)

        val builder = ListIncidentRecordsResponse.Builder()
        // When readAll gives null there is no body to parse, and build runs on an untouched
        // builder.
        response.body.readAll()?.let { deserializeListIncidentRecordsOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Reads the error body once and wraps it in withPayload, so that both the code lookup and the
 * typed deserializers below work from the same bytes.
 */
internal suspend fun throwListIncidentRecordsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw SsmIncidentsException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // A code not listed here, such as "ResourceNotFoundException", falls through to a plain
    // SsmIncidentsException carrying the parsed message. Either way, metadata is attached before
    // the throw.
    throw when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> SsmIncidentsException(errorDetails.message)
    }.also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
}

/**
 * Parses the JSON body into the builder: "incidentRecordSummaries" becomes a list and "nextToken"
 * a string. Other keys are skipped. A field missing from the body is never assigned on the
 * builder.
 */
internal fun deserializeListIncidentRecordsOperationBody(builder: ListIncidentRecordsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val INCIDENTRECORDSUMMARIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("incidentRecordSummaries"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INCIDENTRECORDSUMMARIES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The list is built in full before it is assigned, so a missing key leaves the
                // builder's field unassigned, while an empty array assigns an empty list.
                INCIDENTRECORDSUMMARIES_DESCRIPTOR.index -> builder.incidentRecordSummaries = deserializer.deserializeList(INCIDENTRECORDSUMMARIES_DESCRIPTOR) {
                    val col0 = mutableListOf<IncidentRecord>()
                    while (hasNextElement()) {
                        // A summary holds a subset of an incident record's fields, so each is read
                        // as a record; null elements are consumed and left out.
                        if (nextHasValue()) col0.add(deserializeIncidentRecordDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A null index means the end of the object has been reached.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

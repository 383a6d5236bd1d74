/*
 * Builds the HTTP request for deleting a timeline event. The request is a POST to a fixed path,
 * with a JSON body holding the event id and the incident record ARN. The class sets the method,
 * path and headers. It hands the body bytes to the top-level function, which declares a descriptor
 * for each field and writes only the members that are set.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.DeleteTimelineEventRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class DeleteTimelineEventOperationSerializer : HttpSerialize<DeleteTimelineEventRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteTimelineEventRequest): HttpRequestBuilder =
        HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url {
                path = "/deleteTimelineEvent"    }

            body = ByteArrayContent(serializeDeleteTimelineEventOperationBody(context, input))
            // `setMissing` keeps any Content-Type header that is already present and adds the JSON
            // type only when there is none.
            if (body !is HttpBody.Empty) {
                headers.setMissing("Content-Type", "application/json")
            }
        }
}

internal fun serializeDeleteTimelineEventOperationBody(context: ExecutionContext, input: DeleteTimelineEventRequest): ByteArray {
    val serializer = JsonSerializer()
    val EVENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("eventId"))
    val INCIDENTRECORDARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("incidentRecordArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTID_DESCRIPTOR)
        field(INCIDENTRECORDARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out of the object rather than written as JSON null. For example,
        // with only eventId set, the body is {"eventId":"…"}.
        input.eventId?.let { field(EVENTID_DESCRIPTOR, it) }
        input.incidentRecordArn?.let { field(INCIDENTRECORDARN_DESCRIPTOR, it) }
    }
    // The bytes are read after `serializeStruct` has closed the object, so they form one complete
    // JSON document.
    return serializer.toByteArray()
}

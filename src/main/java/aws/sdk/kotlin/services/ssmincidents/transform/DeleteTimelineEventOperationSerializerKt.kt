package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.DeleteTimelineEventRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDeleteTimelineEventOperationBody(context: ExecutionContext, input: DeleteTimelineEventRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are rebuilt per call. The JSON names must match the service's wire names
    // exactly.
    val EVENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("eventId"))
    val INCIDENTRECORDARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("incidentRecordArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTID_DESCRIPTOR)
        field(INCIDENTRECORDARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out rather than written as JSON null. With both null, the body is
        // an empty object.
        input.eventId?.let { field(EVENTID_DESCRIPTOR, it) }
        input.incidentRecordArn?.let { field(INCIDENTRECORDARN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}

/*
 * Reads one JSON object into an EventSummary. Each of the five expected keys gets a field
 * descriptor, and all five are registered in one object descriptor. The struct deserializer then
 * reports the index of each key it meets, and the matching builder property is set from that
 * value.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.EventSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeEventSummaryDocument(deserializer: Deserializer): EventSummary {
    val builder = EventSummary.Builder()
    val EVENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("eventId"))
    val EVENTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("eventTime"))
    val EVENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("eventType"))
    val EVENTUPDATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("eventUpdatedTime"))
    val INCIDENTRECORDARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("incidentRecordArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTID_DESCRIPTOR)
        field(EVENTTIME_DESCRIPTOR)
        field(EVENTTYPE_DESCRIPTOR)
        field(EVENTUPDATEDTIME_DESCRIPTOR)
        field(INCIDENTRECORDARN_DESCRIPTOR)
    }
    // The loop runs until findNextFieldIndex returns null, which marks the end of the object. Keys
    // outside the five descriptors fall to skipValue, which consumes their values so the loop can
    // go on. Keys missing from the input leave their builder properties unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                EVENTID_DESCRIPTOR.index -> builder.eventId = deserializeString()
                // The timestamp is read as a string and converted through
                // Instant.fromEpochSeconds; eventUpdatedTime below is converted the same way.
                EVENTTIME_DESCRIPTOR.index -> builder.eventTime = Instant.fromEpochSeconds(deserializeString())
                EVENTTYPE_DESCRIPTOR.index -> builder.eventType = deserializeString()
                EVENTUPDATEDTIME_DESCRIPTOR.index -> builder.eventUpdatedTime = Instant.fromEpochSeconds(deserializeString())
                INCIDENTRECORDARN_DESCRIPTOR.index -> builder.incidentRecordArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}

/*
 * Writes a Condition union as a JSON object with exactly one member, picked by the runtime type of
 * the value: "after" or "before" for a timestamp bound, or "equals" for a value list, which
 * serializeAttributeValueListDocument writes. The caller passes in the serializer, so the object
 * is written inline into whatever document that serializer is building.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.Condition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Writes only the field of the active variant; times are written as epoch seconds.
 */
fun serializeConditionDocument(serializer: Serializer, input: Condition) {
    // Descriptors are built afresh on each call, and their JSON names are the wire keys, so a
    // Before at 90 seconds comes out as {"before":90}.
    val AFTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("after"))
    val BEFORE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("before"))
    val EQUALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("equals"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AFTER_DESCRIPTOR)
        field(BEFORE_DESCRIPTOR)
        field(EQUALS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        when (input) {
            is Condition.After -> field(AFTER_DESCRIPTOR, input.value, TimestampFormat.EPOCH_SECONDS)
            is Condition.Before -> field(BEFORE_DESCRIPTOR, input.value, TimestampFormat.EPOCH_SECONDS)
            is Condition.Equals -> field(EQUALS_DESCRIPTOR, input.value, ::serializeAttributeValueListDocument)
            // Any other variant writes an empty struct
            else -> {}
        }
    }
}

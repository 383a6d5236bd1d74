/*
 * Writes an ItemIdentifier as a JSON object with a "type" string and a nested "value" object, and
 * hands the nested object to serializeItemValueDocument. The descriptors are rebuilt on each call.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.ItemIdentifier
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun Serializer.serializeItemIdentifierDocument(input: ItemIdentifier) {
    val ItemIdentifierTypeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    val ItemIdentifierValueDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("value"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(ItemIdentifierTypeDescriptor)
        field(ItemIdentifierValueDescriptor)
    }
    beginStruct(objectDescriptor)
        .apply {
            // A null value or type is left out of the object rather than written as JSON null, and
            // the value is written before the type.
            input.value?.let { field(ItemIdentifierValueDescriptor, it, Serializer::serializeItemValueDocument) }
            input.type?.let { field(ItemIdentifierTypeDescriptor, it.value) }
        }
        .endStruct()
}

/*
 * Reads an ItemIdentifier from a JSON object by walking its fields in a loop driven by
 * descriptors. The "type" field is turned into an ItemType, and "value" is a nested struct handed
 * to deserializeItemValueDocument. Any other key is skipped, and the builder is built once the
 * object ends.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.ItemIdentifier
import aws.sdk.kotlin.services.ssmincidents.model.ItemType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeItemIdentifierDocument(deserializer: Deserializer): ItemIdentifier {
    val builder = ItemIdentifier.Builder()
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TYPE_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The raw string goes through ItemType.fromValue, so it is stored as an ItemType
                // rather than as text.
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString().let { ItemType.fromValue(it) }
                // The nested struct is read with the outer deserializer, which is positioned at
                // the content of the "value" field.
                VALUE_DESCRIPTOR.index -> builder.value = deserializer.deserializeItemValueDocument()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fields missing from the JSON keep whatever value the builder started with.
    return builder.build()
}

/*
 * Writes a ChatChannel union as a JSON object with one member picked by the variant. ChatbotSns
 * becomes a "chatbotSns" list of strings, and Empty is written under "empty" through
 * serializeEmptyChatChannelDocument. It uses the same two keys that deserializeChatChannelDocument
 * reads.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.ChatChannel
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeChatChannelDocument(serializer: Serializer, input: ChatChannel) {
    val CHATBOTSNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("chatbotSns"))
    val EMPTY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("empty"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(CHATBOTSNS_DESCRIPTOR)
        field(EMPTY_DESCRIPTOR)
    }
    serializer.serializeStruct(objDescriptor) {
        when (input) {
            is ChatChannel.ChatbotSns -> listField(CHATBOTSNS_DESCRIPTOR) {
                // Strings are written in the set's iteration order, one list element each, and an
                // empty set yields an empty "chatbotSns" list.
                input.value.forEach { el0 ->
                    serializeString(el0)
                }
            }
            is ChatChannel.Empty -> field(EMPTY_DESCRIPTOR, input.value, ::serializeEmptyChatChannelDocument)
            // Any other variant writes an empty struct
            else -> {}
        }
    }
}

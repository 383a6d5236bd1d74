/*
 * Reads a ChatChannel union from a JSON object field by field, and the last field read decides the
 * variant. "chatbotSns" is read as a list of strings into a set, and "empty" is handed to
 * deserializeEmptyChatChannelDocument. Unknown keys become SdkUnknown with their value skipped,
 * and an object with no fields throws.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.ChatChannel
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeChatChannelDocument(deserializer: Deserializer): ChatChannel {
    var value: ChatChannel? = null
    val CHATBOTSNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("chatbotSns"))
    val EMPTY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("empty"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(CHATBOTSNS_DESCRIPTOR)
        field(EMPTY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CHATBOTSNS_DESCRIPTOR.index -> {
                    // A mutable set drops duplicate entries, so ["a","a","b"] gives a ChatbotSns
                    // with two entries.
                    val col0 = mutableSetOf<kotlin.String>()
                    deserializer.deserializeList(CHATBOTSNS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Null list elements are consumed with deserializeNull so that reading
                            // moves past them, but they are not added to the set.
                            if (nextHasValue()) {
                                val el0 = deserializeString()
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                    value = ChatChannel.ChatbotSns(col0)
                }
                EMPTY_DESCRIPTOR.index -> value = ChatChannel.Empty(deserializeEmptyChatChannelDocument(deserializer))
                null -> break@loop
                else -> {
                    value = ChatChannel.SdkUnknown
                    // The value must be skipped so that the next findNextFieldIndex begins at the
                    // following key and not inside the unknown value.
                    skipValue()
                }
            }
        }
    }
    return value ?: throw DeserializationException("Deserialized union value unexpectedly null: ChatChannel")
}

/*
 * Reads an EmptyChatChannel from a deserializer by consuming a struct whose descriptor declares no
 * fields, then returns a builder result with nothing set.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.EmptyChatChannel
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeEmptyChatChannelDocument(deserializer: Deserializer): EmptyChatChannel {
    val builder = EmptyChatChannel.Builder()
    val descriptor = SdkObjectDescriptor.build {
    }

    deserializer.deserializeStruct(descriptor) {
        // the shape has no members, so every field is skipped
        loop@ while (true) {
            when(findNextFieldIndex()) {
                // The loop ends only when no field remains, so the whole object is consumed before
                // building.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}

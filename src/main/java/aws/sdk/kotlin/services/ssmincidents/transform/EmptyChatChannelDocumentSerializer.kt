/*
 * Writes an EmptyChatChannel as a struct with no fields. The input is never read, so a JSON
 * serializer produces {}.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.EmptyChatChannel
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEmptyChatChannelDocument(serializer: Serializer, input: EmptyChatChannel) {
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {  }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
    }
}

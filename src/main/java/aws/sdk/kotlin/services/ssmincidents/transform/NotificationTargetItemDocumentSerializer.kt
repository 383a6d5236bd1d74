/*
 * Writes a NotificationTargetItem union as a JSON object with one key. It is the counterpart of
 * deserializeNotificationTargetItemDocument.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.NotificationTargetItem
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeNotificationTargetItemDocument(serializer: Serializer, input: NotificationTargetItem) {
    // This key must match the one the deserializer looks for, so SnsTopicArn("arn:t") becomes
    // {"snsTopicArn":"arn:t"} and reads back as the same variant.
    val SNSTOPICARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("snsTopicArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SNSTOPICARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        when (input) {
            is NotificationTargetItem.SnsTopicArn -> field(SNSTOPICARN_DESCRIPTOR, input.value)
            // Any other variant writes an empty struct
            else -> {}
        }
    }
}

/*
 * Reads one NotificationTargetItem union from a JSON object: the snsTopicArn key maps to the
 * SnsTopicArn variant, and any other key maps to SdkUnknown.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.NotificationTargetItem
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeNotificationTargetItemDocument(deserializer: Deserializer): NotificationTargetItem {
    var value: NotificationTargetItem? = null
    val SNSTOPICARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("snsTopicArn"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(SNSTOPICARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(objDescriptor) {
        // Each field overwrites value, so the last key wins: {"snsTopicArn":"a","x":1} yields
        // SdkUnknown, and the unknown value is skipped whole.
        loop@while (true) {
            when (findNextFieldIndex()) {
                SNSTOPICARN_DESCRIPTOR.index -> value = NotificationTargetItem.SnsTopicArn(deserializeString())
                null -> break@loop
                else -> {
                    value = NotificationTargetItem.SdkUnknown
                    skipValue()
                }
            }
        }
    }
    // An empty object sets no variant, so it ends here with a DeserializationException instead of
    // a null result.
    return value ?: throw DeserializationException("Deserialized union value unexpectedly null: NotificationTargetItem")
}

/*
 * Reads an ItemValue union from a JSON object whose member key picks the variant: "arn",
 * "metricDefinition" or "url", each holding a string. Every key in the object is visited, and each
 * one replaces the result set by the one before it.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.ItemValue
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun Deserializer.deserializeItemValueDocument(): ItemValue {
    var result: ItemValue? = null
    val ItemValueArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val ItemValueMetricDefinitionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("metricDefinition"))
    val ItemValueUrlDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("url"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(ItemValueArnDescriptor)
        field(ItemValueMetricDefinitionDescriptor)
        field(ItemValueUrlDescriptor)
    }
    with(deserializeStruct(objectDescriptor)) {
        // Because result is overwritten on each key, {"arn":"a","url":"u"} comes out as Url("u"):
        // the last key wins.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ItemValueArnDescriptor.index -> result = ItemValue.Arn(deserializeString())
                ItemValueMetricDefinitionDescriptor.index -> result = ItemValue.MetricDefinition(deserializeString())
                ItemValueUrlDescriptor.index -> result = ItemValue.Url(deserializeString())
                null -> break@loop
                else -> {
                    // An unrecognised key sets SdkUnknown, and skipValue consumes its value so the
                    // next findNextFieldIndex starts at the following key.
                    result = ItemValue.SdkUnknown
                    skipValue()
                }
            }
        }
    }
    // An empty object {} never sets result, so it raises this exception instead of returning a
    // value.
    return result ?: throw DeserializationException("Deserialized union value unexpectedly null: ItemValue")
}

/*
 * Writes an ItemValue union as a JSON object keyed by its variant, the reverse of
 * deserializeItemValueDocument. The three descriptors are declared again here and must keep the
 * same JSON names as the reader for the two to agree.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.ItemValue
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun Serializer.serializeItemValueDocument(input: ItemValue) {
    val ItemValueArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val ItemValueMetricDefinitionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("metricDefinition"))
    val ItemValueUrlDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("url"))
    val objectDescriptor = SdkObjectDescriptor.build {
        field(ItemValueArnDescriptor)
        field(ItemValueMetricDefinitionDescriptor)
        field(ItemValueUrlDescriptor)
    }
    beginStruct(objectDescriptor)
        .apply {
            // Url("u") becomes {"url":"u"}. Any other subtype, such as SdkUnknown, writes no field
            // and leaves an empty object {}.
            when (input) {
                is ItemValue.Arn -> field(ItemValueArnDescriptor, input.value)
                is ItemValue.Url -> field(ItemValueUrlDescriptor, input.value)
                is ItemValue.MetricDefinition -> field(ItemValueMetricDefinitionDescriptor, input.value)
                else -> Unit // no-op
            }
        }
        .endStruct()
}

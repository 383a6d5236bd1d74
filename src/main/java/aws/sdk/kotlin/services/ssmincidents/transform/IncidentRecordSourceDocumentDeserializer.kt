/*
 * Reads the nested incidentRecordSource JSON object into an IncidentRecordSource, and is called by
 * deserializeIncidentRecordDocument when it meets that key. All four fields are plain strings,
 * matched by JSON name through descriptors registered in one object descriptor, and reading stops
 * when findNextFieldIndex returns null.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.IncidentRecordSource
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Being internal, this function is reachable only from code in the same module, such as the
 * IncidentRecord deserializer.
 */
internal fun deserializeIncidentRecordSourceDocument(deserializer: Deserializer): IncidentRecordSource {
    val builder = IncidentRecordSource.Builder()
    val CREATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("createdBy"))
    val INVOKEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("invokedBy"))
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceArn"))
    val SOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("source"))
    val OBJ_DESCRIPTOR =
        SdkObjectDescriptor.build {
            field(CREATEDBY_DESCRIPTOR)
            field(INVOKEDBY_DESCRIPTOR)
            field(RESOURCEARN_DESCRIPTOR)
            field(SOURCE_DESCRIPTOR)
        }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Unknown keys are skipped rather than rejected, and a repeated key keeps its last value.
        loop@while (true) {
            when (findNextFieldIndex()) {
                CREATEDBY_DESCRIPTOR.index -> builder.createdBy = deserializeString()
                INVOKEDBY_DESCRIPTOR.index -> builder.invokedBy = deserializeString()
                RESOURCEARN_DESCRIPTOR.index -> builder.resourceArn = deserializeString()
                SOURCE_DESCRIPTOR.index -> builder.source = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
// Keys missing from the JSON leave the matching builder properties unset.
return builder.build()
}

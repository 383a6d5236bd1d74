/*
 * Writes an AttributeValueList union to a serializer as a JSON object that carries one member,
 * picked by the input's variant: StringValues goes under "stringValues" and IntegerValues under
 * "integerValues". Both descriptors are registered with the object descriptor, but only the one
 * that matches is written.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.AttributeValueList
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeAttributeValueListDocument(serializer: Serializer, input: AttributeValueList) {
    val INTEGERVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("integerValues"))
    val STRINGVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("stringValues"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(INTEGERVALUES_DESCRIPTOR)
        field(STRINGVALUES_DESCRIPTOR)
    }
    serializer.serializeStruct(objDescriptor) {
        // The runtime variant decides the JSON key. For example, IntegerValues holding 1 and 2
        // gives a list field "integerValues" with elements 1 then 2, in list order.
        when (input) {
            is AttributeValueList.StringValues -> listField(STRINGVALUES_DESCRIPTOR) {
                input.value.forEach { el0 ->
                    serializeString(el0)
                }
            }
            is AttributeValueList.IntegerValues -> listField(INTEGERVALUES_DESCRIPTOR) {
                input.value.forEach { el0 ->
                    serializeInt(el0)
                }
            }
            // Any other variant writes an empty struct
            else -> {}
        }
    }
}

/*
 * Reads an AutomationExecution union from a JSON object by scanning its fields until none remain.
 * A "ssmExecutionArn" string becomes SsmExecutionArn, while any other key sets SdkUnknown and its
 * value is skipped.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.AutomationExecution
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAutomationExecutionDocument(deserializer: Deserializer): AutomationExecution {
    var value: AutomationExecution? = null
    val SSMEXECUTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ssmExecutionArn"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(SSMEXECUTIONARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(objDescriptor) {
        // Each pass reads one field, and a later field replaces the value set by an earlier one.
        // So an object with an unknown key after "ssmExecutionArn" yields SdkUnknown.
        loop@while (true) {
            when (findNextFieldIndex()) {
                SSMEXECUTIONARN_DESCRIPTOR.index -> value = AutomationExecution.SsmExecutionArn(deserializeString())
                null -> break@loop
                else -> {
                    value = AutomationExecution.SdkUnknown
                    // Skipping the unknown value lets the next findNextFieldIndex start at the
                    // following key instead of inside that value.
                    skipValue()
                }
            }
        }
    }
    // An object with no fields leaves value null, so the call throws DeserializationException
    // instead of returning.
    return value ?: throw DeserializationException("Deserialized union value unexpectedly null: AutomationExecution")
}

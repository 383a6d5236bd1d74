/*
 * Writes an IncidentTemplate as a JSON object through the given Serializer. It first builds a
 * field descriptor for each JSON key and registers them all in one object descriptor. It then
 * opens a struct, writes each property that is not null, and closes the struct. Notification
 * targets are written as a JSON list, and each element is handed to
 * serializeNotificationTargetItemDocument.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.IncidentTemplate
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeIncidentTemplateDocument(serializer: Serializer, input: IncidentTemplate) {
    val IncidentTemplateDedupeStringDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dedupeString"))
    val IncidentTemplateImpactDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("impact"))
    val IncidentTemplateNotificationTargetsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("notificationTargets"))
    val IncidentTemplateSummaryDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("summary"))
    val IncidentTemplateTitleDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("title"))
    // The object descriptor registers every field the struct may hold, in alphabetical key order.
    // The writes below happen in a different order: title, impact, summary, dedupeString, then
    // notificationTargets.
    val IncidentTemplateObjDescriptor = SdkObjectDescriptor.build {
        field(IncidentTemplateDedupeStringDescriptor)
        field(IncidentTemplateImpactDescriptor)
        field(IncidentTemplateNotificationTargetsDescriptor)
        field(IncidentTemplateSummaryDescriptor)
        field(IncidentTemplateTitleDescriptor)
    }

    val objFieldWriter = serializer.beginStruct(IncidentTemplateObjDescriptor)
    // Null properties are skipped, so their keys are left out of the output. For example, a
    // template with only title set is written as a one-key object.
    input.title?.let { objFieldWriter.field(IncidentTemplateTitleDescriptor, it) }
    input.impact?.let { objFieldWriter.field(IncidentTemplateImpactDescriptor, it) }
    input.summary?.let { objFieldWriter.field(IncidentTemplateSummaryDescriptor, it) }
    input.dedupeString?.let { objFieldWriter.field(IncidentTemplateDedupeStringDescriptor, it) }
    // A list that is empty but not null still writes the "notificationTargets" key with an empty
    // array. Only a null list leaves the key out.
    if (input.notificationTargets != null) {
        objFieldWriter.listField(IncidentTemplateNotificationTargetsDescriptor) {
            for (element0 in input.notificationTargets) {
                serializeSdkSerializable(element0.asSdkSerializable(::serializeNotificationTargetItemDocument))
            }
        }
    }
    // Closes the object opened by beginStruct, so every field write has to come before this call.
    objFieldWriter.endStruct()
}

/*
 * Turns one JSON object from the SSM Incidents service into an IncidentRecord by reading its keys
 * one at a time into an IncidentRecord.Builder. Each known key has a field descriptor that pairs a
 * JSON name with a serial kind. All descriptors are registered in one object descriptor, so
 * findNextFieldIndex can report which one the current key matches. Scalar values are read
 * directly, while nested objects and list elements go to the sibling deserializers for automation
 * executions, chat channel, record source and notification targets. The builder is built only
 * after the whole object has been consumed.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.AutomationExecution
import aws.sdk.kotlin.services.ssmincidents.model.IncidentRecord
import aws.sdk.kotlin.services.ssmincidents.model.IncidentRecordStatus
import aws.sdk.kotlin.services.ssmincidents.model.NotificationTargetItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeIncidentRecordDocument(deserializer: Deserializer): IncidentRecord {
    val builder = IncidentRecord.Builder()
    // Descriptors are rebuilt on every call, and the JSON names must match the wire keys exactly.
    // A key with no matching descriptor falls to the skip branch and is silently dropped.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val AUTOMATIONEXECUTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("automationExecutions"))
    val CHATCHANNEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("chatChannel"))
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTime"))
    val DEDUPESTRING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("dedupeString"))
    val IMPACT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("impact"))
    val INCIDENTRECORDSOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("incidentRecordSource"))
    val LASTMODIFIEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lastModifiedBy"))
    val LASTMODIFIEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModifiedTime"))
    val NOTIFICATIONTARGETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("notificationTargets"))
    val RESOLVEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("resolvedTime"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val SUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("summary"))
    val TITLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("title"))
    // Indices come from registration in this block, so a descriptor left out here would never be
    // returned by findNextFieldIndex and its branch below could never fire.
    val OBJ_DESCRIPTOR =
        SdkObjectDescriptor.build {
            field(ARN_DESCRIPTOR)
            field(AUTOMATIONEXECUTIONS_DESCRIPTOR)
            field(CHATCHANNEL_DESCRIPTOR)
            field(CREATIONTIME_DESCRIPTOR)
            field(DEDUPESTRING_DESCRIPTOR)
            field(IMPACT_DESCRIPTOR)
            field(INCIDENTRECORDSOURCE_DESCRIPTOR)
            field(LASTMODIFIEDBY_DESCRIPTOR)
            field(LASTMODIFIEDTIME_DESCRIPTOR)
            field(NOTIFICATIONTARGETS_DESCRIPTOR)
            field(RESOLVEDTIME_DESCRIPTOR)
            field(STATUS_DESCRIPTOR)
            field(SUMMARY_DESCRIPTOR)
            field(TITLE_DESCRIPTOR)
        }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass consumes exactly one key and its value. A key seen twice overwrites the
        // earlier value in the builder.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                AUTOMATIONEXECUTIONS_DESCRIPTOR.index -> builder.automationExecutions = deserializer.deserializeList(
                    AUTOMATIONEXECUTIONS_DESCRIPTOR
                ) {
                        // Null entries are read and discarded rather than added, so [a, null, b]
                        // yields a two-element list. An empty JSON array gives an empty list, not
                        // null.
                        val col0 = mutableListOf<AutomationExecution>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeAutomationExecutionDocument(deserializer)
                            } else {
                                deserializeNull()
                                continue
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                CHATCHANNEL_DESCRIPTOR.index -> builder.chatChannel = deserializeChatChannelDocument(deserializer)
                // The timestamp is read as text and converted as epoch seconds by
                // Instant.fromEpochSeconds, rather than being read as a numeric token. The same
                // applies to lastModifiedTime and resolvedTime.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = Instant.fromEpochSeconds(deserializeString())
                DEDUPESTRING_DESCRIPTOR.index -> builder.dedupeString = deserializeString()
                IMPACT_DESCRIPTOR.index -> builder.impact = deserializeInt()
                INCIDENTRECORDSOURCE_DESCRIPTOR.index -> builder.incidentRecordSource = deserializeIncidentRecordSourceDocument(deserializer)
                LASTMODIFIEDBY_DESCRIPTOR.index -> builder.lastModifiedBy = deserializeString()
                LASTMODIFIEDTIME_DESCRIPTOR.index -> builder.lastModifiedTime = Instant.fromEpochSeconds(deserializeString())
                // This uses the same null-dropping list pattern as automationExecutions, with each
                // element parsed as a notification target item.
                NOTIFICATIONTARGETS_DESCRIPTOR.index -> builder.notificationTargets = deserializer.deserializeList(NOTIFICATIONTARGETS_DESCRIPTOR) {
                        val col0 = mutableListOf<NotificationTargetItem>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeNotificationTargetItemDocument(deserializer)
                            } else {
                                deserializeNull()
                                continue
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                RESOLVEDTIME_DESCRIPTOR.index -> builder.resolvedTime = Instant.fromEpochSeconds(deserializeString())
                // The raw wire string is mapped through IncidentRecordStatus.fromValue, so the
                // builder holds the enum form rather than the text.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { IncidentRecordStatus.fromValue(it) }
                SUMMARY_DESCRIPTOR.index -> builder.summary = deserializeString()
                TITLE_DESCRIPTOR.index -> builder.title = deserializeString()
                // A null index marks the end of the object and is the only way out of the loop.
                // Any other unmatched index belongs to an unknown key, and its value is skipped so
                // the reader stays aligned on the next key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
// build() runs only after deserializeStruct has returned. Keys the JSON lacked leave their builder
// properties unset.
return builder.build()
}

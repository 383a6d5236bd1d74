/*
 * Exercises the JSON document serializers and deserializers directly on byte arrays, with no HTTP
 * layer. It covers round trips of unions and enums, SdkUnknown for values the model lacks,
 * skipping of unknown keys and nulls, timestamps given as decimals or exponents, and client token
 * generation for the UpdateTimelineEvent body.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.AutomationExecution
import aws.sdk.kotlin.services.ssmincidents.model.ChatChannel
import aws.sdk.kotlin.services.ssmincidents.model.IncidentRecordStatus
import aws.sdk.kotlin.services.ssmincidents.model.ItemIdentifier
import aws.sdk.kotlin.services.ssmincidents.model.ItemType
import aws.sdk.kotlin.services.ssmincidents.model.ItemValue
import aws.sdk.kotlin.services.ssmincidents.model.ListIncidentRecordsResponse
import aws.sdk.kotlin.services.ssmincidents.model.NotificationTargetItem
import aws.sdk.kotlin.services.ssmincidents.model.UpdateTimelineEventRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

class DocumentSerdeTest {
    private fun reader(json: String) = JsonDeserializer(json.toByteArray())

    @Test
    fun itemIdentifierIsWrittenAndReadBack() {
        // Each ItemValue variant is written, read back and compared by equality, so every variant
        // needs serializer and deserializer keys that match.
        val values = listOf(ItemValue.Arn("arn:x"), ItemValue.Url("https://example.test/a"), ItemValue.MetricDefinition("{\"m\":1}"))
        for (value in values) {
            val identifier = ItemIdentifier {
                type = ItemType.Metric
                this.value = value
            }
            val serializer = JsonSerializer()
            serializer.serializeItemIdentifierDocument(identifier)
            assertEquals(identifier, deserializeItemIdentifierDocument(JsonDeserializer(serializer.toByteArray())))
        }
        val serializer = JsonSerializer()
        serializer.serializeItemIdentifierDocument(ItemIdentifier { type = ItemType.Parent; value = ItemValue.Arn("arn:p") })
        // The exact text fixes the key order, with value before type, and shows a union written as
        // an object with a single member key.
        assertEquals("""{"value":{"arn":"arn:p"},"type":"PARENT"}""", serializer.toByteArray().decodeToString())

        // An enum text the model does not know is kept inside SdkUnknown, while an unknown union
        // member becomes ItemValue.SdkUnknown and its nested content is skipped.
        val unknown = deserializeItemIdentifierDocument(reader("""{"type":"NEW","value":{"future":{"a":[1]}}}"""))
        assertEquals(ItemType.SdkUnknown("NEW"), unknown.type)
        assertEquals(ItemValue.SdkUnknown, unknown.value)
        // A union object with no member cannot choose a variant, so it throws instead of yielding
        // null.
        assertFailsWith<DeserializationException> { deserializeItemIdentifierDocument(reader("""{"value":{}}""")) }
    }

    @Test
    fun eventSummaryIsRead() {
        // Keys arrive out of order and include an unknown nested "extra", which must be skipped
        // without losing the fields after it.
        val summary = deserializeEventSummaryDocument(
            reader("""{"eventId":"e1","extra":{"x":[null,{}]},"eventTime":1.5,"eventType":"Note","eventUpdatedTime":1.7E9,"incidentRecordArn":"arn:r"}"""),
        )
        assertEquals("e1", summary.eventId)
        // A value of 1.5 means one second plus 500_000_000 nanoseconds; 1.7E9 below shows that
        // exponent notation is read too.
        assertEquals(Instant(java.time.Instant.ofEpochSecond(1, 500_000_000)), summary.eventTime)
        assertEquals("Note", summary.eventType)
        assertEquals(Instant(java.time.Instant.ofEpochSecond(1_700_000_000)), summary.eventUpdatedTime)
        assertEquals("arn:r", summary.incidentRecordArn)
    }

    @Test
    fun incidentRecordDropsNullsCollapsesDuplicatesAndSkipsUnknownFields() {
        // Lists drop null elements, and unknown union members inside them become SdkUnknown. The
        // chatbotSns array becomes a set, so "arn:c" twice collapses to one entry, and the integer
        // 90 is read as 90 seconds.
        val record = deserializeIncidentRecordDocument(
            reader(
                """{"automationExecutions":[null,{"ssmExecutionArn":"arn:e"},{"later":1}],
                   "unknown":{"nested":[{"a":null}]},
                   "chatChannel":{"chatbotSns":["arn:c","arn:c",null,"arn:d"]},
                   "notificationTargets":[{"snsTopicArn":"arn:t"},null],
                   "status":"OPEN","impact":3,"creationTime":90}""",
            ),
        )
        assertEquals(listOf(AutomationExecution.SsmExecutionArn("arn:e"), AutomationExecution.SdkUnknown), record.automationExecutions)
        assertEquals(ChatChannel.ChatbotSns(setOf("arn:c", "arn:d")), record.chatChannel)
        assertEquals(listOf(NotificationTargetItem.SnsTopicArn("arn:t")), record.notificationTargets)
        assertEquals(IncidentRecordStatus.Open, record.status)
        assertEquals(3, record.impact)
        assertEquals(Instant.fromEpochSeconds("90"), record.creationTime)

        // An unknown chatChannel member maps to SdkUnknown, but an empty union object throws,
        // whether it sits in a list or is a field.
        assertEquals(ChatChannel.SdkUnknown, deserializeIncidentRecordDocument(reader("""{"chatChannel":{"other":[1]}}""")).chatChannel)
        assertFailsWith<DeserializationException> { deserializeIncidentRecordDocument(reader("""{"automationExecutions":[{}]}""")) }
        assertFailsWith<DeserializationException> { deserializeIncidentRecordDocument(reader("""{"chatChannel":{}}""")) }

        // Members written as JSON null are left unset.
        val page = ListIncidentRecordsResponse.Builder()
        deserializeListIncidentRecordsOperationBody(page, """{"incidentRecordSummaries":[{"title":"t","summary":null,"resolvedTime":null}],"nextToken":null}""".toByteArray())
        assertEquals("t", page.incidentRecordSummaries?.single()?.title)
        assertNull(page.incidentRecordSummaries?.single()?.summary)
        assertNull(page.nextToken)
    }

    @Test
    fun updateTimelineEventBodyGeneratesClientTokenAndWritesEpochSeconds() {
        val request = UpdateTimelineEventRequest {
            eventId = "e1"
            eventTime = Instant.fromEpochSeconds("90")
        }
        // The request sets no clientToken, so each call generates one and two bodies from the same
        // request differ.
        val first = serializeUpdateTimelineEventOperationBody(ExecutionContext(), request).decodeToString()
        val second = serializeUpdateTimelineEventOperationBody(ExecutionContext(), request).decodeToString()
        assertNotEquals(first, second)
        // An eventTime of 90 seconds is written as the bare integer 90, with no fraction and no
        // quotes.
        assertTrue(first.contains(""""eventTime":90"""), first)

        val given = UpdateTimelineEventRequest { clientToken = "token-1" }
        // With a token supplied, none is generated and every null member is left out, so the body
        // holds exactly this one key.
        assertEquals("""{"clientToken":"token-1"}""", serializeUpdateTimelineEventOperationBody(ExecutionContext(), given).decodeToString())
    }
}

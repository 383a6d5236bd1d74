/*
 * Drives SsmIncidentsClient end to end against an in-process HTTP service seeded from a JSON file.
 * Each test gets a fresh service, server and client from start, and stop shuts the server
 * afterwards. Checks on what the client sent read the service's stored maps, responsePlans and
 * incidentRecords. Checks on replies use the typed model and the typed exceptions the client
 * returns.
 */
package aws.sdk.kotlin.services.ssmincidents

import aws.sdk.kotlin.services.ssmincidents.model.AttributeValueList
import aws.sdk.kotlin.services.ssmincidents.model.AutomationExecution
import aws.sdk.kotlin.services.ssmincidents.model.ChatChannel
import aws.sdk.kotlin.services.ssmincidents.model.Condition
import aws.sdk.kotlin.services.ssmincidents.model.ConflictException
import aws.sdk.kotlin.services.ssmincidents.model.CreateResponsePlanRequest
import aws.sdk.kotlin.services.ssmincidents.model.DeleteResponsePlanRequest
import aws.sdk.kotlin.services.ssmincidents.model.DeleteTimelineEventRequest
import aws.sdk.kotlin.services.ssmincidents.model.Filter
import aws.sdk.kotlin.services.ssmincidents.model.GetIncidentRecordRequest
import aws.sdk.kotlin.services.ssmincidents.model.IncidentRecordStatus
import aws.sdk.kotlin.services.ssmincidents.model.IncidentTemplate
import aws.sdk.kotlin.services.ssmincidents.model.ListIncidentRecordsRequest
import aws.sdk.kotlin.services.ssmincidents.model.NotificationTargetItem
import aws.sdk.kotlin.services.ssmincidents.model.ResourceNotFoundException
import aws.sdk.kotlin.services.ssmincidents.model.UpdateTimelineEventRequest
import aws.sdk.kotlin.services.ssmincidents.model.ValidationException
import aws.smithy.kotlin.runtime.time.Instant
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import standin.SsmIncidentsStandIn
import java.io.File
import java.math.BigDecimal
import java.util.UUID
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue

class SsmIncidentsClientTest {
    /**
     * Must name a record present in the seed file, since the get, update and delete timeline tests
     * all read or change this record.
     */
    private val resolved = "arn:aws:ssm-incidents::000000000000:incident-record/checkout-plan/7f3a1c"
    private lateinit var service: SsmIncidentsStandIn
    private lateinit var server: HttpServer
    private lateinit var client: SsmIncidentsClient

    @BeforeTest
    fun start() {
        // The service is rebuilt from the file before every test, so each test has its own
        // instance and stored maps.
        service = SsmIncidentsStandIn(File("stubs/standin/incident-records.json"))
        // Port 0 lets the system choose a free port, and the client URL below reads the port
        // actually bound.
        server = service.start(0)
        client = SsmIncidentsClient("http://localhost:${server.address.port}")
    }

    @AfterTest
    fun stop() = server.stop(0)

    /**
     * Sets no client token, so any token the service stores must have been filled in by the
     * client.
     */
    private fun planRequest(planName: String) = CreateResponsePlanRequest {
        name = planName
        incidentTemplate = IncidentTemplate {
            title = "Checkout down"
            impact = 2
            notificationTargets = listOf(NotificationTargetItem.SnsTopicArn("arn:sns:pager"))
        }
        chatChannel = ChatChannel.ChatbotSns(setOf("arn:sns:chat"))
    }

    @Test
    fun createResponsePlanSendsTemplateChannelAndGeneratedToken() = runBlocking<Unit> {
        val arn = client.createResponsePlan(planRequest("checkout")).arn

        val stored = service.responsePlans.getValue("checkout")
        assertEquals(stored["arn"].asText(), arn)
        assertEquals("Checkout down", stored["incidentTemplate"]["title"].asText())
        assertEquals(2, stored["incidentTemplate"]["impact"].asInt())
        // The union target must arrive as an object keyed snsTopicArn, and the channel set must
        // arrive as a plain array under chatbotSns.
        assertEquals("arn:sns:pager", stored["incidentTemplate"]["notificationTargets"][0]["snsTopicArn"].asText())
        assertEquals("arn:sns:chat", stored["chatChannel"]["chatbotSns"][0].asText())
        // UUID.fromString throws for anything not in UUID form, so this line checks that the
        // client generated the token.
        UUID.fromString(stored["clientToken"].asText())
        assertFailsWith<ConflictException> { client.createResponsePlan(planRequest("checkout")) }
    }

    @Test
    fun deleteResponsePlanRemovesThePlan() = runBlocking<Unit> {
        val arn = client.createResponsePlan(planRequest("checkout")).arn
        client.deleteResponsePlan(DeleteResponsePlanRequest { this.arn = arn })

        assertTrue(service.responsePlans.isEmpty())
        // After deletion the name is free again, so recreating the plan raises no
        // ConflictException and returns the earlier arn.
        assertEquals(arn, client.createResponsePlan(planRequest("checkout")).arn)
    }

    @Test
    fun getIncidentRecordReadsEveryField() = runBlocking<Unit> {
        val record = assertNotNull(client.getIncidentRecord(GetIncidentRecordRequest { arn = resolved }).incidentRecord)

        assertEquals(resolved, record.arn)
        assertEquals("Checkout requests failing", record.title)
        assertEquals("Payments timed out after a configuration change; the change was rolled back.", record.summary)
        assertEquals(IncidentRecordStatus.Resolved, record.status)
        assertEquals(2, record.impact)
        assertEquals("checkout-5xx", record.dedupeString)
        assertEquals(Instant.fromEpochSeconds("1767225600"), record.creationTime)
        // The half second must survive, so the client has to read fractional epoch seconds without
        // truncating them.
        assertEquals(Instant.fromEpochSeconds("1767229200.5"), record.lastModifiedTime)
        assertEquals(Instant.fromEpochSeconds("1767232800"), record.resolvedTime)
        assertEquals("arn:aws:iam::000000000000:user/alice", record.lastModifiedBy)
        val source = assertNotNull(record.incidentRecordSource)
        assertEquals("arn:aws:iam::000000000000:user/alice", source.createdBy)
        assertEquals("events.example", source.invokedBy)
        assertEquals("arn:aws:cloudwatch:eu-west-1:000000000000:alarm:checkout-5xx", source.resourceArn)
        assertEquals("cloudwatch", source.source)
        assertEquals(
            listOf(AutomationExecution.SsmExecutionArn("arn:aws:ssm:eu-west-1:000000000000:automation-execution/5c2e9b")),
            record.automationExecutions,
        )
        assertEquals(ChatChannel.ChatbotSns(setOf("arn:aws:sns:eu-west-1:000000000000:checkout-chat")), record.chatChannel)
        assertEquals(listOf(NotificationTargetItem.SnsTopicArn("arn:aws:sns:eu-west-1:000000000000:checkout-pager")), record.notificationTargets)

        // An unknown arn gives the typed exception, with its error code and request id taken from
        // the reply.
        val missing = assertFailsWith<ResourceNotFoundException> { client.getIncidentRecord(GetIncidentRecordRequest { arn = "arn:none" }) }
        assertEquals("ResourceNotFoundException", missing.sdkErrorMetadata.errorCode)
        assertNotNull(missing.sdkErrorMetadata.requestId)

        // A base URL ending in a slash must still reach the same path, which checks how the client
        // joins the base URL to the operation path.
        val slashEnded = SsmIncidentsClient("http://localhost:${server.address.port}/")
        assertEquals(resolved, slashEnded.getIncidentRecord(GetIncidentRecordRequest { arn = resolved }).incidentRecord?.arn)
    }

    private fun filter(filterKey: String, filterCondition: Condition) = Filter {
        key = filterKey
        condition = filterCondition
    }

    @Test
    fun listIncidentRecordsFiltersAndPages() = runBlocking<Unit> {
        val openStatus = filter("status", Condition.Equals(AttributeValueList.StringValues(listOf("OPEN"))))
        val open = client.listIncidentRecords(ListIncidentRecordsRequest { filters = listOf(openStatus) })
        assertEquals(listOf("Search latency high", "Login outage"), open.incidentRecordSummaries?.map { it.title })

        val critical = filter("impact", Condition.Equals(AttributeValueList.IntegerValues(listOf(1, 2))))
        // The bound is half a second after the resolved record's creation time of 1767225600, so
        // that record is dropped even though its impact of 2 matches; one title left means both
        // filters must hold.
        val recent = filter("creationTime", Condition.After(Instant.fromEpochSeconds("1767225600.5")))
        val both = client.listIncidentRecords(ListIncidentRecordsRequest { filters = listOf(critical, recent) })
        assertEquals(listOf("Login outage"), both.incidentRecordSummaries?.map { it.title })

        val first = client.listIncidentRecords(ListIncidentRecordsRequest { maxResults = 2 })
        assertEquals(2, first.incidentRecordSummaries?.size)
        // The first page's token continues the listing, and one record remains after the two
        // already returned. A null nextToken marks the last page.
        val rest = client.listIncidentRecords(ListIncidentRecordsRequest { maxResults = 2; nextToken = first.nextToken })
        assertEquals(listOf("Login outage"), rest.incidentRecordSummaries?.map { it.title })
        assertNull(rest.nextToken)
        // A page size of 0 is sent as is and rejected by the service.
        assertFailsWith<ValidationException> { client.listIncidentRecords(ListIncidentRecordsRequest { maxResults = 0 }) }
    }

    /**
     * find returns null when no event has the id, which the delete test relies on; getValue throws
     * if the resolved record itself is missing.
     */
    private fun event(id: String) = service.incidentRecords.getValue(resolved)["timelineEvents"].find { it["eventId"].asText() == id }

    @Test
    fun updateTimelineEventWritesEventTimeAsEpochSeconds() = runBlocking<Unit> {
        client.updateTimelineEvent(UpdateTimelineEventRequest {
            incidentRecordArn = resolved
            eventId = "event-1"
            eventTime = Instant.fromEpochSeconds("1767225750.25")
            eventType = "Note"
        })

        val event = assertNotNull(event("event-1"))
        // eventTime must be stored as a JSON number, and decimalValue compares it exactly, so
        // 1767225750.25 has to arrive with its fraction intact.
        assertTrue(event["eventTime"].isNumber)
        assertEquals(BigDecimal("1767225750.25"), event["eventTime"].decimalValue())
        assertEquals("Note", event["eventType"].asText())
        // The request does not set eventUpdatedTime, so this check only requires a numeric value
        // above a fixed bound, not an exact time.
        assertTrue(event["eventUpdatedTime"].asDouble() > 1767225700)
        assertFailsWith<ResourceNotFoundException> {
            client.updateTimelineEvent(UpdateTimelineEventRequest { incidentRecordArn = resolved; eventId = "none" })
        }
    }

    @Test
    fun deleteTimelineEventRemovesTheEvent() = runBlocking<Unit> {
        client.deleteTimelineEvent(DeleteTimelineEventRequest { incidentRecordArn = resolved; eventId = "event-2" })

        assertNull(event("event-2"))
        assertNotNull(event("event-1"))
    }
}

// Runs the six operations against a running stand-in service (see README) and prints what comes
// back. Argument: the endpoint, such as http://localhost:8080.
import aws.sdk.kotlin.services.ssmincidents.SsmIncidentsClient
import aws.sdk.kotlin.services.ssmincidents.model.AttributeValueList
import aws.sdk.kotlin.services.ssmincidents.model.ChatChannel
import aws.sdk.kotlin.services.ssmincidents.model.Condition
import aws.sdk.kotlin.services.ssmincidents.model.CreateResponsePlanRequest
import aws.sdk.kotlin.services.ssmincidents.model.DeleteResponsePlanRequest
import aws.sdk.kotlin.services.ssmincidents.model.DeleteTimelineEventRequest
import aws.sdk.kotlin.services.ssmincidents.model.Filter
import aws.sdk.kotlin.services.ssmincidents.model.GetIncidentRecordRequest
import aws.sdk.kotlin.services.ssmincidents.model.IncidentTemplate
import aws.sdk.kotlin.services.ssmincidents.model.ListIncidentRecordsRequest
import aws.sdk.kotlin.services.ssmincidents.model.NotificationTargetItem
import aws.sdk.kotlin.services.ssmincidents.model.ResourceNotFoundException
import aws.sdk.kotlin.services.ssmincidents.model.UpdateTimelineEventRequest
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking

fun main(args: Array<String>): Unit = runBlocking {
    // The endpoint comes from the first argument; running with none throws
    // ArrayIndexOutOfBoundsException before any request is made.
    val client = SsmIncidentsClient(args[0])

    // The plan made here is kept in plan so that its arn can be used at the end to delete it
    // again.
    val plan = client.createResponsePlan(CreateResponsePlanRequest {
        name = "example-plan"
        incidentTemplate = IncidentTemplate {
            title = "Example outage"
            impact = 3
            notificationTargets = listOf(NotificationTargetItem.SnsTopicArn("arn:aws:sns:eu-west-1:000000000000:example"))
        }
        chatChannel = ChatChannel.ChatbotSns(setOf("arn:aws:sns:eu-west-1:000000000000:example-chat"))
    })
    println("created response plan ${plan.arn}")

    // Asks for at most 10 records whose status equals OPEN; the summary list may be null, so the
    // safe call prints nothing in that case.
    val open = client.listIncidentRecords(ListIncidentRecordsRequest {
        filters = listOf(Filter {
            key = "status"
            condition = Condition.Equals(AttributeValueList.StringValues(listOf("OPEN")))
        })
        maxResults = 10
    })
    open.incidentRecordSummaries?.forEach { println("open incident: ${it.title} (impact ${it.impact}) ${it.arn}") }

    // An empty block leaves filters, maxResults and nextToken null, so this asks for records with
    // no filter.
    val all = client.listIncidentRecords(ListIncidentRecordsRequest {})
    // Both !! and first() throw when no records come back: NullPointerException for a null list
    // and NoSuchElementException for an empty one. The arn taken here is reused by the timeline
    // calls below.
    val arn = all.incidentRecordSummaries!!.first().arn
    // The !! throws NullPointerException if the reply has no record; a null time prints as the
    // word null.
    val record = client.getIncidentRecord(GetIncidentRecordRequest { this.arn = arn }).incidentRecord!!
    println("incident ${record.title}: ${record.status}, created ${record.creationTime}, resolved ${record.resolvedTime}")

    client.updateTimelineEvent(UpdateTimelineEventRequest {
        incidentRecordArn = arn
        eventId = "event-1"
        eventTime = Instant.fromEpochSeconds("1767225750")
        eventType = "Custom Event"
        eventData = "\"Paged the on-call engineer again\""
    })
    println("updated timeline event event-1")

    // Uses event-2 rather than the event-1 just updated, so the two calls touch different events.
    client.deleteTimelineEvent(DeleteTimelineEventRequest {
        incidentRecordArn = arn
        eventId = "event-2"
    })
    println("deleted timeline event event-2")

    client.deleteResponsePlan(DeleteResponsePlanRequest { this.arn = plan.arn })
    println("deleted response plan ${plan.arn}")

    // Only ResourceNotFoundException is caught; any other failure ends main with the exception.
    try {
        client.getIncidentRecord(GetIncidentRecordRequest { this.arn = "arn:aws:ssm-incidents::000000000000:incident-record/none/0" })
    } catch (e: ResourceNotFoundException) {
        println("caught ResourceNotFoundException: ${e.message} (request ${e.sdkErrorMetadata.requestId})")
    }
}

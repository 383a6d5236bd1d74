// Stand-in for the SSM Incidents service, which can't be had here: a small in-memory HTTP server on
// this machine, for the example and the tests. It is not the service. It keeps response plans and
// incident records (seeded from a JSON file, each record with its timeline events) and computes
// every answer from that state; errors come as a status, an X-Amzn-ErrorType header and a
// {"message": ...} body, and every answer carries an X-Amzn-RequestId header.
package standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.UUID

/**
 * Arguments: the port to listen on and the seed file, such as
 * `8080 stubs/standin/incident-records.json`.
 */
fun main(args: Array<String>) {
    val server = SsmIncidentsStandIn(File(args[1])).start(args[0].toInt())
    println("SSM Incidents stand-in listening on http://localhost:${server.address.port}")
}

class SsmIncidentsStandIn(seedFile: File) {
    private val mapper = ObjectMapper()

    /**
     * Response plans by name: each the body that created it, with its arn added.
     */
    val responsePlans = mutableMapOf<String, ObjectNode>()

    /**
     * Incident records by arn, each with its timeline events under "timelineEvents".
     */
    val incidentRecords: Map<String, ObjectNode> =
        mapper.readTree(seedFile).associate { it.path("arn").asText() to it as ObjectNode }

    /**
     * Listens on localhost; port 0 takes a free port, which the server's address tells.
     */
    fun start(port: Int): HttpServer {
        // This serves plain HTTP on localhost only, while the real service is reached at an HTTPS
        // endpoint.
        val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
        server.createContext("/") { handle(it) }
        server.start()
        return server
    }

    private class ServiceError(val status: Int, val code: String, message: String) : Exception(message)

    private fun notFound(what: String) = ServiceError(404, "ResourceNotFoundException", "$what was not found")

    private fun validation(message: String) = ServiceError(400, "ValidationException", message)

    /**
     * No request signature or credentials are checked here, unlike the real service, which rejects
     * requests that are not signed.
     */
    private fun handle(exchange: HttpExchange) {
        var status = 200
        val answer: JsonNode = try {
            val bytes = exchange.requestBody.readBytes()
            val body = if (bytes.isEmpty()) mapper.createObjectNode() else mapper.readTree(bytes)
            when (exchange.requestMethod + " " + exchange.requestURI.path) {
                "POST /createResponsePlan" -> createResponsePlan(body)
                "POST /deleteResponsePlan" -> deleteResponsePlan(body)
                "GET /getIncidentRecord" -> getIncidentRecord(query(exchange)["arn"])
                "POST /listIncidentRecords" -> listIncidentRecords(body)
                "POST /updateTimelineEvent" -> updateTimelineEvent(body)
                "POST /deleteTimelineEvent" -> deleteTimelineEvent(body)
                else -> error("no operation at ${exchange.requestMethod} ${exchange.requestURI.path}")
            }
        } catch (e: Exception) {
            val error = e as? ServiceError ?: ServiceError(500, "InternalServerException", e.toString())
            status = error.status
            exchange.responseHeaders.add("X-Amzn-ErrorType", error.code)
            mapper.createObjectNode().put("message", error.message)
        }
        val bytes = mapper.writeValueAsBytes(answer)
        exchange.responseHeaders.add("X-Amzn-RequestId", UUID.randomUUID().toString())
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore("="), StandardCharsets.UTF_8) to
                URLDecoder.decode(it.substringAfter("=", ""), StandardCharsets.UTF_8)
        }

    private fun createResponsePlan(body: JsonNode): JsonNode {
        val name = body.path("name").asText()
        val template = body.path("incidentTemplate")
        if (name.isEmpty() || template.path("title").asText().isEmpty() || template.path("impact").asInt() !in 1..5) {
            throw validation("a response plan needs a name, and a template with a title and an impact from 1 to 5")
        }
        if (name in responsePlans) throw ServiceError(409, "ConflictException", "response plan $name already exists")
        // The account part of the arn is fixed here, while the real service puts the caller's
        // account there.
        val arn = "arn:aws:ssm-incidents::000000000000:response-plan/$name"
        responsePlans[name] = (body as ObjectNode).put("arn", arn)
        return mapper.createObjectNode().put("arn", arn)
    }

    private fun deleteResponsePlan(body: JsonNode): JsonNode {
        responsePlans.values.removeIf { it.path("arn").asText() == body.path("arn").asText() }
        return mapper.createObjectNode()
    }

    private fun withoutEvents(record: ObjectNode): ObjectNode = record.deepCopy().apply { remove("timelineEvents") }

    private fun getIncidentRecord(arn: String?): JsonNode {
        val record = incidentRecords[arn] ?: throw notFound("incident record $arn")
        return mapper.createObjectNode().set("incidentRecord", withoutEvents(record))
    }

    private fun listIncidentRecords(body: JsonNode): JsonNode {
        val matching = incidentRecords.values.filter { record -> body.path("filters").all { matches(record, it) } }
        if (body.has("maxResults") && body["maxResults"].asInt() < 1) throw validation("maxResults must be at least 1")
        val start = body.path("nextToken").asText("0").toInt()
        val end = if (body.has("maxResults")) minOf(start + body["maxResults"].asInt(), matching.size) else matching.size
        val answer = mapper.createObjectNode()
        answer.putArray("incidentRecordSummaries").addAll(matching.subList(start, end).map { withoutEvents(it) })
        if (end < matching.size) answer.put("nextToken", end.toString())
        return answer
    }

    private fun matches(record: JsonNode, filter: JsonNode): Boolean {
        val key = filter.path("key").asText()
        val value = when (key) {
            "creationTime", "resolvedTime", "impact", "status" -> record.path(key)
            "createdBy" -> record.path("incidentRecordSource").path("createdBy")
            else -> throw validation("incident records can't be filtered on '$key'")
        }
        val condition = filter.path("condition")
        val equals = condition.path("equals")
        return when {
            value.isMissingNode -> false
            condition.has("before") -> value.decimalValue() < condition["before"].decimalValue()
            condition.has("after") -> value.decimalValue() > condition["after"].decimalValue()
            equals.has("integerValues") -> equals["integerValues"].any { it.asInt() == value.asInt() }
            equals.has("stringValues") -> equals["stringValues"].any { it.asText() == value.asText() }
            else -> throw validation("the filter on '$key' has no condition")
        }
    }

    private fun updateTimelineEvent(body: JsonNode): JsonNode {
        val arn = body.path("incidentRecordArn").asText()
        val record = incidentRecords[arn] ?: throw notFound("incident record $arn")
        val eventId = body.path("eventId").asText()
        val event = record.path("timelineEvents").find { it.path("eventId").asText() == eventId } as ObjectNode?
            ?: throw notFound("timeline event $eventId")
        // Only these three fields are copied onto the event, and the client token that the real
        // operation uses to make retries idempotent is ignored.
        listOf("eventTime", "eventType", "eventData").filter { body.has(it) }.forEach { event.set<JsonNode>(it, body[it]) }
        event.put("eventUpdatedTime", System.currentTimeMillis() / 1000.0)
        return mapper.createObjectNode()
    }

    private fun deleteTimelineEvent(body: JsonNode): JsonNode {
        val events = incidentRecords[body.path("incidentRecordArn").asText()]?.path("timelineEvents") as ArrayNode?
        val index = events?.indexOfFirst { it.path("eventId").asText() == body.path("eventId").asText() } ?: -1
        if (index >= 0) events?.remove(index)
        return mapper.createObjectNode()
    }
}

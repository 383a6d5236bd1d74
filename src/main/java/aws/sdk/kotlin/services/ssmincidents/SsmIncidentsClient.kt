/*
 * Turns each of six SSM Incidents operations into one HTTP exchange made with the JDK HttpClient.
 * Every public method only pairs its request with a matching serializer and deserializer and
 * passes all three to send. send serializes the request into a smithy HTTP request and rebuilds it
 * as a JDK request aimed at endpointUrl. It then awaits the reply without blocking the thread and
 * wraps the reply back into a smithy HttpResponse for the deserializer. Each call gets its own
 * ExecutionContext, which that call's serializer and deserializer both receive.
 */
package aws.sdk.kotlin.services.ssmincidents

import aws.sdk.kotlin.services.ssmincidents.model.CreateResponsePlanRequest
import aws.sdk.kotlin.services.ssmincidents.model.CreateResponsePlanResponse
import aws.sdk.kotlin.services.ssmincidents.model.DeleteResponsePlanRequest
import aws.sdk.kotlin.services.ssmincidents.model.DeleteResponsePlanResponse
import aws.sdk.kotlin.services.ssmincidents.model.DeleteTimelineEventRequest
import aws.sdk.kotlin.services.ssmincidents.model.DeleteTimelineEventResponse
import aws.sdk.kotlin.services.ssmincidents.model.GetIncidentRecordRequest
import aws.sdk.kotlin.services.ssmincidents.model.GetIncidentRecordResponse
import aws.sdk.kotlin.services.ssmincidents.model.ListIncidentRecordsRequest
import aws.sdk.kotlin.services.ssmincidents.model.ListIncidentRecordsResponse
import aws.sdk.kotlin.services.ssmincidents.model.UpdateTimelineEventRequest
import aws.sdk.kotlin.services.ssmincidents.model.UpdateTimelineEventResponse
import aws.sdk.kotlin.services.ssmincidents.transform.CreateResponsePlanOperationDeserializer
import aws.sdk.kotlin.services.ssmincidents.transform.CreateResponsePlanOperationSerializer
import aws.sdk.kotlin.services.ssmincidents.transform.DeleteResponsePlanOperationDeserializer
import aws.sdk.kotlin.services.ssmincidents.transform.DeleteResponsePlanOperationSerializer
import aws.sdk.kotlin.services.ssmincidents.transform.DeleteTimelineEventOperationDeserializer
import aws.sdk.kotlin.services.ssmincidents.transform.DeleteTimelineEventOperationSerializer
import aws.sdk.kotlin.services.ssmincidents.transform.GetIncidentRecordOperationDeserializer
import aws.sdk.kotlin.services.ssmincidents.transform.GetIncidentRecordOperationSerializer
import aws.sdk.kotlin.services.ssmincidents.transform.ListIncidentRecordsOperationDeserializer
import aws.sdk.kotlin.services.ssmincidents.transform.ListIncidentRecordsOperationSerializer
import aws.sdk.kotlin.services.ssmincidents.transform.UpdateTimelineEventOperationDeserializer
import aws.sdk.kotlin.services.ssmincidents.transform.UpdateTimelineEventOperationSerializer
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.nio.charset.StandardCharsets

/**
 * Sends the SSM Incidents operations to the service at endpointUrl, such as
 * "http://localhost:8080". Requests are not signed.
 */
public class SsmIncidentsClient(private val endpointUrl: String) {
    /**
     * Made once per client and reused by every call, so all operations share one JDK client.
     */
    private val httpClient = HttpClient.newHttpClient()

    /**
     * send does not check the status code, so whether a failed reply becomes an exception is left
     * to the deserializer given here; the same holds for the five methods below.
     */
    public suspend fun createResponsePlan(input: CreateResponsePlanRequest): CreateResponsePlanResponse =
        send(input, CreateResponsePlanOperationSerializer(), CreateResponsePlanOperationDeserializer())

    public suspend fun deleteResponsePlan(input: DeleteResponsePlanRequest): DeleteResponsePlanResponse =
        send(input, DeleteResponsePlanOperationSerializer(), DeleteResponsePlanOperationDeserializer())

    public suspend fun getIncidentRecord(input: GetIncidentRecordRequest): GetIncidentRecordResponse =
        send(input, GetIncidentRecordOperationSerializer(), GetIncidentRecordOperationDeserializer())

    public suspend fun listIncidentRecords(input: ListIncidentRecordsRequest): ListIncidentRecordsResponse =
        send(input, ListIncidentRecordsOperationSerializer(), ListIncidentRecordsOperationDeserializer())

    public suspend fun updateTimelineEvent(input: UpdateTimelineEventRequest): UpdateTimelineEventResponse =
        send(input, UpdateTimelineEventOperationSerializer(), UpdateTimelineEventOperationDeserializer())

    public suspend fun deleteTimelineEvent(input: DeleteTimelineEventRequest): DeleteTimelineEventResponse =
        send(input, DeleteTimelineEventOperationSerializer(), DeleteTimelineEventOperationDeserializer())

    private suspend fun <I, O> send(input: I, serializer: HttpSerialize<I>, deserializer: HttpDeserialize<O>): O {
        // One fresh context per call goes to both the serializer and the deserializer, so both see
        // the same call state.
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        // Each name and value is form-encoded on its own, and the pairs are joined with &; for
        // example, name a b and value x&y give a+b=x%26y.
        val query = request.url.parameters.entries.joinToString("&") { (name, value) ->
            URLEncoder.encode(name, StandardCharsets.UTF_8) + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8)
        }
        val uri = URI.create(endpointUrl.trimEnd('/') + request.url.path + if (query.isEmpty()) "" else "?$query")
        // readAll yields null when there is no body, and the request is then sent with an empty
        // publisher.
        val body = request.body.readAll()?.let { HttpRequest.BodyPublishers.ofByteArray(it) } ?: HttpRequest.BodyPublishers.noBody()
        val httpRequest = HttpRequest.newBuilder(uri).method(request.method.name, body)
        request.headers.entries.forEach { (name, value) -> httpRequest.header(name, value) }

        val answer = httpClient.sendAsync(httpRequest.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray()).await()
        val headers = Headers()
        // The JDK keeps a list of values for each header name; they are joined with commas into
        // one value, so values x and y become x,y.
        answer.headers().map().forEach { (name, values) -> headers[name] = values.joinToString(",") }
        val payload = answer.body()
        // A zero-length body becomes HttpBody.Empty, so the deserializer sees no body rather than
        // an empty array.
        val response = HttpResponse(HttpStatusCode(answer.statusCode()), headers, if (payload.isEmpty()) HttpBody.Empty else ByteArrayContent(payload))
        return deserializer.deserialize(context, response)
    }
}

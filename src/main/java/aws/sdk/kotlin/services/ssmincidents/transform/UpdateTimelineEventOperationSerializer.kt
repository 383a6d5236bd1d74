/*
 * Builds the HTTP request for UpdateTimelineEvent: a POST to a fixed path whose body is a JSON
 * object built from the request fields. serialize sets the method and path, then calls
 * serializeUpdateTimelineEventOperationBody for the bytes. It adds a JSON Content-Type only when
 * none is already set. The body function pairs one field descriptor per request property with its
 * JSON key. It writes only the properties that are non-null, except the client token, which is
 * always present.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.UpdateTimelineEventRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

public class UpdateTimelineEventOperationSerializer : HttpSerialize<UpdateTimelineEventRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateTimelineEventRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/updateTimelineEvent"
        }
        builder.body = ByteArrayContent(
            serializeUpdateTimelineEventOperationBody(context, input),
        )

        // setMissing leaves any Content-Type already on the builder untouched and adds the JSON
        // type only when absent.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

internal fun serializeUpdateTimelineEventOperationBody(context: ExecutionContext, input: UpdateTimelineEventRequest): ByteArray {
    val serializer = JsonSerializer()

    // Descriptors are rebuilt on every call; the JsonSerialName values are the exact keys written
    // into the JSON object.
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val EVENTDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("eventData"))
    val EVENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("eventId"))
    val EVENTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("eventTime"))
    val EVENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("eventType"))
    val INCIDENTRECORDARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("incidentRecordArn"))

    // The object descriptor groups the six fields so serializeStruct can emit them as one JSON
    // object.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(EVENTDATA_DESCRIPTOR)
        field(EVENTID_DESCRIPTOR)
        field(EVENTTIME_DESCRIPTOR)
        field(EVENTTYPE_DESCRIPTOR)
        field(INCIDENTRECORDARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When the caller gives no clientToken, a new one is drawn from the context's idempotency
        // token provider, so every request body carries a token.
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) }
            ?: field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        // Null properties are skipped rather than written as JSON null, so an unset field is
        // absent from the body.
        input.eventData?.let { field(EVENTDATA_DESCRIPTOR, it) }
        input.eventId?.let { field(EVENTID_DESCRIPTOR, it) }
        // eventTime is written as a numeric epoch-seconds value rather than a date string.
        input.eventTime?.let { field(EVENTTIME_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS) }
        input.eventType?.let { field(EVENTTYPE_DESCRIPTOR, it) }
        input.incidentRecordArn?.let { field(INCIDENTRECORDARN_DESCRIPTOR, it) }
    }

    // The serializer has accumulated the whole object by now; its bytes become the
    // ByteArrayContent body in serialize.
    return serializer.toByteArray()
}

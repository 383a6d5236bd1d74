/*
 * Builds the HTTP request for CreateResponsePlan as a POST to /createResponsePlan with a JSON
 * body. serialize creates the request and hands the body to
 * serializeCreateResponsePlanOperationBody. That function writes the optional request fields and
 * passes the nested chat channel and incident template to their own document serializers. The
 * execution context supplies the idempotency token provider used when no client token is given.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.CreateResponsePlanRequest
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
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class CreateResponsePlanOperationSerializer : HttpSerialize<CreateResponsePlanRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateResponsePlanRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/createResponsePlan"
        }
        val payload = serializeCreateResponsePlanOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // Content-Type is set only when no value for it exists already, so a header set earlier is
        // kept.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

internal fun serializeCreateResponsePlanOperationBody(context: ExecutionContext, input: CreateResponsePlanRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs a field kind with the JSON key it is written under, and all are
    // rebuilt on every call.
    val CHATCHANNEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("chatChannel"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val INCIDENTTEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("incidentTemplate"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHATCHANNEL_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(INCIDENTTEMPLATE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }

    // Null fields are left out of the JSON object, except clientToken, which is always written.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.chatChannel?.let { field(CHATCHANNEL_DESCRIPTOR, it, ::serializeChatChannelDocument) }
        // A clientToken left null is replaced by a new idempotency token.
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) }
            ?: field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        // The nested incident template is written by serializeIncidentTemplateDocument as a JSON
        // object under "incidentTemplate".
        input.incidentTemplate?.let { field(INCIDENTTEMPLATE_DESCRIPTOR, it, ::serializeIncidentTemplateDocument) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
    }
    // The returned bytes hold the complete JSON object that becomes the request body.
    return serializer.toByteArray()
}

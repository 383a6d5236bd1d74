/*
 * Builds the HTTP request for deleting a response plan: a POST to /deleteResponsePlan whose JSON
 * body holds the request's arn. serialize sets the method and path, then delegates the body to
 * serializeDeleteResponsePlanOperationBody. That function writes one struct, described by the
 * file-level descriptors.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.DeleteResponsePlanRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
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

internal class DeleteResponsePlanOperationSerializer : HttpSerialize<DeleteResponsePlanRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteResponsePlanRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url { path = "/deleteResponsePlan" }

        builder.body = ByteArrayContent(serializeDeleteResponsePlanOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already placed on the builder and fills in JSON
            // only when none is present.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

private fun serializeDeleteResponsePlanOperationBody(context: ExecutionContext, input: DeleteResponsePlanRequest): ByteArray {
    val serializer = JsonSerializer()
    
    run {
        val s = serializer.beginStruct(OBJ_DESCRIPTOR)
        // A null arn is skipped rather than written as null, so the body becomes just {}. With arn
        // "x", it becomes {"arn":"x"}.
        input.arn?.let { s.field(ARN_DESCRIPTOR, it) }
        s.endStruct()
    }
    
    return serializer.toByteArray()
}

/**
 * Binds the arn property to the JSON key "arn" as a string. OBJ_DESCRIPTOR registers it as the
 * struct's only field.
 */
private val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(ARN_DESCRIPTOR)
}

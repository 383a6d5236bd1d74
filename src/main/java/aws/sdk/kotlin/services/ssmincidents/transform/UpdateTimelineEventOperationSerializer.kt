package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.UpdateTimelineEventRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

public class UpdateTimelineEventOperationSerializer : HttpSerialize<UpdateTimelineEventRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateTimelineEventRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is fixed. Every request member travels in the JSON body, not in the path or
            // query.
            path = "/updateTimelineEvent"
        }
        builder.body = ByteArrayContent(
            serializeUpdateTimelineEventOperationBody(context, input),
        )

        // ByteArrayContent is never HttpBody.Empty, so this always applies. setMissing keeps any
        // Content-Type already set on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

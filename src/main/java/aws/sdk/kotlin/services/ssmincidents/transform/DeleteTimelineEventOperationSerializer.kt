package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.DeleteTimelineEventRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class DeleteTimelineEventOperationSerializer : HttpSerialize<DeleteTimelineEventRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteTimelineEventRequest): HttpRequestBuilder =
        HttpRequestBuilder().apply {
            // Both identifiers travel in the JSON body, not in the path or query.
            method = HttpMethod.POST
            url {
                path = "/deleteTimelineEvent"    }

            body = ByteArrayContent(serializeDeleteTimelineEventOperationBody(context, input))
            if (body !is HttpBody.Empty) {
                // setMissing keeps any Content-Type set earlier and only fills in the JSON
                // default.
                headers.setMissing("Content-Type", "application/json")
            }
        }
}

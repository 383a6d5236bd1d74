package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.DeleteTimelineEventResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DeleteTimelineEventOperationDeserializer : HttpDeserialize<DeleteTimelineEventResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteTimelineEventResponse {
        // The error helper always throws, so only success statuses reach the builder.
        if (!response.status.isSuccess()) throwDeleteTimelineEventError(context, response)

        // The response has no fields to read from the body.
        val builder = DeleteTimelineEventResponse.Builder()
        
        return builder.build()
    }
}

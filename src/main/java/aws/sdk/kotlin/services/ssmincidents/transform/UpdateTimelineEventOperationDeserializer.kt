package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.UpdateTimelineEventResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class UpdateTimelineEventOperationDeserializer : HttpDeserialize<UpdateTimelineEventResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateTimelineEventResponse {
        // A non-2xx status never reaches the builder. The error function returns Nothing, so it
        // always throws.
        if (!response.status.isSuccess()) {
            throwUpdateTimelineEventError(context, response)
        }

        // No response fields are read on success, so any 2xx body yields the same empty response.
        val builder = UpdateTimelineEventResponse.Builder()

        return builder.build()
    }
}

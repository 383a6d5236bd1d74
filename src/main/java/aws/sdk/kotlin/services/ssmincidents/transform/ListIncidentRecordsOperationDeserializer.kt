package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.ListIncidentRecordsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ListIncidentRecordsOperationDeserializer : HttpDeserialize<ListIncidentRecordsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListIncidentRecordsResponse {
        // Non-success statuses are routed to the error handler before any body is read.
        if (!response.status.isSuccess()) throwListIncidentRecordsError(context, response)

        val builder = ListIncidentRecordsResponse.Builder()
        // A null body skips parsing, so the response is built from an untouched builder.
        response.body.readAll()?.let { deserializeListIncidentRecordsOperationBody(builder, it) }
        return builder.build()
    }
}

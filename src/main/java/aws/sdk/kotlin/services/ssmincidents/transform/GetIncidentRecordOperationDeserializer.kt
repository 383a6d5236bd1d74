package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.GetIncidentRecordResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class GetIncidentRecordOperationDeserializer : HttpDeserialize<GetIncidentRecordResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetIncidentRecordResponse {
        // A non-success status goes to the error handler before any body is read.
        if (!response.status.isSuccess()) throwGetIncidentRecordError(context, response)

        val builder = GetIncidentRecordResponse.Builder()
        // With no body, the builder stays empty and a response with unset fields is still
        // returned.
        response.body.readAll()?.let { deserializeGetIncidentRecordOperationBody(builder, it) }

        return builder.build()
    }
}

/*
 * Builds the HTTP GET request that fetches one incident record from the /getIncidentRecord path.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.GetIncidentRecordRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class GetIncidentRecordOperationSerializer : HttpSerialize<GetIncidentRecordRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetIncidentRecordRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // The arn travels as a query parameter, and the request has no body.
        builder.url {
            path = "/getIncidentRecord"
            // When arn is null no parameter is added, and the request still goes out with only the
            // bare path.
            input.arn?.let { parameters["arn"] = it }
        }
        return builder
    }
}

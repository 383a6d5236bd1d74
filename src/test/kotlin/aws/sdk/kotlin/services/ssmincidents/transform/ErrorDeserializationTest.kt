/*
 * Checks how each operation's response deserializer turns HTTP error replies into exceptions.
 * Replies are built in memory with a request id header and, when a code is given, an
 * X-Amzn-ErrorType header. Each listed code must yield the exception class of that name with
 * message and metadata filled in. Unknown codes and bodies that are not JSON must yield the base
 * SsmIncidentsException.
 */
package aws.sdk.kotlin.services.ssmincidents.transform

import aws.sdk.kotlin.services.ssmincidents.model.SsmIncidentsException
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull

class ErrorDeserializationTest {
    /**
     * These are the codes every operation's deserializer is expected to recognise.
     */
    private val common = listOf("ThrottlingException", "AccessDeniedException", "InternalServerException", "ValidationException")
    private val withConflictAndNotFound = common + listOf("ConflictException", "ResourceNotFoundException")

    // Each operation's deserializer with the error codes its dispatch list names.
    private val operations: List<Pair<HttpDeserialize<*>, List<String>>> = listOf(
        CreateResponsePlanOperationDeserializer() to withConflictAndNotFound,
        DeleteResponsePlanOperationDeserializer() to common,
        GetIncidentRecordOperationDeserializer() to common + "ResourceNotFoundException",
        ListIncidentRecordsOperationDeserializer() to common,
        UpdateTimelineEventOperationDeserializer() to withConflictAndNotFound,
        DeleteTimelineEventOperationDeserializer() to common,
    )

    /**
     * The request id header is always present so that its copy into the metadata can be checked;
     * the error type header is added only when a code is given.
     */
    private fun response(status: Int, body: String, code: String? = null) = HttpResponse(
        HttpStatusCode(status),
        Headers().apply {
            this["X-Amzn-RequestId"] = "request-7"
            code?.let { this["X-Amzn-ErrorType"] = it }
        },
        ByteArrayContent(body.toByteArray()),
    )

    /**
     * assertFailsWith also accepts subclasses, so typed exceptions pass here, and the callers then
     * check the exact class.
     */
    private fun failure(operation: HttpDeserialize<*>, response: HttpResponse): SsmIncidentsException =
        assertFailsWith<SsmIncidentsException> { runBlocking { operation.deserialize(ExecutionContext(), response) } }

    @Test
    fun eachCodeGivesItsTypedExceptionWithMetadata() {
        for ((operation, codes) in operations) {
            for (code in codes) {
                val e = failure(operation, response(400, """{"message":"went wrong","other":[1]}""", code))
                // The simple class name must equal the code exactly, and the unknown "other" key
                // must not stop the message from being read.
                assertEquals(code, e::class.simpleName, "$operation")
                assertEquals("went wrong", e.message)
                assertEquals(code, e.sdkErrorMetadata.errorCode)
                assertEquals("went wrong", e.sdkErrorMetadata.errorMessage)
                assertEquals("request-7", e.sdkErrorMetadata.requestId)
                // Only InternalServerException counts as a server-side error; every other code is
                // a client error.
                val type = if (code == "InternalServerException") ServiceException.ErrorType.Server else ServiceException.ErrorType.Client
                assertEquals(type, e.sdkErrorMetadata.errorType)
            }
        }
    }

    @Test
    fun otherCodesAndUnreadableBodiesGiveTheBaseException() {
        for ((operation, _) in operations) {
            val unknown = failure(operation, response(400, """{"message":"slow down"}""", "TeapotException"))
            // Comparing classes makes sure an unknown code gives the base type and not a subclass,
            // while the message is still taken from the body.
            assertEquals(SsmIncidentsException::class, unknown::class)
            assertEquals("slow down", unknown.message)
            assertEquals("request-7", unknown.sdkErrorMetadata.requestId)

            val unreadable = failure(operation, response(502, "<html>bad gateway</html>"))
            assertEquals(SsmIncidentsException::class, unreadable::class)
            // A 502 reply with an HTML body and no code cannot be parsed as JSON, so the exception
            // must carry a cause, and the request id must still come from the header.
            assertNotNull(unreadable.cause)
            assertEquals("request-7", unreadable.sdkErrorMetadata.requestId)
        }
    }
}

// Stand-in for the client runtime that this library imports (not served here): the context of one
// operation call and the idempotency tokens it hands out.
package aws.smithy.kotlin.runtime.client

import java.util.UUID

/**
 * Holds what belongs to one operation call; a new one is made for each call.
 */
public class ExecutionContext

public fun interface IdempotencyTokenProvider {
    public fun generateToken(): String
}

/**
 * Gives a new random UUID string on every generateToken call.
 */
public val ExecutionContext.idempotencyTokenProvider: IdempotencyTokenProvider
    get() = IdempotencyTokenProvider { UUID.randomUUID().toString() }

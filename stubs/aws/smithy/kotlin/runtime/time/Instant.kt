// Stand-in for the client runtime that this library imports (not served here): timestamps and the
// format they are written in.
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A point in time; two instants are equal when they name the same moment.
 */
public data class Instant(public val value: java.time.Instant) {
    override fun toString(): String = value.toString()

    public companion object {
        /**
         * Reads decimal seconds since the Unix epoch, such as "90", "1.5" or "1.7E9".
         */
        public fun fromEpochSeconds(ts: String): Instant {
            val seconds = BigDecimal(ts)
            val whole = seconds.setScale(0, RoundingMode.FLOOR)
            val nanos = seconds.subtract(whole).movePointRight(9).toLong()
            return Instant(java.time.Instant.ofEpochSecond(whole.longValueExact(), nanos))
        }
    }
}

public enum class TimestampFormat {
    /**
     * A JSON number of seconds since the Unix epoch: 90, or 1.5.
     */
    EPOCH_SECONDS,
}

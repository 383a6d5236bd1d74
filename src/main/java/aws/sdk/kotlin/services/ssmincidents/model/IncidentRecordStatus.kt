package aws.sdk.kotlin.services.ssmincidents.model

/**
 * Whether an incident is still open.
 */
public sealed class IncidentRecordStatus {
    /**
     * The exact string used on the wire for this status.
     */
    public abstract val value: kotlin.String

    public object Open : aws.sdk.kotlin.services.ssmincidents.model.IncidentRecordStatus() {
        override val value: kotlin.String = "OPEN"

        /**
         * Returns the wire string, so printing a status shows "OPEN" rather than an object name.
         */
        override fun toString(): kotlin.String = value
    }

    public object Resolved : aws.sdk.kotlin.services.ssmincidents.model.IncidentRecordStatus() {
        override val value: kotlin.String = "RESOLVED"

        override fun toString(): kotlin.String = value
    }

    /**
     * Holds any string the known objects don't match.
     */
    public data class SdkUnknown(override val value: kotlin.String) : aws.sdk.kotlin.services.ssmincidents.model.IncidentRecordStatus() {
        /**
         * Returns the kept string, so an unknown status prints as received.
         */
        override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: "OPEN" gives Open, but "open" gives
         * SdkUnknown("open"), whose value keeps the string unchanged.
         */
        public fun fromValue(str: kotlin.String): aws.sdk.kotlin.services.ssmincidents.model.IncidentRecordStatus = when (str) {
            "OPEN" -> Open
            "RESOLVED" -> Resolved
            else -> SdkUnknown(str)
        }
    }
}

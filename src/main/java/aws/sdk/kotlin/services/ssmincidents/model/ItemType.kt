/*
 * Models the related-item type as a closed set of string-backed singleton objects plus an
 * SdkUnknown wrapper for any other string. fromValue maps a wire string to the matching singleton
 * and otherwise falls back to SdkUnknown, so parsing never fails. Each case's value gives its
 * string back, and its toString returns that same string. values lists only the seven known
 * singletons.
 */
package aws.sdk.kotlin.services.ssmincidents.model

/**
 * The type of related item.
 */
public sealed class ItemType {
    /**
     * This is the exact string each case maps to. fromValue matches it case-sensitively, so
     * "metric" does not yield Metric.
     */
    public abstract val value: kotlin.String

    /**
     * The type of related item.
     */
    public object Analysis : aws.sdk.kotlin.services.ssmincidents.model.ItemType() {
        override val value: kotlin.String = "ANALYSIS"

        override fun toString(): kotlin.String = value
    }

    /**
     * The type of related item.
     */
    public object Attachment : aws.sdk.kotlin.services.ssmincidents.model.ItemType() {
        override val value: kotlin.String = "ATTACHMENT"

        override fun toString(): kotlin.String = value
    }

    /**
     * The type of related item.
     */
    public object Automation : aws.sdk.kotlin.services.ssmincidents.model.ItemType() {
        override val value: kotlin.String = "AUTOMATION"

        override fun toString(): kotlin.String = value
    }

    /**
     * The type of related item.
     */
    public object Incident : aws.sdk.kotlin.services.ssmincidents.model.ItemType() {
        override val value: kotlin.String = "INCIDENT"

        override fun toString(): kotlin.String = value
    }

    /**
     * The type of related item.
     */
    public object Metric : aws.sdk.kotlin.services.ssmincidents.model.ItemType() {
        override val value: kotlin.String = "METRIC"

        override fun toString(): kotlin.String = value
    }

    /**
     * The type of related item.
     */
    public object Other : aws.sdk.kotlin.services.ssmincidents.model.ItemType() {
        override val value: kotlin.String = "OTHER"

        override fun toString(): kotlin.String = value
    }

    /**
     * The type of related item.
     */
    public object Parent : aws.sdk.kotlin.services.ssmincidents.model.ItemType() {
        override val value: kotlin.String = "PARENT"

        override fun toString(): kotlin.String = value
    }

    /**
     * Because this is a data class, two SdkUnknown instances with the same string are equal; for
     * example, SdkUnknown("FOO") == SdkUnknown("FOO"). The known cases rely on object identity
     * instead.
     */
    public data class SdkUnknown(override val value: kotlin.String) : aws.sdk.kotlin.services.ssmincidents.model.ItemType() {
        override fun toString(): kotlin.String = value
    }

    public companion object {
        public fun fromValue(str: kotlin.String): aws.sdk.kotlin.services.ssmincidents.model.ItemType {
            // This local lookup returns null for any unmatched string so that the caller can
            // choose the fallback. Branch order does not matter, because every string is distinct.
            fun valueOf(s: kotlin.String): aws.sdk.kotlin.services.ssmincidents.model.ItemType? = when (s) {
                "METRIC" -> Metric
                "PARENT" -> Parent
                "ATTACHMENT" -> Attachment
                "ANALYSIS" -> Analysis
                "OTHER" -> Other
                "AUTOMATION" -> Automation
                "INCIDENT" -> Incident
                else -> null
            }
            // Round-trips any input: fromValue("METRIC").value is "METRIC", and
            // fromValue("X").value is "X" by way of SdkUnknown. A known string never produces
            // SdkUnknown.
            return valueOf(str) ?: SdkUnknown(str)
        }

        /**
         * SdkUnknown is excluded, so a value parsed from an unrecognized string is never in this
         * list. Any new case object must also be added here and to the when in fromValue.
         */
        public fun values(): List<aws.sdk.kotlin.services.ssmincidents.model.ItemType> = listOf(
            Analysis,
            Attachment,
            Automation,
            Incident,
            Metric,
            Other,
            Parent,
        )
    }
}

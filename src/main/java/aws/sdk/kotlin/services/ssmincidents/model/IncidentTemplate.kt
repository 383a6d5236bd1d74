package aws.sdk.kotlin.services.ssmincidents.model

/**
 * Basic details used in creating a response plan. The response plan is then used to create an incident record.
 */
public class IncidentTemplate private constructor(builder: Builder) {
    /**
     * The impact value set in a response plan. Impact can be one of the following values:
     * * `1 - Critical Impact` – Full system outage
     * * `2 - High Impact` – Partial system outage
     * * `3 - Medium Impact` – Degradation of the system
     * * `4 - Low Impact` – Non-native to the system
     * * `5 - No Impact` – Not affecting the system
     */
    public val impact: kotlin.Int? = builder.impact

    /**
     * Specific details that are related to the incident that Incident Manager uses to deduplicate an incident.
     */
    public val dedupeString: kotlin.String? = builder.dedupeString

    /**
     * The notification target SNS topic, Chatbot chat channel, or AWS Systems Manager OpsCenter.
     */
    public val notificationTargets: List<aws.sdk.kotlin.services.ssmincidents.model.NotificationTargetItem>? = builder.notificationTargets

    /**
     * The summary describes what has happened during the incident. The summary is a brief synopsis of the entire incident, including when the incident started and information about any actions taken by the responder. The summary remains in the template, and can be appended to and viewed in the [incident record](https://docs.aws.amazon.com/incident-manager/latest/APIReference/API_IncidentRecord.html). Including an incident summary is an optional attribute.
     */
    public val summary: kotlin.String? = builder.summary

    /**
     * The title of the response plan. The title can help distinguish similar response plans or provide other details about situations during incidents.
     */
    public val title: kotlin.String? = builder.title

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.ssmincidents.model.IncidentTemplate = Builder().apply(block).build()
    }

    /**
     * Properties are printed in alphabetical order, not declaration order, so dedupeString comes
     * before impact even though impact is declared first.
     */
    override fun toString(): String = buildString {
        append("IncidentTemplate(")
        append("dedupeString=$dedupeString,")
        append("impact=$impact,")
        append("notificationTargets=$notificationTargets,")
        append("summary=$summary,")
        append("title=$title)")
    }

    /**
     * Combines fields with the usual 31 multiplier, starting from dedupeString; any field added to
     * equals must also be folded in here, or equal templates could hash differently.
     */
    override fun hashCode(): Int {
        var result = dedupeString?.hashCode() ?: 0
        // impact is already an Int, so its value is used directly; a null impact contributes 0,
        // the same as an impact of 0.
        result = 31 * result + (impact ?: 0)
        result = 31 * result + (notificationTargets?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    /**
     * Equality compares every field by value, so two templates built separately with the same
     * settings are equal and interchangeable as map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using an is-check keeps equals symmetric; the
        // class is final, so in practice this rejects only other types.
        if (other == null || this::class != other::class) return false

        other as IncidentTemplate

        if (impact != other.impact) return false
        if (dedupeString != other.dedupeString) return false
        // List equality is element by element and order matters, so the same targets in a
        // different order make two templates unequal.
        if (notificationTargets != other.notificationTargets) return false
        if (summary != other.summary) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Starts from a Builder prefilled with this template's values, so only fields set in block
     * change; with the default empty block the result is an equal but distinct instance.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.ssmincidents.model.IncidentTemplate = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The impact value set in a response plan. Impact can be one of the following values:
         * * `1 - Critical Impact` – Full system outage
         * * `2 - High Impact` – Partial system outage
         * * `3 - Medium Impact` – Degradation of the system
         * * `4 - Low Impact` – Non-native to the system
         * * `5 - No Impact` – Not affecting the system
         */
        public var impact: kotlin.Int? = null

        /**
         * Specific details that are related to the incident that Incident Manager uses to deduplicate an incident.
         */
        public var dedupeString: kotlin.String? = null

        /**
         * The notification target SNS topic, Chatbot chat channel, or AWS Systems Manager OpsCenter.
         */
        public var notificationTargets: List<aws.sdk.kotlin.services.ssmincidents.model.NotificationTargetItem>? = null

        /**
         * The summary describes what has happened during the incident. The summary is a brief synopsis of the entire incident, including when the incident started and information about any actions taken by the responder. The summary remains in the template, and can be appended to and viewed in the [incident record](https://docs.aws.amazon.com/incident-manager/latest/APIReference/API_IncidentRecord.html). Including an incident summary is an optional attribute.
         */
        public var summary: kotlin.String? = null

        /**
         * The title of the response plan. The title can help distinguish similar response plans or provide other details about situations during incidents.
         */
        public var title: kotlin.String? = null

        public constructor()

        // PublishedApi lets the public inline copy call this internal constructor from caller
        // code.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.ssmincidents.model.IncidentTemplate) : this() {
            this.impact = x.impact
            this.dedupeString = x.dedupeString
            // The list reference is shared, not copied, so the copy and the original hold the same
            // list object.
            this.notificationTargets = x.notificationTargets
            this.summary = x.summary
            this.title = x.title
        }

        // Internal, so outside code obtains instances only through invoke or copy, never by
        // constructing a Builder and building it directly.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.IncidentTemplate = IncidentTemplate(this)
    }
}

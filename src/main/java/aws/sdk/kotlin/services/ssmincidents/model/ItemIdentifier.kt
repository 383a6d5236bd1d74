/*
 * Holds an immutable pair made of an optional related-item type and an optional item value. It is
 * assembled only through the nested Builder, either from scratch by the companion invoke or from
 * an existing instance by copy. Either field may be null, and toString, hashCode and equals all
 * treat the two fields together as the whole identity.
 */
package aws.sdk.kotlin.services.ssmincidents.model

/**
 * Details and type of a related item.
 */
public class ItemIdentifier private constructor(builder: Builder) {
    /**
     * The type of related item.
     */
    public val type: aws.sdk.kotlin.services.ssmincidents.model.ItemType? = builder.type

    /**
     * The details of a related item.
     */
    public val value: aws.sdk.kotlin.services.ssmincidents.model.ItemValue? = builder.value

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.ssmincidents.model.ItemIdentifier = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ItemIdentifier(")
        append("type=$type,")
        append("value=$value)")
    }

    override fun hashCode(): Int {
        // Combines the two field hashes with multiplier 31, with null counting as 0. For example,
        // when both fields are null the result is 31*0+0 = 0.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ItemIdentifier

        // ItemType cases other than SdkUnknown are singleton objects, so they compare by identity,
        // while an SdkUnknown compares by its string.
        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Builder(this) copies both references, so the new instance shares the same ItemValue object
     * unless the block replaces it.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.ssmincidents.model.ItemIdentifier = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The type of related item.
         */
        public var type: aws.sdk.kotlin.services.ssmincidents.model.ItemType? = null

        /**
         * The details of a related item.
         */
        public var value: aws.sdk.kotlin.services.ssmincidents.model.ItemValue? = null

        public constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.ssmincidents.model.ItemIdentifier) : this() {
            this.type = x.type
            this.value = x.value
        }

        // build is internal but marked @PublishedApi so that the public inline invoke and copy can
        // still call it after they are inlined into caller code.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmincidents.model.ItemIdentifier = ItemIdentifier(this)
    }
}

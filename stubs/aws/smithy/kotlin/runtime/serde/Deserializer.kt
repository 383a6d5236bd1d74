// Stand-in for the client runtime that this library imports (not served here): the format-neutral
// reading side of serialization.
package aws.smithy.kotlin.runtime.serde

public class DeserializationException(message: String?) : RuntimeException(message)

public interface PrimitiveDeserializer {
    /**
     * Reads a string or a number and gives its text.
     */
    public fun deserializeString(): String
    public fun deserializeInt(): Int
    public fun deserializeNull(): Nothing?
}

public interface Deserializer {
    /**
     * Enters a document; its fields are read through the iterator that comes back.
     */
    public fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator

    /**
     * Enters a list; its elements are read through the iterator that comes back.
     */
    public fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator

    public interface FieldIterator : PrimitiveDeserializer {
        /**
         * The index of the next field's descriptor, an index no descriptor has for a field the
         * document does not list, or null at the end of the document. A listed field whose value
         * is null is passed over.
         */
        public fun findNextFieldIndex(): Int?

        /**
         * Skips the whole value of the current field.
         */
        public fun skipValue()
    }

    public interface ElementIterator : PrimitiveDeserializer {
        /**
         * False at the end of the list.
         */
        public fun hasNextElement(): Boolean

        /**
         * False when the next element is null.
         */
        public fun nextHasValue(): Boolean
    }
}

public inline fun Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> Unit) {
    deserializeStruct(descriptor).block()
}

public inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.ElementIterator.() -> T): T =
    deserializeList(descriptor).block()

// Stand-in for the client runtime that this library imports (not served here): the descriptors
// that name the members of a document.
package aws.smithy.kotlin.runtime.serde

public enum class SerialKind { String, Integer, List, Struct, Timestamp }

/**
 * Something said of a field, such as its name in one format.
 */
public interface FieldTrait

/**
 * One member of a document. Its index is its place in the object descriptor that lists it.
 */
public class SdkFieldDescriptor(kind: SerialKind, vararg traits: FieldTrait) {
    public val traits: List<FieldTrait> = traits.toList()
    public var index: Int = 0
        internal set
}

/**
 * The members of one document, in the order they were listed.
 */
public class SdkObjectDescriptor private constructor(public val fields: List<SdkFieldDescriptor>) {
    public class Builder {
        private val fields = mutableListOf<SdkFieldDescriptor>()

        public fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields.add(descriptor)
        }

        public fun build(): SdkObjectDescriptor = SdkObjectDescriptor(fields.toList())
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()
    }
}

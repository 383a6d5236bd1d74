// Stand-in for the client runtime that this library imports (not served here): JSON reading,
// handed to Jackson's streaming JsonParser.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken

/**
 * Reads one JSON document token by token. Nested documents and lists read from the same parser,
 * so each must be read to its end before its parent goes on.
 */
public class JsonDeserializer(payload: ByteArray) : Deserializer, Deserializer.ElementIterator {
    /**
     * Jackson parses the bytes here, so malformed JSON comes out of nextToken as Jackson's
     * JsonParseException, not as the DeserializationException that the client runtime's own JSON
     * lexer raises.
     */
    private val parser = JsonFactory().createParser(payload)
    private var peeked: JsonToken? = null

    private fun peek(): JsonToken? {
        if (peeked == null) peeked = parser.nextToken()
        return peeked
    }

    private fun next(): JsonToken? = peek().also { peeked = null }

    private fun expect(token: JsonToken) {
        val found = next()
        if (found != token) throw DeserializationException("expected $token but found $found")
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        expect(JsonToken.START_OBJECT)
        return FieldReader(this, descriptor)
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator {
        expect(JsonToken.START_ARRAY)
        return this
    }

    override fun hasNextElement(): Boolean {
        if (peek() != JsonToken.END_ARRAY) return true
        next()
        return false
    }

    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL

    override fun deserializeString(): String = when (val token = next()) {
        JsonToken.VALUE_STRING, JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT -> parser.text
        else -> throw DeserializationException("expected a string or a number but found $token")
    }

    override fun deserializeInt(): Int {
        expect(JsonToken.VALUE_NUMBER_INT)
        return parser.intValue
    }

    override fun deserializeNull(): Nothing? {
        expect(JsonToken.VALUE_NULL)
        return null
    }

    private fun findNextFieldIndex(descriptor: SdkObjectDescriptor): Int? = when (val token = next()) {
        JsonToken.FIELD_NAME -> when (val index = descriptor.fields.find { it.serialName == parser.currentName() }?.index) {
            null -> UNKNOWN_FIELD
            // A known member written as JSON null is read past and left unset, as if absent.
            else -> if (peek() != JsonToken.VALUE_NULL) index else {
                next()
                findNextFieldIndex(descriptor)
            }
        }
        JsonToken.END_OBJECT -> null
        else -> throw DeserializationException("expected a field name but found $token")
    }

    private fun skipValue() {
        if (next()?.isStructStart == true) parser.skipChildren()
    }

    private class FieldReader(
        private val reader: JsonDeserializer,
        private val descriptor: SdkObjectDescriptor,
    ) : Deserializer.FieldIterator, PrimitiveDeserializer by reader {
        override fun findNextFieldIndex(): Int? = reader.findNextFieldIndex(descriptor)

        override fun skipValue(): Unit = reader.skipValue()
    }

    private companion object {
        const val UNKNOWN_FIELD = -1
    }
}

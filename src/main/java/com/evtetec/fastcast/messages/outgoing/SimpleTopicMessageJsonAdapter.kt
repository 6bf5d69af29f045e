/*
 * Reads and writes SimpleTopicMessage as JSON, mapping "tc", "sid" and "op" onto topic, sessionId
 * and operation. One String adapter serves both text fields, and Operation values go through an
 * adapter taken from the Moshi instance. No parameter has a default, so reading needs all three
 * keys to be present and non-null.
 */
package com.evtetec.fastcast.messages.outgoing

import com.evtetec.fastcast.messages.Operation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SimpleTopicMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SimpleTopicMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tc", "sid", "op")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "topic")

    private val operationAdapter: JsonAdapter<Operation> = moshi.adapter(Operation::class.java,
        emptySet<Annotation>(), "operation")

    override fun fromJson(reader: JsonReader): SimpleTopicMessage {
        var topic: String? = null
        var sessionId: String? = null
        var operation: Operation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key. Keys may
            // arrive in any order, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> topic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic", "tc", reader)
                1 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId", "sid",
                        reader)
                2 -> operation = operationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operation", "op",
                        reader)
                -1 -> {
                    // Unknown keys are consumed together with their values, so the loop moves past
                    // them without failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that never appeared throws a missing-property error here, after the whole object
        // has been read; an explicit null has already thrown inside the loop.
        return SimpleTopicMessage(
            topic = topic ?: throw Util.missingProperty("topic", "tc", reader),
            sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sid", reader),
            operation = operation ?: throw Util.missingProperty("operation", "op", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SimpleTopicMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the fixed order tc, sid, op, and none is omitted.
        writer.beginObject()
        writer.name("tc")
        stringAdapter.toJson(writer, value.topic)
        writer.name("sid")
        stringAdapter.toJson(writer, value.sessionId)
        writer.name("op")
        operationAdapter.toJson(writer, value.operation)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SimpleTopicMessage").append(')')
    }
}

/*
 * Reads and writes ServerMessage as a JSON object with short keys, handing each field's value to
 * an adapter obtained from Moshi. Reading collects fields into local nullable variables in
 * whatever order the keys arrive, skips unknown keys, and builds the message only after the object
 * closes. Writing emits all seven keys in a fixed order.
 */
package com.evtetec.fastcast.messages.incoming

import com.evtetec.fastcast.messages.Operation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServerMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServerMessage>() {
    /**
     * The position of each name in this list is the index selectName returns, so the when branches
     * below depend on this exact order; -1 means the key matched none of them.
     */
    private val options = JsonReader.Options.of("op", "rc", "sid", "mid", "tc", "pl", "hbi")
    private val operationAdapter = moshi.adapter<Operation>(Operation::class.java, emptySet(), "operation")
    private val responseCodeAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "responseCode")
    /**
     * One String adapter serves sessionId, topic and payload, and the Long adapter on the next
     * line serves both messageId and heartbeatTimeoutSeconds.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "sessionId")
    private val longAdapter = moshi.adapter<Long>(Long::class.javaObjectType, emptySet(), "messageId")

    override fun fromJson(reader: JsonReader): ServerMessage {
        var operation: Operation? = null
        var responseCode: Int? = null
        var sessionId: String? = null
        var messageId: Long? = null
        var topic: String? = null
        var payload: String? = null
        var heartbeatTimeoutSeconds: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                // Only op is required: an explicit null throws here, and a missing key throws when
                // the message is built; a repeated key keeps its last value.
                0 -> operation = operationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operation", "op", reader)
                1 -> responseCode = responseCodeAdapter.fromJson(reader)
                2 -> sessionId = stringAdapter.fromJson(reader)
                3 -> messageId = longAdapter.fromJson(reader)
                4 -> topic = stringAdapter.fromJson(reader)
                5 -> payload = stringAdapter.fromJson(reader)
                6 -> heartbeatTimeoutSeconds = longAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ServerMessage(
                operation = operation ?: throw Util.missingProperty("operation", "op", reader),
                responseCode = responseCode,
                sessionId = sessionId,
                messageId = messageId,
                topic = topic,
                payload = payload,
                heartbeatTimeoutSeconds = heartbeatTimeoutSeconds,
            )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ServerMessage?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("op")
        operationAdapter.toJson(writer, value_.operation)
        writer.name("rc")
        // Optional fields are written even when null, so each key always appears in the output.
        responseCodeAdapter.toJson(writer, value_.responseCode)
        writer.name("sid")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("mid")
        longAdapter.toJson(writer, value_.messageId)
        writer.name("tc")
        stringAdapter.toJson(writer, value_.topic)
        writer.name("pl")
        stringAdapter.toJson(writer, value_.payload)
        writer.name("hbi")
        longAdapter.toJson(writer, value_.heartbeatTimeoutSeconds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServerMessage)"
}

/*
 * Reads and writes WebSocketServerDetails as JSON, with keys ip, securePort and token that match
 * the property names. A String adapter handles ip and token, and an int adapter handles
 * securePort. Reading ignores unknown keys and requires all three keys with non-null values;
 * writing emits all three in a fixed order.
 */
package com.evtetec.fastcast.serverdetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WebSocketServerDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebSocketServerDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ip", "securePort", "token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "ip")

    /**
     * It is looked up with the primitive int class, so the JSON value must fit an Int; for
     * example, 443 is accepted while 1.5 fails.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet<Annotation>(),
        "securePort")

    override fun fromJson(reader: JsonReader): WebSocketServerDetails {
        var ip: String? = null
        var securePort: Int? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ip", "ip", reader)
                // A JSON null for securePort throws at once rather than leaving the field unset,
                // because the property is a non-null Int.
                1 -> securePort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("securePort", "securePort",
                        reader)
                2 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each key missing from the object throws a missing-property error that names both the
        // property and its JSON key.
        return WebSocketServerDetails(
            ip = ip ?: throw Util.missingProperty("ip", "ip", reader),
            securePort = securePort ?: throw Util.missingProperty("securePort", "securePort", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WebSocketServerDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ip")
        stringAdapter.toJson(writer, value.ip)
        writer.name("securePort")
        intAdapter.toJson(writer, value.securePort)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("WebSocketServerDetails").append(')')
    }
}

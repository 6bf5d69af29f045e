/*
 * Reads and writes Url as a flat object with the string keys scheme, host and path, all required
 * and non-null, and one string adapter from Moshi handles all three. Reading takes keys in any
 * order, keeps the last value of a repeated key, skips unknown keys, and checks for missing keys
 * only after the object closes. Writing always emits the keys in the order scheme, host, path.
 */
package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UrlJsonAdapter(moshi: Moshi) : JsonAdapter<Url>() {
    /**
     * The indices 0, 1 and 2 in the when below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("scheme", "host", "path")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "scheme")

    override fun fromJson(reader: JsonReader): Url {
        reader.beginObject()
        var scheme: String? = null
        var host: String? = null
        var path: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> scheme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheme",
                        "scheme", reader)
                1 -> host = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host",
                        "host", reader)
                2 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path",
                        "path", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so an object holding only path reports
        // scheme as missing, not host.
        return Url(
                scheme = scheme ?: throw Util.missingProperty("scheme", "scheme", reader),
                host = host ?: throw Util.missingProperty("host", "host", reader),
                path = path ?: throw Util.missingProperty("path", "path", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Url?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("scheme")
        stringAdapter.toJson(writer, value_.scheme)
        writer.name("host")
        stringAdapter.toJson(writer, value_.host)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.endObject()
    }

    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Url").append(')')
    }
}

/*
 * Reads and writes RequestTypeContainer as an object with one key, type, whose value the
 * HttpMethod adapter taken from Moshi parses. The property actual maps to the key type, and errors
 * name both actual_ and type. Unknown keys are skipped.
 */
package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestTypeContainerJsonAdapter(moshi: Moshi) : JsonAdapter<RequestTypeContainer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val typeAdapter: JsonAdapter<HttpMethod> = moshi.adapter(HttpMethod::class.java,
            emptySet(), "actual")

    override fun fromJson(reader: JsonReader): RequestTypeContainer {
        reader.beginObject()
        var actual: HttpMethod? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> actual = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actual_",
                        "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"type": "GET"}, actual becomes HttpMethod.GET; with {}, it stays null and
        // missingProperty is thrown, naming actual_ and type.
        return RequestTypeContainer(
                actual = actual ?: throw Util.missingProperty("actual_", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequestTypeContainer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.actual)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RequestTypeContainer").append(')')
    }
}

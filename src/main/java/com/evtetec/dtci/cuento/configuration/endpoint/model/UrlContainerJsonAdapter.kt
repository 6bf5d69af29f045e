/*
 * Reads and writes UrlContainer as an object with one key, components, whose value is a nested Url
 * object handled by the Url adapter taken from Moshi. Unknown keys are skipped. A missing or null
 * components value throws, naming the property actual_ and the key components.
 */
package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UrlContainerJsonAdapter(moshi: Moshi) : JsonAdapter<UrlContainer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("components")
    private val urlAdapter: JsonAdapter<Url> = moshi.adapter(Url::class.java, emptySet(),
        "actual")

    override fun fromJson(reader: JsonReader): UrlContainer {
        reader.beginObject()
        var actual: Url? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> actual = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actual_",
                    "components", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"components": {...}}, urlAdapter parses the nested object whole before the loop
        // goes on; with {}, actual stays null and this throws.
        return UrlContainer(
            actual = actual ?: throw Util.missingProperty("actual_", "components", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UrlContainer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("components")
        urlAdapter.toJson(writer, value_.actual)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("UrlContainer").append(')')
    }
}

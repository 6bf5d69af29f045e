/*
 * Reads and writes a PodcastHeroComponent as a JSON object with two required keys, "type" and
 * "data". fromJson walks the object's names, sends "type" to the String adapter and "data" to the
 * PodcastHero adapter, and builds the component only after the closing brace. toJson writes both
 * keys in that order.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PodcastHeroComponentJsonAdapter(moshi: Moshi) : JsonAdapter<PodcastHeroComponent>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "data")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")
    private val heroAdapter: JsonAdapter<PodcastHero> =
        moshi.adapter(PodcastHero::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): PodcastHeroComponent {
        reader.beginObject()
        var type: String? = null
        var data: PodcastHero? = null
        while (reader.hasNext()) {
            // selectName gives the index of the name in options (0 for "type", 1 for "data") or -1
            // for any other name, whose value is then skipped. A repeated key overwrites the
            // earlier value.
            when(reader.selectName(options)) {
                0 -> type =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> data =
                    heroAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both presence checks run after endObject, so a missing key is reported only once the
        // whole object has been consumed.
        return PodcastHeroComponent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PodcastHeroComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        heroAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(42)
            .append("GeneratedJsonAdapter(").append("PodcastHeroComponent").append(')')
            .toString()
}

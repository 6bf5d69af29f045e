/*
 * Moshi adapter that reads and writes ShowEntityResponse as a JSON object with one required "show"
 * key. The nested value is handed to a Show adapter taken from the Moshi instance. Reading skips
 * unknown keys and throws when "show" is null or absent; writing refuses a null response.
 */
package com.evtetec.abcnews.entity.shows.api.unison

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ShowEntityResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShowEntityResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("show")

    /**
     * The "show" argument is the field name Moshi uses in this adapter's error messages.
     */
    private val showAdapter: JsonAdapter<Show?> = moshi.adapter(Show::class.java, emptySet(),
        "show")

    override fun fromJson(reader: JsonReader): ShowEntityResponse {
        var show: Show? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "show" and -1 for any other key. If "show" appears twice, the
            // later value wins.
            when (reader.selectName(options)) {
                0 -> show = showAdapter.fromJson(reader) ?: throw Util.unexpectedNull("show", "show",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is reported only here, after the whole object has been read.
        return ShowEntityResponse(
            show = show ?: throw Util.missingProperty("show", "show", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShowEntityResponse?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("show")
        showAdapter.toJson(writer, value_.show)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) {
           append("GeneratedJsonAdapter(").append("ShowEntityResponse").append(')')
        }
}

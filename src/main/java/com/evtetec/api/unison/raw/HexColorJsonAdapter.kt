/*
 * Converts HexColor to and from a two-key JSON object. fromJson reads light and dark in any order,
 * skips other keys, and requires light to be present and non-null. toJson writes both keys and
 * passes a null dark on to its adapter.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HexColorJsonAdapter(moshi: Moshi) : JsonAdapter<HexColor>() {
    private val options: JsonReader.Options = JsonReader.Options.of("light", "dark")
    private val lightAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "light")
    private val darkAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "dark")

    override fun fromJson(reader: JsonReader): HexColor {
        var light: String? = null
        var dark: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for light fails immediately, while an absent light is caught only
                // when the object is built.
                0 -> light = this.lightAdapter.fromJson(reader) ?: throw Util.unexpectedNull("light", "light", reader)
                1 -> dark = this.darkAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only light "#fff" gives HexColor("#fff", null), while one with
        // only dark throws missingProperty for light.
        return HexColor(light ?: throw Util.missingProperty("light", "light", reader), dark)
    }

    override fun toJson(writer: JsonWriter, value_: HexColor?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("light")
        this.lightAdapter.toJson(writer, value_.light)
        writer.name("dark")
        this.darkAdapter.toJson(writer, value_.dark)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HexColor)"
}

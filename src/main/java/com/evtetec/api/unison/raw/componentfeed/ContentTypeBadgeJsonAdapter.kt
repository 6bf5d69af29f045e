/*
 * Converts ContentTypeBadge to and from a JSON object holding one "icon" key, handing the string
 * itself to an adapter taken from Moshi. fromJson keeps only "icon" and skips everything else,
 * while toJson always writes that key back.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ContentTypeBadgeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentTypeBadge>() {
    /**
     * selectName returns the position of a name in this list, so index 0 in fromJson must stay
     * paired with "icon".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "icon")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("ContentTypeBadge").append(')')
        }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ContentTypeBadge {
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched names give -1 and are skipped along with their whole value. A missing
            // "icon" leaves null, and a repeated one keeps its last value.
            when (reader.selectName(options)) {
                0 -> icon = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return                 ContentTypeBadge(
            icon = icon
                )

    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, `value`: ContentTypeBadge?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }
}

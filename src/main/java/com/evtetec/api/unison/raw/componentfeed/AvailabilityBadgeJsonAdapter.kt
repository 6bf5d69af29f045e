/*
 * Converts AvailabilityBadge to and from JSON objects using one shared nullable-string adapter for
 * both keys. fromJson fills the two fields from "icon" and "title" in any order, leaving missing
 * ones null and skipping unknown keys. toJson writes both keys in a fixed order and rejects a null
 * badge.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AvailabilityBadgeJsonAdapter(moshi: Moshi) : JsonAdapter<AvailabilityBadge>() {
    /**
     * selectName returns 0 for "icon", 1 for "title" and -1 otherwise, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "title")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "icon")

    override fun fromJson(reader: JsonReader): AvailabilityBadge {
        var icon: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> icon = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    // Consuming both the name and its value keeps the reader aligned on the next
                    // key, even when the skipped value is a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AvailabilityBadge(
            icon = icon,
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, value_: AvailabilityBadge?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "AvailabilityBadge" + ")")
    }
}

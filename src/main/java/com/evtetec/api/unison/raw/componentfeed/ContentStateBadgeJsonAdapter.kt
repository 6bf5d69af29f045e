/*
 * Converts ContentStateBadge to and from JSON with Moshi, using a one-entry name table and a
 * String? delegate for icon. fromJson ignores every other key, so `{}` or an object with only
 * unknown keys gives icon = null. toJson always writes the icon key and rejects a null badge.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentStateBadgeJsonAdapter(moshi: Moshi) : JsonAdapter<ContentStateBadge>() {
    private val options: JsonReader.Options = JsonReader.Options.of("icon")

    private val iconAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "icon")

    override fun fromJson(reader: JsonReader): ContentStateBadge {
        reader.beginObject()
        var icon: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is "icon", the only entry in options. Every other key gets -1 and is
                // skipped.
                0 -> icon = iconAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the "icon" key was absent or null, icon stays null.
        return ContentStateBadge(
                icon = icon
        )
    }

    /**
     * A null badge throws. Callers that need to write a null badge must wrap this adapter in
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ContentStateBadge?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 39 is 21 for "GeneratedJsonAdapter(", 17 for "ContentStateBadge" and 1
        // for ")".
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("ContentStateBadge").append(')')
        }
    }
}

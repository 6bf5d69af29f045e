/*
 * Reads and writes Blog.Attributes as a JSON object with two optional, nullable keys, "icon" and
 * "mediaAspectRatio". Missing keys leave the field null and unknown keys are skipped, so no mask
 * or reflective constructor is needed.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Badge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Blog_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<Blog.Attributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "mediaAspectRatio")
    private val badgeAdapter: JsonAdapter<Badge?> = moshi.adapter(Badge::class.java,
        emptySet(), "icon")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "mediaAspectRatio")

    override fun fromJson(reader: JsonReader): Blog.Attributes {
        var icon: Badge? = null
        // Holds the "mediaAspectRatio" value under a different local name.
        var aspectRatio: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> icon = badgeAdapter.fromJson(reader)
                1 -> aspectRatio = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any subset of the two keys, including none, yields an object; an empty JSON object gives
        // both fields null.
        return Blog.Attributes(
            icon = icon,
            mediaAspectRatio = aspectRatio
        )
    }

    /**
     * A null Attributes throws; otherwise both names go to the writer, null values included.
     */
    override fun toJson(writer: JsonWriter, value_: Blog.Attributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        badgeAdapter.toJson(writer, value_.icon)
        writer.name("mediaAspectRatio")
        stringAdapter.toJson(writer, value_.mediaAspectRatio)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"Blog.Attributes"})"
    }

}

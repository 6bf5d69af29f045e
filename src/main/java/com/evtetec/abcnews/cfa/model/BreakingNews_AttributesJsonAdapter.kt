/*
 * Converts BreakingNews.Attributes to and from a JSON object holding a single optional icon, which
 * is passed to Moshi's Badge adapter for reading and writing.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Badge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class BreakingNews_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<BreakingNews.Attributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("icon")
    private val badgeAdapter: JsonAdapter<Badge> = moshi.adapter(Badge::class.java, emptySet(), "icon")

    override fun toString(): String {
        return "GeneratedJsonAdapter(BreakingNews.Attributes)"
    }

    override fun fromJson(reader: JsonReader): BreakingNews.Attributes {
        var icon: Badge? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // icon is optional: an absent key, a null value or an empty object all give
                // Attributes(null), and other keys are skipped.
                0 -> icon = this.badgeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BreakingNews.Attributes(icon)
    }

    override fun toJson(writer: JsonWriter, value: BreakingNews.Attributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        badgeAdapter.toJson(writer, value.icon)
        writer.endObject()
    }
}

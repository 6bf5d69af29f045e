/*
 * Converts ProgramEntry to and from a JSON object with keys "id", "title", "badge" and
 * "detailTags". Every field is nullable, so fromJson has no required-key checks: any of the four
 * keys may be missing, and {} yields an entry with all fields null. One String adapter serves both
 * id and title. toJson writes the four keys in the same order as options.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.componentfeed.DetailTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProgramEntryJsonAdapter(moshi: Moshi) : JsonAdapter<ProgramEntry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "badge",
            "detailTags")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val badgeAdapter: JsonAdapter<Badge> =
            moshi.adapter(Badge::class.java, emptySet(), "badge")
    private val detailTagsAdapter: JsonAdapter<List<DetailTag>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    DetailTag::class.java), emptySet(), "detailTags")

    override fun fromJson(reader: JsonReader): ProgramEntry {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var badge: Badge? = null
        var detailTags: List<DetailTag>? = null
        while (reader.hasNext()) {
            // selectName maps "id" to 0 through "detailTags" to 3, following their order in
            // options. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> badge = badgeAdapter.fromJson(reader)
                3 -> detailTags = detailTagsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProgramEntry(
            id = id, title = title, badge = badge,
            detailTags = detailTags
        )
    }

    /**
     * toJson refuses a null value outright rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ProgramEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("badge")
        badgeAdapter.toJson(writer, value_.badge)
        writer.name("detailTags")
        detailTagsAdapter.toJson(writer, value_.detailTags)
        writer.endObject()
    }


    /**
     * Capacity 34 is the exact length: 21 for "GeneratedJsonAdapter(", 12 for "ProgramEntry" and 1
     * for ")".
     */
    override fun toString(): String = StringBuilder(34)
            .append("GeneratedJsonAdapter(")
            .append("ProgramEntry")
            .append(')')
            .toString()
}

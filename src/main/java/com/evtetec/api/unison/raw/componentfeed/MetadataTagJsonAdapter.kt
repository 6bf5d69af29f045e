/*
 * Serializes MetadataTag as a JSON object of action, category and title. The nested action goes to
 * an Action adapter, and both strings go to one shared String adapter. fromJson matches keys by
 * index and skips the rest, while toJson writes all three keys in that order.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class MetadataTagJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MetadataTag>() {
    /**
     * Indexes 0, 1 and 2 here match the when branches, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "category", "title")

    private val actionAdapter: JsonAdapter<Action?> = moshi.adapter<Action?>(Action::class.java,
        emptySet(), "action")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "category")

    /**
     * Capacity 33 equals 21 characters of "GeneratedJsonAdapter(", 11 of "MetadataTag" and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("MetadataTag").append(')')
        }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MetadataTag {
        var action: Action? = null
        var category: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Given {"title":"a","extra":1,"category":"b"}, title and category are set, extra is
            // skipped and action stays null.
            when (reader.selectName(options)) {
                0 -> action = actionAdapter.fromJson(reader)
                1 -> category = stringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return                 MetadataTag(
            action = action,
            category = category,
            title = title
                )

    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, `value`: MetadataTag?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether null fields appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}

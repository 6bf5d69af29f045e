/*
 * Converts ArticleEmbedResource to and from a JSON object keyed "title" and "action". fromJson
 * walks the object once and matches each key against options. It decodes each value with the one
 * nullable string adapter and drops unknown keys. toJson writes both keys in fixed order and
 * passes each value, null or not, to that adapter.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ArticleEmbedResourceJsonAdapter(moshi: Moshi
    ) : JsonAdapter<ArticleEmbedResource>() {
    /**
     * The index order here fixes the when branches below: 0 is title and 1 is action.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "action")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "title")

    
    override fun fromJson(reader: JsonReader): ArticleEmbedResource {
        var title: String? = null
        var action: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its last value, and an absent key leaves the field null.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> action = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ArticleEmbedResource(
            title = title,
            action = action
        )
    }
    
    override fun toJson(writer: JsonWriter, value: ArticleEmbedResource?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.endObject()
    }
    
    /**
     * Capacity 42 is the exact length: 21 characters of prefix, 20 for the name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ArticleEmbedResource")
            .append(')')
    }
}

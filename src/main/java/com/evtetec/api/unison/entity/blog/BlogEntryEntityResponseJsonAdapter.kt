/*
 * Reads and writes BlogEntryEntityResponse as a JSON object whose only known key, "blogEntry", is
 * handled by Moshi's adapter for BlogEntry. That key must be present and must not be null, and
 * every other key is skipped while reading. Writing emits just the "blogEntry" key.
 */
package com.evtetec.api.unison.entity.blog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BlogEntryEntityResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlogEntryEntityResponse>() {

    /**
     * Only one name is listed, so selectName returns 0 for "blogEntry" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("blogEntry")

    private val blogEntryAdapter: JsonAdapter<BlogEntry> = moshi.adapter<BlogEntry>(BlogEntry::class.java,
            emptySet(), "blogEntry")

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("BlogEntryEntityResponse")
            .append(')') }

    override fun fromJson(reader: JsonReader): BlogEntryEntityResponse {
        var blogEntry: BlogEntry? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, while a missing key fails
                // only after endObject with missingProperty.
                0 -> blogEntry = blogEntryAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("blogEntry", "blogEntry",
                        reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName consumes it before
                    // skipValue drops the whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BlogEntryEntityResponse(
            blogEntry = blogEntry ?: throw Util.missingProperty("blogEntry",
                    "blogEntry", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BlogEntryEntityResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap " +
                  "in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("blogEntry")
        blogEntryAdapter.toJson(writer, value.blogEntry)
        writer.endObject()
    }
}

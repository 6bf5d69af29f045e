/*
 * Converts Print to and from a JSON object with a single pages key, delegating the list itself to
 * a List<Page> adapter obtained from Moshi. Reading tolerates a missing pages key by falling back
 * to Print's default, but it rejects an explicit null.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PrintJsonAdapter(moshi: Moshi) : JsonAdapter<Print>() {

    private val options: JsonReader.Options = JsonReader.Options.of("pages")

    private val pagesAdapter: JsonAdapter<List<Page>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Page::class.java),
        emptySet(), "pages")

    override fun fromJson(reader: JsonReader): Print? {
        var pages: List<Page>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws rather than falling back to the empty default.
                    pages = pagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pages",
                        "pages", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // pages stays null only when the key never appeared, so {} gives Print(pages = []) through
        // the constructor default.
        if (pages == null)
            return Print()

        return Print(pages)
    }

    override fun toJson(writer: JsonWriter, value_: Print?) {
        // Null input fails before the object is opened.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pages")
        pagesAdapter.toJson(writer, value_.pages)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Print)"
    }
}

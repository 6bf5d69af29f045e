/*
 * Converts Page to and from JSON, reading the single panels name and writing it back.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Page. A missing "panels" gives the empty default; an explicit null is
 * rejected.
 */
class PageJsonAdapter(moshi: Moshi) : JsonAdapter<Page>() {

    private val options: JsonReader.Options = JsonReader.Options.of("panels")

    private val panelsAdapter: JsonAdapter<List<Panel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Panel::class.java),
        emptySet(), "panels")

    /**
     * Declared nullable as the base adapter allows, but every path returns a Page or throws.
     */
    override fun fromJson(reader: JsonReader): Page? {
        var panels: List<Panel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "panels": null fails here, unlike an absent name.
                    panels = panelsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("panels",
                        "panels", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // No panels name was seen, so Page() supplies its default: {} gives a page with no panels,
        // while {"panels": []} takes the line below with the list it read.
        if (panels == null)
            return Page()

        return Page(panels)
    }

    override fun toJson(writer: JsonWriter, value_: Page?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("panels")
        // The list is non-null, so toJson always writes a panels array.
        panelsAdapter.toJson(writer, value_.panels)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Page)"
    }
}

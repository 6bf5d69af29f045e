/*
 * Converts InlineWebViewData to and from a JSON object whose five keys are all optional. Reading
 * leaves any absent or null key as null and skips unknown keys, so it never throws for a missing
 * property. Writing emits all five keys in declaration order, taking each value from the adapter
 * for its type.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Size
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class InlineWebViewDataJsonAdapter(moshi: Moshi) : JsonAdapter<InlineWebViewData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "html", "url", "ratio", "size")

    /**
     * This single adapter is shared by id, html, url and ratio, since all four fields have the
     * same nullable String type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val sizeAdapter: JsonAdapter<Size> = moshi.adapter(Size::class.java, emptySet(), "size")

    override fun toString(): String = "GeneratedJsonAdapter(InlineWebViewData)"

    override fun fromJson(reader: JsonReader): InlineWebViewData {
        reader.beginObject()
        var id: String? = null
        var html: String? = null
        var url: String? = null
        var ratio: String? = null
        var size: Size? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Branch numbers are the positions of the names in options; a key that appears
                // twice keeps its last value.
                0 -> id = stringAdapter.fromJson(reader)
                1 -> html = stringAdapter.fromJson(reader)
                2 -> url = stringAdapter.fromJson(reader)
                3 -> ratio = stringAdapter.fromJson(reader)
                4 -> size = sizeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field may be null here, so an empty JSON object yields an instance with all five
        // fields null.
        return InlineWebViewData(
            id = id,
            html = html,
            url = url,
            ratio = ratio,
            size = size
        )
    }

    /**
     * Null field values are passed to the field adapters as they are rather than skipped, so all
     * five keys are named on every write.
     */
    override fun toJson(writer: JsonWriter, value_: InlineWebViewData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("html")
        stringAdapter.toJson(writer, value_.html)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("ratio")
        stringAdapter.toJson(writer, value_.ratio)
        writer.name("size")
        sizeAdapter.toJson(writer, value_.size)
        writer.endObject()
    }
}

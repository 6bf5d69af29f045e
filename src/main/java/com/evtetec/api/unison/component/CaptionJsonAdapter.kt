/*
 * Converts a Caption to and from a JSON object with keys plaintext, links and styling, all
 * optional. Reading makes one pass, skips unknown keys, and leaves any missing or null field as
 * null, so an empty object {} yields a Caption with three null fields. Writing always names all
 * three keys in the same order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.FormattedTextSpanStyle
import com.evtetec.api.unison.raw.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CaptionJsonAdapter(moshi: Moshi) : JsonAdapter<Caption>() {

    private val options = JsonReader.Options.of("plaintext", "links", "styling")
    /**
     * The key actually read is "plaintext" from options; "plainText" here names the property and
     * does not change which key is matched.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "plainText")
    /**
     * Both list adapters are built from parameterized List types so each element is parsed by
     * Moshi's adapter for Link or FormattedTextSpanStyle.
     */
    private val linksAdapter: JsonAdapter<List<Link>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Link::class.java),
        emptySet<Annotation>(), "links"
    )
    private val stylingAdapter: JsonAdapter<List<FormattedTextSpanStyle>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FormattedTextSpanStyle::class.java),
        emptySet<Annotation>(), "styling"
    )

    override fun fromJson(reader: JsonReader): Caption {
        reader.beginObject()
        var plainText: String? = null
        var links: List<Link>? = null
        var styling: List<FormattedTextSpanStyle>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> plainText = stringAdapter.fromJson(reader)
                1 -> links = linksAdapter.fromJson(reader)
                2 -> styling = stylingAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are positional, so their order must follow Caption's constructor: plainText,
        // links, styling.
        return Caption(plainText, links, styling)
    }

    override fun toJson(writer: JsonWriter, value_: Caption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plaintext")
        stringAdapter.toJson(writer, value_.plainText)
        writer.name("links")
        linksAdapter.toJson(writer, value_.links)
        writer.name("styling")
        stylingAdapter.toJson(writer, value_.styling)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Caption)"
    }
}

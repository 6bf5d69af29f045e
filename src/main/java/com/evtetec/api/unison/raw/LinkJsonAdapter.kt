/*
 * Converts Link to and from a JSON object with the keys start, length and url. start and length
 * share one boxed Int adapter. url needs a Uri adapter that Moshi's built-in adapters don't
 * supply, so the Moshi passed in must have one registered or this constructor throws. Unknown keys
 * are skipped and absent keys stay null.
 */
package com.evtetec.api.unison.raw

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON moshi adapter to parse json to [Link]
 */
class LinkJsonAdapter(moshi: Moshi) : JsonAdapter<Link>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("start", "length", "url")

    /**
     * The boxed Int type allows null; this one adapter is used for both start and length.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "start"
    )

    private val uriAdapter: JsonAdapter<Uri?> = moshi.adapter(
        Uri::class.java,
        emptySet(),
        "url"
    )

    override fun fromJson(reader: JsonReader): Link {
        reader.beginObject()
        var start: Int? = null
        var length: Int? = null
        var url: Uri? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> start = nullableIntAdapter.fromJson(reader)
                1 -> length = nullableIntAdapter.fromJson(reader)
                // The Uri adapter decides how the JSON value becomes a Uri; this class only routes
                // the value to it.
                2 -> url = uriAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Link(
            start = start,
            length = length,
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, value_: Link?) {
        // Null values are refused; use nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        this.nullableIntAdapter.toJson(writer, value_.start)
        writer.name("length")
        this.nullableIntAdapter.toJson(writer, value_.length)
        writer.name("url")
        this.uriAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * The capacity of 26 is 21 chars of prefix, plus 4 for "Link", plus 1.
     */
    override fun toString(): String = StringBuilder(26).append("GeneratedJsonAdapter(")
        .append("Link").append(')')
        .toString()
}

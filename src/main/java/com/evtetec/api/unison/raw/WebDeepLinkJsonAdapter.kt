/*
 * Reads and writes WebDeepLink JSON with a single optional "link" key; no key is required, so an
 * empty object gives a WebDeepLink with a null link.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A [JsonAdapter] for [WebDeepLink] with [Moshi].
 */
internal class WebDeepLinkJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<WebDeepLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("link")

    private val linkAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "link")

    override fun toString(): String = "GeneratedJsonAdapter(${"WebDeepLink"})"

    override fun fromJson(reader: JsonReader): WebDeepLink {
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is stored as null without error, unlike the required keys in the
                // other adapters.
                0 -> link = linkAdapter.fromJson(reader)
                -1 -> {
                    // Any other key is skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "link" appears more than once, the last value read is kept.
        return WebDeepLink(link)
    }

    override fun toJson(writer: JsonWriter, value_: WebDeepLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        linkAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}

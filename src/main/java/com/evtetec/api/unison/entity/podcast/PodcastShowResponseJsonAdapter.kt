/*
 * Converts PodcastShowResponse to and from a JSON object with one required key, "podcast-show".
 * Its value is delegated to the PodcastShow adapter obtained from Moshi. Reading scans every key,
 * skips unknown ones, and builds the response only after endObject. Writing always emits exactly
 * that one key.
 */
package com.evtetec.api.unison.entity.podcast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PodcastShowResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PodcastShowResponse>() {
    /**
     * This is the hyphenated JSON name, not the Kotlin property name podcastShow. Index 0 in the
     * when below refers to it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("podcast-show")

    /**
     * This adapter is resolved from Moshi once at construction and reused for each read and write
     * of the nested show.
     */
    private val podcastShowAdapter: JsonAdapter<PodcastShow> = moshi.adapter<PodcastShow>(PodcastShow::class.java,
        emptySet(), "podcastShow")

    override fun fromJson(reader: JsonReader): PodcastShowResponse {
        var podcastShow: PodcastShow? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit null for "podcast-show" fails immediately. The error message reports
            // both the property name and the JSON name.
            when (reader.selectName(options)) {
                0 -> podcastShow = podcastShowAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("podcastShow", "podcast-show", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "podcast-show" key is only detected here, once the object is fully consumed.
        return PodcastShowResponse(
            podcastShow = podcastShow ?: throw Util.missingProperty("podcastShow", "podcast-show", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PodcastShowResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("podcast-show")
        podcastShowAdapter.toJson(writer, value.podcastShow)
        writer.endObject()
    }

    /**
     * The capacity is 21 + 19 + 1 = 41, matching the length of the final text exactly.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PodcastShowResponse").append(')')
    }
}

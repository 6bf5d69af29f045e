/*
 * Moshi adapter that converts BalanceOfPowerCongressional to and from JSON. fromJson reads keys
 * into nullable locals and skips unknown ones. It enforces the non-null properties in two ways: a
 * key present with JSON null fails at once through unexpectedNull, and a key never seen fails
 * after endObject through missingProperty. toJson writes every key in declaration order, including
 * null images or bottomText.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BalanceOfPowerCongressionalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BalanceOfPowerCongressional>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "images", "title",
        "bottomText", "results")

    /**
     * Used for both type and title; its type is non-null, yet fromJson still guards each result
     * with an explicit null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val listOfElectionImageAdapter: JsonAdapter<List<ElectionImage>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ElectionImage::class.java),
        emptySet(), "images")

    /**
     * A separate nullable adapter for bottomText, the only optional string, so a JSON null is kept
     * rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "bottomText")

    /**
     * Declared nullable even though results is required; the non-null rule is applied by the
     * checks in fromJson instead.
     */
    private val listOfCongressElectionResultAdapter: JsonAdapter<List<CongressElectionResult>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CongressElectionResult::class.java),
        emptySet(), "results")

    override fun fromJson(reader: JsonReader): BalanceOfPowerCongressional {
        reader.beginObject()
        var type: String? = null
        var images: List<ElectionImage>? = null
        var title: String? = null
        var bottomText: String? = null
        var results: List<CongressElectionResult>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                // Images are optional, so both a JSON null and an absent key leave this local
                // null.
                1 -> images = listOfElectionImageAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                3 -> bottomText = nullableStringAdapter.fromJson(reader)
                4 -> results = listOfCongressElectionResultAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("results", "results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a payload with type and title but no results key throws missingProperty for
        // results here, after the whole object has been consumed.
        return BalanceOfPowerCongressional(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            images = images,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            bottomText = bottomText,
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BalanceOfPowerCongressional?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("images")
        listOfElectionImageAdapter.toJson(writer, value.images)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("bottomText")
        nullableStringAdapter.toJson(writer, value.bottomText)
        writer.name("results")
        listOfCongressElectionResultAdapter.toJson(writer, value.results)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BalanceOfPowerCongressional)"
    }
}

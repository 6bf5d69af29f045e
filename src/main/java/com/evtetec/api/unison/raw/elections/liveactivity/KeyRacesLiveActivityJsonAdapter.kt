/*
 * Converts KeyRacesLiveActivity to and from JSON with Moshi. The constructor gets one delegate
 * adapter per field type from the supplied Moshi instance. fromJson reads the object's keys, in
 * any order, into local variables and builds the class only after the closing brace, so required
 * fields are checked once the whole object has been seen. toJson writes the four keys in a fixed
 * order and writes each key even when images is null.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class KeyRacesLiveActivityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KeyRacesLiveActivity>() {
    /**
     * selectName returns the position of a key in this list, so this order must match the branch
     * numbers in fromJson: type is 0 and results is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "images", "title",
        "results")

    /**
     * Shared by type and title; it may yield null, and fromJson turns that null into an error for
     * both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "type")

    private val imagesAdapter: JsonAdapter<List<ElectionImage>> =
        moshi.adapter<List<ElectionImage>>(Types.newParameterizedType(List::class.java,
        ElectionImage::class.java), emptySet(), "images")

    private val resultsAdapter: JsonAdapter<List<CongressElectionResult>> =
        moshi.adapter<List<CongressElectionResult>>(Types.newParameterizedType(List::class.java,
        CongressElectionResult::class.java), emptySet(), "results")

    override fun fromJson(reader: JsonReader): KeyRacesLiveActivity {
        var type: String? = null
        var images: List<ElectionImage>? = null
        var title: String? = null
        var results: List<CongressElectionResult>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                // images is the only field here that may be JSON null or absent; in either case it
                // stays null.
                1 -> images = imagesAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                3 -> results = resultsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
                        "results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed, because skipping only the name would leave its value
                    // to be read as the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A later duplicate key overwrites an earlier one, and a required key that was never seen
        // throws here, so an empty object fails on type first.
        return KeyRacesLiveActivity(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            images = images,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KeyRacesLiveActivity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("results")
        resultsAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    /**
     * The capacity 42 is the exact length of the result: 21 for the prefix, 20 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("KeyRacesLiveActivity").append(')')
    }
}

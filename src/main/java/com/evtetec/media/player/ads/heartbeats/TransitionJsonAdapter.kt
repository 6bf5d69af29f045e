/*
 * Reads and writes a Transition as a JSON object with "from" and "to" keys, both handled by one
 * shared ContentInfo adapter. Unlike ContentInfo's adapter there is no defaults path: both keys
 * are required, and a missing key or an explicit null throws. Unknown keys are skipped.
 */
package com.evtetec.media.player.ads.heartbeats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Code Gen for {@link Transition}
 */
class TransitionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Transition>() {
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to")
    /**
     * A single ContentInfo adapter serves both the from and the to value.
     */
    private val contentInfoAdapter: JsonAdapter<ContentInfo> =
        moshi.adapter<ContentInfo>(ContentInfo::class.java, emptySet(), "from")

    override fun fromJson(reader: JsonReader): Transition {
        reader.beginObject()
        var from: ContentInfo? = null
        var to: ContentInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last one in the object wins.
                0 -> from = contentInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "from", "from", reader
                )
                1 -> to = contentInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "to", "to", reader
                )
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is reported only after the whole object has been consumed.
        return Transition(from = from ?: throw Util.missingProperty("from", "from", reader),
                          to = to ?: throw Util.missingProperty("to", "to", reader))
    }

    override fun toJson(writer: JsonWriter, value: Transition?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Both properties are always written, in from then to order.
        writer.beginObject()
        writer.name("from")
        contentInfoAdapter.toJson(writer, value.from)
        writer.name("to")
        contentInfoAdapter.toJson(writer, value.to)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "Transition" + ")"
}

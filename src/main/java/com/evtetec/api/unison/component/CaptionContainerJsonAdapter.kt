/*
 * Maps a CaptionContainer to and from a JSON object whose only recognised key is caption; other
 * keys are skipped. The caption is required: an explicit null throws unexpectedNull during the
 * loop, and a missing key throws missingProperty after endObject.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CaptionContainerJsonAdapter(moshi: Moshi) : JsonAdapter<CaptionContainer>() {

    private val options = JsonReader.Options.of("caption")
    private val captionAdapter: JsonAdapter<Caption> =
        moshi.adapter(Caption::class.java, emptySet<Annotation>(), "caption")

    override fun fromJson(reader: JsonReader): CaptionContainer {
        reader.beginObject()
        var caption: Caption? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> caption = captionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("caption", "caption", reader)
            }
        }
        reader.endObject()
        // If caption appears more than once, the last value read is the one kept.
        return CaptionContainer(caption ?: throw Util.missingProperty("caption", "caption", reader))
    }

    /**
     * Writing mirrors reading and produces a one-key object; a null value_ is rejected rather than
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CaptionContainer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("caption")
        captionAdapter.toJson(writer, value_.caption)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CaptionContainer)"
    }
}

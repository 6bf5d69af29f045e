/*
 * Reads and writes a ScheduledAiring as a JSON object with "id", "title", "programTime" and
 * "attributes". fromJson stores each known key in a local, skips others, and calls the constructor
 * directly because no parameter needs a default filled in. id, title and programTime must be
 * present and non-null, while attributes may be absent or null. toJson writes the four keys in
 * that same order.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.evtetec.api.unison.raw.componentfeed.DetailTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ScheduledAiringJsonAdapter(moshi: Moshi) :
    JsonAdapter<ScheduledAiring>() {
    /**
     * Positions in this list are what selectName returns, matching the 0 to 3 branches of
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "programTime", "attributes")
    /**
     * A single String adapter serves both id and title.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val detailTagAdapter: JsonAdapter<DetailTag> =
        moshi.adapter(DetailTag::class.java, emptySet(), "programTime")
    /**
     * Typed as nullable, so a JSON null for attributes is kept rather than rejected.
     */
    private val attributesAdapter: JsonAdapter<Attributes?> =
        moshi.adapter(Attributes::class.java, emptySet(), "attributes")

    override fun toString(): String {
        // 37 is the exact length: 21 for the prefix, 15 for "ScheduledAiring" and 1 for ')'.
        return StringBuilder(37)
            .append("GeneratedJsonAdapter(")
            .append("ScheduledAiring")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): ScheduledAiring? {
        var idVal: String? = null
        var titleVal: String? = null
        var programTimeVal: DetailTag? = null
        var attrsVal: Attributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    idVal = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    titleVal = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    // A JSON null throws unexpectedNull here, whereas a missing key is only
                    // detected after the loop.
                    programTimeVal = detailTagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("programTime", "programTime", reader)
                }
                3 -> {
                    attrsVal = attributesAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Missing fields are checked in argument order, so with both id and title absent the error
        // names id.
        return ScheduledAiring(
            idVal ?: throw Util.missingProperty("id", "id", reader),
            titleVal ?: throw Util.missingProperty("title", "title", reader),
            programTimeVal ?: throw Util.missingProperty("programTime", "programTime", reader),
            attrsVal
        )
    }

    override fun toJson(writer: JsonWriter, value: ScheduledAiring?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("programTime")
        this.detailTagAdapter.toJson(writer, value.programTime)
        writer.name("attributes")
        this.attributesAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }
}

/*
 * Converts Lead to and from a JSON object with the keys immersive and entities. immersive goes
 * through a boxed Boolean adapter. entities goes through a list adapter whose ContentData element
 * adapter comes from the Moshi instance. Unknown keys are skipped, absent keys leave their field
 * null, and toJson always writes both keys.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LeadJsonAdapter(moshi: Moshi) : JsonAdapter<Lead>() {
    /**
     * Index 0 is immersive and index 1 is entities, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("immersive", "entities")

    /**
     * javaObjectType asks Moshi for the boxed Boolean adapter, which accepts JSON null, rather
     * than the primitive one.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "immersive"
    )

    private val listOfContentDataAdapter:
        JsonAdapter<List<ContentData>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ContentData::class.java),
        emptySet(),
        "entities"
    )

    override fun fromJson(reader: JsonReader): Lead {
        reader.beginObject()
        var immersive: Boolean? = null
        var entities: List<ContentData>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> immersive = booleanAdapter.fromJson(reader)
                1 -> entities = listOfContentDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Neither key is required, so an empty JSON object yields a Lead with both fields null.
        return Lead(
            immersive = immersive,
            entities = entities
        )
    }

    override fun toJson(writer: JsonWriter, value_: Lead?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("immersive")
        this.booleanAdapter.toJson(writer, value_.immersive)
        writer.name("entities")
        this.listOfContentDataAdapter.toJson(writer, value_.entities)
        writer.endObject()
    }

    /**
     * The capacity of 26 is 21 chars of prefix, plus 4 for "Lead", plus 1.
     */
    override fun toString(): String = StringBuilder(26).append("GeneratedJsonAdapter(")
        .append("Lead").append(')')
        .toString()
}

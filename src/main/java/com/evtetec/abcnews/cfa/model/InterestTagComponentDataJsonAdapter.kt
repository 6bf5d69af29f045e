/*
 * Converts between JSON objects and InterestTagComponentData with Moshi, using one String adapter
 * for all three keys: id, primaryText and subtype. Every field is nullable, so fromJson never
 * throws for a null or absent key. Such a field simply stays null, and unknown keys are skipped.
 * toJson writes the three keys in a fixed order and rejects a null value.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InterestTagComponentDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InterestTagComponentData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "primaryText", "subtype")

    /**
     * A single adapter serves all three fields because they share the String type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): InterestTagComponentData {
        var id: String? = null
        var primaryText: String? = null
        var subtype: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0, 1 or 2 following the order in options, or -1 for any other key.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                }
                1 -> {
                    primaryText = this.stringAdapter.fromJson(reader)
                }
                2 -> {
                    subtype = this.stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // If a key appears twice, the last value read wins, because each branch overwrites its
        // variable.
        return InterestTagComponentData(id, primaryText, subtype)
    }

    override fun toJson(writer: JsonWriter, value_: InterestTagComponentData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            this.stringAdapter.toJson(writer, value_.id)
            writer.name("primaryText")
            this.stringAdapter.toJson(writer, value_.primaryText)
            writer.name("subtype")
            this.stringAdapter.toJson(writer, value_.subtype)
            writer.endObject()
        }
    }

    override fun toString(): String {
        val sb = StringBuilder(46).append("GeneratedJsonAdapter(").append("InterestTagComponentData").append(')')
        return sb.toString()
    }
}

/*
 * Reads and writes OverrideTitle as a JSON object with the single optional key "plaintext".
 * Unknown keys are skipped, and both an absent key and an explicit null produce an OverrideTitle
 * whose plaintext is null. toJson always writes the key.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class OverrideTitleJsonAdapter(moshi: Moshi) : JsonAdapter<OverrideTitle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("plaintext")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "plaintext")

    override fun fromJson(reader: JsonReader): OverrideTitle {
        var plaintext: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key other than "plaintext" gets -1 and is skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> plaintext = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return OverrideTitle(
            plaintext = plaintext
        )
    }

    override fun toJson(writer: JsonWriter, value: OverrideTitle?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plaintext")
        stringAdapter.toJson(writer, value.plaintext)
        writer.endObject()
    }

    /**
     * Capacity 35 covers the 21-character prefix, the 13-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("OverrideTitle").append(')')
    }
}

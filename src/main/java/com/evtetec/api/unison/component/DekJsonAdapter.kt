/*
 * Reads and writes Dek as a JSON object with one nullable key, plaintext. Unknown keys are
 * skipped, a missing or null plaintext yields null, and toJson writes the key even when the value
 * is null, subject to the writer's serializeNulls setting.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * com.evtetec.api.unison.component.DekJsonAdapter
 *
 * Auto-generated JsonAdapter by Moshi for use in conjunction with [Dek]
 *
 */
public class DekJsonAdapter(moshi: Moshi) : JsonAdapter<Dek>() {
    private val options: JsonReader.Options = JsonReader.Options.of("plaintext")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "plaintext")

    public override fun toString(): String = buildString(25) { append("GeneratedJsonAdapter(")
        .append("Dek").append(')') }

    public override fun fromJson(reader: JsonReader): Dek {
        var plaintext: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated plaintext key overwrites the earlier value.
                0 -> plaintext = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No mask or reflective constructor is used, because plaintext has no default and accepts
        // null.
        return Dek(
            plaintext = plaintext
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Dek?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("plaintext")
        stringAdapter.toJson(writer, value_.plaintext)
        writer.endObject()
    }
}

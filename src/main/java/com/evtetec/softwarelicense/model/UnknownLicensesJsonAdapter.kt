/*
 * Reads and writes an UnknownLicenses as a JSON object with optional "name" and "url" strings,
 * sharing one nullable string adapter between them and skipping unknown keys.
 */
package com.evtetec.softwarelicense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnknownLicensesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnknownLicenses>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "url")

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(), "name")

    override fun fromJson(reader: JsonReader): UnknownLicenses {
        var name: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value.
                0 -> name = nameAdapter.fromJson(reader)
                1 -> url = nameAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no required fields, {"url":"u"} yields UnknownLicenses(null, "u"), and an empty
        // object gives two nulls.
        return UnknownLicenses(
            name,
            url
        )
    }

    /**
     * Rejects a null value; both keys are then written in the order name, url.
     */
    override fun toJson(writer: JsonWriter, value_: UnknownLicenses?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("url")
        nameAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the label length: 21 prefix characters, 15 for UnknownLicenses and one
        // parenthesis.
        return StringBuilder(37)
            .append("GeneratedJsonAdapter(").append("UnknownLicenses").append(')')
            .toString()
    }
}

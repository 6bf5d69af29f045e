package com.evtetec.softwarelicense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SpdxLicenseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpdxLicense>() {
    private val options: JsonReader.Options = JsonReader.Options.of("identifier",
            "name", "url")

    /**
     * Reused for identifier, name and url, since all three are nullable strings.
     */
    private val identifierAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(), "identifier")

    override fun fromJson(reader: JsonReader): SpdxLicense {
        var identifier: String? = null
        var name: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identifier = identifierAdapter.fromJson(reader)
                1 -> name = identifierAdapter.fromJson(reader)
                2 -> url = identifierAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so extra keys of any
                    // shape are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SpdxLicense(
            identifier,
            name,
            url
        )
    }

    /**
     * Rejects a null value; keys are then written in the same order as the option table.
     */
    override fun toJson(writer: JsonWriter, value_: SpdxLicense?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        identifierAdapter.toJson(writer, value_.identifier)
        writer.name("name")
        identifierAdapter.toJson(writer, value_.name)
        writer.name("url")
        identifierAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(33)
            .append("GeneratedJsonAdapter(").append("SpdxLicense").append(')')
            .toString()
    }
}

/*
 * Converts UserLocation to and from a JSON object with one required string key, zip. Unknown keys
 * are skipped while reading, an explicit null or missing zip throws, and writing emits only zip.
 */
package com.evtetec.api.unison.raw.weather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class UserLocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserLocation>() {
    override fun toString(): String =
            buildString(34) {
                append("GeneratedJsonAdapter(")
                append("UserLocation")
                append(')')
            }

    private val options: JsonReader.Options = JsonReader.Options.of("zip")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "zip")

    override fun fromJson(reader: JsonReader): UserLocation {
        var zip: String? = null
        reader.beginObject()
        // Repeated zip keys overwrite each other, so the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    zip = stringAdapter.fromJson(reader)
                    // This catches "zip": null; a missing key is caught after the loop instead.
                    if (zip == null) {
                        throw Util.unexpectedNull("zip", "zip",
                                reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"zip":"x","extra":1} skips extra and builds UserLocation with zip "x"; {}
        // throws a missing-property error.
        return UserLocation(
            zip = zip ?: throw Util.missingProperty("zip", "zip", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`:
        UserLocation?) {
        // Null input is rejected; callers that may pass null need the nullSafe() wrapper.
        if (`value`
                == null
        ) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zip")
        stringAdapter.toJson(writer, `value`.zip)
        writer.endObject()
    }
}

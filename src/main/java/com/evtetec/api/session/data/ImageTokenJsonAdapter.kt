/*
 * Converts `ImageToken` to and from a JSON object with the keys "token" and "expires_in".
 * `fromJson` matches each name by index against the options table. It parses the value with the
 * string or int adapter and skips unknown keys. It then builds the token only after the object is
 * closed. Both fields are mandatory: a JSON null throws as soon as it is read, and a missing key
 * throws after the loop. `toJson` writes the same two keys in the same order.
 */
package com.evtetec.api.session.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageToken>() {
    /**
     * Index 0 is "token" and index 1 is "expires_in", matching the branches of the `when` in
     * `fromJson`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "expires_in")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "expiresIn")

    override fun fromJson(reader: JsonReader): ImageToken? {
        var token: String? = null
        var expiresIn: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                }
                1 -> {
                    // `intAdapter` returns null only for a JSON null. That case is turned into an
                    // error here, so `expiresIn` can be null afterwards only if the key was never
                    // seen.
                    expiresIn = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn", "expires_in", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-key checks run here, after `endObject`. For example, {"token":"a"} reads cleanly
        // and then fails on `expiresIn`.
        return ImageToken(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImageToken?) {
        if (value_ == null) {
            // Nulls are rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("expires_in")
        intAdapter.toJson(writer, value_.expiresIn)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(32)
        sb.append("GeneratedJsonAdapter(").append("ImageToken").append(')')
        return sb.toString()
    }
}

/*
 * Converts DtciSessionAccount to and from a JSON object with the required fields id and origin.
 * fromJson collects each recognised field into a local, skips unknown keys, and builds the account
 * only after the closing brace. It throws when either field is absent or null. toJson writes both
 * fields in a fixed order.
 */
package com.evtetec.api.session.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DtciSessionAccountJsonAdapter(moshi: Moshi) : JsonAdapter<DtciSessionAccount>() {
    /**
     * selectName returns 0 for id, 1 for origin and -1 for any other key, so the when branches
     * follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "origin")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val originAdapter: JsonAdapter<IdentifierType> =
            moshi.adapter(IdentifierType::class.java, emptySet(), "origin")

    override fun fromJson(reader: JsonReader): DtciSessionAccount {
        var id: String? = null
        var origin: IdentifierType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected at once, while a repeated key simply overwrites the
                // earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> origin = originAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("origin",
                        "origin", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys surface here, after the whole object is consumed; for example, {"id":"a"}
        // fails on origin.
        return DtciSessionAccount(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                origin = origin ?: throw Util.missingProperty("origin", "origin",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DtciSessionAccount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("origin")
        originAdapter.toJson(writer, value_.origin)
        writer.endObject()
    }

    /**
     * Capacity 40 matches the result length: 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DtciSessionAccount").append(')')
    }
}

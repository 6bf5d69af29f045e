/*
 * Reads and writes Item as a JSON object with title and subtitle keys, passing both through one
 * shared String adapter from Moshi. fromJson consumes the whole object before it checks that both
 * fields arrived. Keys may come in any order, and unknown keys are skipped.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {

    private val options = JsonReader.Options.of("title", "subtitle")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")


    override fun fromJson(reader: JsonReader): Item? {
        reader.beginObject()
        var title: String? = null
        var subtitle: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull; a repeated key
                // overwrites the earlier value.
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> subtitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after endObject, and raise missingProperty for the
        // first absent field, checking title before subtitle.
        return Item(
            title ?: throw Util.missingProperty("title", "title", reader),
            subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Item?) {
        // Only non-null Items can be written; callers that need null output must wrap the adapter
        // with nullSafe.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(26) { append("GeneratedJsonAdapter(").append("Item").append(')') }
    }
}

/*
 * Converts between a JSON object with "type" and "data" keys and ShowHeroComponent. fromJson reads
 * the keys in any order, skips unknown ones and hands the data object to the ShowHero adapter that
 * Moshi supplies. It then fails if either key was absent or null. toJson writes type first and
 * then data.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Standard JSON adapter for data class [ShowHeroComponent].
 */
class ShowHeroComponentJsonAdapter(moshi: Moshi) : JsonAdapter<ShowHeroComponent>() {
    /**
     * Index 0 is "type" and index 1 is "data", and the when branches in fromJson use these
     * numbers.
     */
    private val options = JsonReader.Options.of("type", "data")
    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val dataAdapter: JsonAdapter<ShowHero> = moshi.adapter(ShowHero::class.java, emptySet(), "data")

    override fun toString(): String = StringBuilder(39).run {
        append("GeneratedJsonAdapter(").append("ShowHeroComponent").append(')')
        toString()
    }

    override fun fromJson(reader: JsonReader): ShowHeroComponent {
        var type: String? = null
        var data: ShowHero? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // With a two-name table, selectName can only return -1, 0 or 1, so this when needs no
            // else branch.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    // The nested adapter consumes the whole data object before the loop moves on
                    // to the next key.
                    data = dataAdapter.fromJson(reader)
                    if (data == null) {
                        // The first argument is the property name used in the error message, and
                        // the second is the JSON key.
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
            }
        }
        reader.endObject()

        // A null value was already rejected inside the loop, so null here can only mean the key
        // was absent from the object.
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (data == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        return ShowHeroComponent(type!!, data!!)
    }

    override fun toJson(writer: JsonWriter, value: ShowHeroComponent?): Unit = writer.run {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        beginObject()
        run {
            name("type")
            typeAdapter.toJson(this, value.type)
        }
        run {
            name("data")
            dataAdapter.toJson(this, value.data)
        }
        endObject()
    }
}

/*
 * Converts between JSON objects and ShowHero. fromJson matches "id", "background", "logo" and
 * "primaryText" by their position in the options table. It requires id and primaryText to be
 * present and non-null, and it lets background and logo stay null. toJson writes the four keys in
 * that same order. Two delegate adapters cover all four properties: one for strings and one for
 * Thumbnail.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Standard JSON adapter for data class [ShowHero].
 */
class ShowHeroJsonAdapter(moshi: Moshi) : JsonAdapter<ShowHero>() {
    private val options = JsonReader.Options.of("id", "background", "logo", "primaryText")
    /**
     * This one adapter decodes and encodes both id and primaryText.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * background and logo share this adapter because both are Thumbnail properties.
     */
    private val backgroundAdapter: JsonAdapter<Thumbnail> = moshi.adapter(Thumbnail::class.java, emptySet(), "background")

    override fun toString(): String = StringBuilder(30).run {
        append("GeneratedJsonAdapter(").append("ShowHero").append(')')
        toString()
    }

    override fun fromJson(reader: JsonReader): ShowHero {
        var id: String? = null
        var background: Thumbnail? = null
        var logo: Thumbnail? = null
        var primaryText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                // background and logo have no null check, so a JSON null or an absent key leaves
                // them null and ShowHero receives null for them.
                1 -> background = backgroundAdapter.fromJson(reader)
                2 -> logo = backgroundAdapter.fromJson(reader)
                3 -> {
                    // primaryText reuses the id adapter, and this explicit check is what makes a
                    // JSON null fail for it.
                    primaryText = idAdapter.fromJson(reader)
                    if (primaryText == null) {
                        throw Util.unexpectedNull("primaryText", "primaryText", reader)
                    }
                }
            }
        }
        reader.endObject()

        // A missing id is reported before a missing primaryText. For example, {"logo":null} fails
        // on id even though primaryText is also absent.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (primaryText == null) {
            throw Util.missingProperty("primaryText", "primaryText", reader)
        }
        return ShowHero(id!!, background, logo, primaryText!!)
    }

    /**
     * Each Thumbnail is written through the same shared adapter, under its own key.
     */
    override fun toJson(writer: JsonWriter, value: ShowHero?): Unit = writer.run {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        beginObject()
        run {
            name("id")
            idAdapter.toJson(this, value.id)
        }
        run {
            name("background")
            backgroundAdapter.toJson(this, value.background)
        }
        run {
            name("logo")
            backgroundAdapter.toJson(this, value.logo)
        }
        run {
            name("primaryText")
            idAdapter.toJson(this, value.primaryText)
        }
        endObject()
    }
}

/*
 * Converts between JSON objects and TopicHero for the id, thumbnail and primaryText keys.
 * secondaryText is marked @Transient in TopicHero, so it has no entry in the options table and is
 * never written. The constructor call leaves it at its default. fromJson requires id and
 * primaryText, allows thumbnail to be absent or null, and skips unknown keys. toJson writes the
 * three keys in table order.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Standard JSON adapter for data class [TopicHero].
 */
class TopicHeroJsonAdapter(moshi: Moshi) : JsonAdapter<TopicHero>() {
    /**
     * secondaryText is not in this table, so a "secondaryText" key in the input gets -1 and is
     * skipped like any unknown key.
     */
    private val options = JsonReader.Options.of("id", "thumbnail", "primaryText")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * This is a nullable Thumbnail adapter, and thumbnail has no null check in fromJson.
     */
    private val thumbnailAdapter: JsonAdapter<Thumbnail?> = moshi.adapter(Thumbnail::class.java, emptySet(), "thumbnail")

    override fun toString(): String = StringBuilder(31).run {
        append("GeneratedJsonAdapter(").append("TopicHero").append(')')
        toString()
    }

    override fun fromJson(reader: JsonReader): TopicHero {
        var id: String? = null
        var thumbnail: Thumbnail? = null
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
                1 -> thumbnail = thumbnailAdapter.fromJson(reader)
                2 -> {
                    // primaryText reuses the id adapter and needs its own null check to reject a
                    // JSON null.
                    primaryText = idAdapter.fromJson(reader)
                    if (primaryText == null) {
                        throw Util.unexpectedNull("primaryText", "primaryText", reader)
                    }
                }
            }
        }
        reader.endObject()

        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (primaryText == null) {
            throw Util.missingProperty("primaryText", "primaryText", reader)
        }
        // secondaryText is not passed, so every decoded TopicHero carries the constructor default
        // for it, whatever the input held.
        return TopicHero(id!!, thumbnail, primaryText!!)
    }

    /**
     * Only id, thumbnail and primaryText are written, so a secondaryText set on the value does not
     * survive a write followed by a read.
     */
    override fun toJson(writer: JsonWriter, value: TopicHero?): Unit = writer.run {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        beginObject()
        run {
            name("id")
            idAdapter.toJson(this, value.id)
        }
        run {
            name("thumbnail")
            thumbnailAdapter.toJson(this, value.thumbnail)
        }
        run {
            name("primaryText")
            idAdapter.toJson(this, value.primaryText)
        }
        endObject()
    }
}

/*
 * Maps a Podcast to and from a JSON object with keys "id", "title", "description" and "actions".
 * Only id is required: fromJson rejects a null or missing id, stores the other values as found and
 * skips unknown keys. The JSON key "description" is read into the local named body and passed to
 * the Podcast field description. toJson writes that field back under "description".
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Body
import com.evtetec.api.unison.raw.Actions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PodcastJsonAdapter(moshi: Moshi) : JsonAdapter<Podcast>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
            "actions")
    /**
     * id and title each get their own String adapter, though both are requested for the same type
     * with no annotations.
     */
    private val idAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")
    private val titleAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")
    private val bodyAdapter: JsonAdapter<Body> =
            moshi.adapter(Body::class.java, emptySet(), "description")
    private val actionsAdapter: JsonAdapter<Actions> =
            moshi.adapter(Actions::class.java, emptySet(), "actions")

    override fun fromJson(reader: JsonReader): Podcast {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var body: Body? = null
        var actions: Actions? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                // Unlike id, title has no null or presence check, so it can reach the constructor
                // as null.
                1 -> title = titleAdapter.fromJson(reader)
                2 -> body = bodyAdapter.fromJson(reader)
                3 -> actions = actionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The presence check for id runs after endObject, so the whole object is read before a
        // missing id is reported.
        return Podcast(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title,
            description = body,
            actions = actions
        )
    }

    override fun toJson(writer: JsonWriter, value_: Podcast?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("description")
        bodyAdapter.toJson(writer, value_.description)
        writer.name("actions")
        actionsAdapter.toJson(writer, value_.actions)
        writer.endObject()
    }

    /**
     * Capacity 29 matches the output length: 21 for "GeneratedJsonAdapter(", 7 for "Podcast" and 1
     * for ")".
     */
    override fun toString(): String = StringBuilder(29)
            .append("GeneratedJsonAdapter(")
            .append("Podcast")
            .append(')')
            .toString()
}

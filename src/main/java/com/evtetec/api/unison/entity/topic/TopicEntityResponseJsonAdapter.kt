/*
 * Converts TopicEntityResponse to and from a JSON object whose only required key is "topic". The
 * nested value is handled by the Topic adapter obtained from Moshi. Reading skips unknown keys and
 * checks for a missing topic after endObject. Writing emits the single key.
 */
package com.evtetec.api.unison.entity.topic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopicEntityResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopicEntityResponse>() {
    /**
     * The table holds one name, so selectName yields 0 for "topic" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topic")

    /**
     * The adapter is looked up from Moshi once, at construction, not on every call.
     */
    private val topicAdapter: JsonAdapter<Topic> = moshi.adapter<Topic>(Topic::class.java, emptySet(),
        "topic")

    override fun fromJson(reader: JsonReader): TopicEntityResponse {
        var topic: Topic? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated "topic" key replaces the earlier value. An explicit null fails
            // immediately.
            when (reader.selectName(options)) {
                0 -> topic = topicAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic", "topic",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object was read to its end without a "topic" key, so construction fails instead of
        // producing an empty response.
        return TopicEntityResponse(
            topic = topic ?: throw Util.missingProperty("topic", "topic", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TopicEntityResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topic")
        topicAdapter.toJson(writer, value.topic)
        writer.endObject()
    }

    /**
     * The capacity of 41 equals 21 + 19 + 1, the lengths of the appended pieces.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TopicEntityResponse").append(')')
    }
}

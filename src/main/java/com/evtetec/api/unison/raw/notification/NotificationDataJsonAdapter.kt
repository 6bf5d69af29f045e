/*
 * Reads and writes NotificationData as a JSON object, using one Moshi adapter per property, each
 * looked up once when this adapter is built. fromJson walks the keys in any order and matches them
 * through options. It collects the values in locals, then builds the data class, and it rejects a
 * null or absent id. toJson writes the four names in fixed order. Moshi finds this class by name
 * through the @JsonClass annotation on NotificationData.
 */
package com.evtetec.api.unison.raw.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationData>() {

    /**
     * selectName returns a key's index in this list, so this order must match branches 0 to 3 in
     * fromJson; any other key gives -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "endActivity",
            "content",
            "deeplink")

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id")

    private val endActivityAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "endActivity")

    /**
     * NotificationContent is an interface, so this depends on an adapter registered for it, such
     * as the factory from NotificationContentFactory's create.
     */
    private val contentAdapter: JsonAdapter<NotificationContent?> =
        moshi.adapter(
            NotificationContent::class.java,
            emptySet(),
            "content")

    private val deeplinkAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "deeplink")

    override fun fromJson(reader: JsonReader): NotificationData {
        var id: String? = null
        var endActivity: Boolean? = null
        var content: NotificationContent? = null
        var deeplink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                     // {"id": null} fails here with an unexpected-null error, while {} gets
                     // through the loop and fails at the return as a missing property.
                     id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                         reader)
                }

                1 -> endActivity = endActivityAdapter.fromJson(reader)
                2 -> {
                     content = contentAdapter.fromJson(reader)
                }

                3 -> deeplink = deeplinkAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationData(
            id =  id ?: throw Util.missingProperty("id", "id", reader),
            endActivity = endActivity,
            content =  content,
            deeplink =  deeplink,
            )
    }

    override fun toJson(writer: JsonWriter, value: NotificationData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("endActivity")
        endActivityAdapter.toJson(writer, value.endActivity)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.name("deeplink")
        deeplinkAdapter.toJson(writer, value.deeplink)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationData)"

}

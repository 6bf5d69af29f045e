/*
 * Converts MediaSchedule to and from a JSON object with the keys current and next, each handled by
 * a slot adapter that Moshi resolves. fromJson records which keys appeared in a mask. It builds
 * the result directly when both keys appeared, and otherwise through the cached default-arguments
 * constructor.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaScheduleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaSchedule>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("current", "next")

    private val slotAdapter: JsonAdapter<MediaScheduleSlot?> =
        moshi.adapter(MediaScheduleSlot::class.java, emptySet(), "current")

    @Volatile
    private var constructorRef: Constructor<MediaSchedule>? = null

    override fun fromJson(reader: JsonReader): MediaSchedule {
        var current: MediaScheduleSlot? = null
        var next: MediaScheduleSlot? = null
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    current = slotAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    next = slotAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // selectName returns -1 for an unknown key without consuming it, so both its
                    // name and its whole value, nested objects included, must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFFC means both low bits were cleared. With {"current":{...}} alone the mask is
        // 0xFFFFFFFD, so next falls back to its default null.
        if (mask == 0xFFFFFFFC.toInt()) {
            return MediaSchedule(current, next)
        }

        val ctor = constructorRef ?: MediaSchedule::class.java
            .getDeclaredConstructor(
                MediaScheduleSlot::class.java,
                MediaScheduleSlot::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            .also { constructorRef = it }

        return ctor.newInstance(current, next, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: MediaSchedule?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current")
        slotAdapter.toJson(writer, value.current)
        writer.name("next")
        slotAdapter.toJson(writer, value.next)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MediaSchedule)"
}

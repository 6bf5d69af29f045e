/*
 * Converts MediaScheduleSlot to and from a JSON object with the string keys id, start and end.
 * fromJson accepts the keys in any order, ignores other keys and tracks which known keys were
 * present in a bit mask. That mask decides between the plain constructor and the cached
 * default-arguments constructor. toJson always emits the three names in a fixed order.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaScheduleSlotJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaScheduleSlot>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "start", "end")

    /**
     * One string adapter is reused to read and write all three fields.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<MediaScheduleSlot>? = null

    override fun fromJson(reader: JsonReader): MediaScheduleSlot {
        var id: String? = null
        var start: String? = null
        var end: String? = null
        // Bits 1, 2 and 4 stand for id, start and end. A key that appears, even with a JSON null
        // value, clears its bit. Since every default here is null, both constructor paths give the
        // same field values.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    start = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    end = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // {"start":"s","end":"e"} gives -1 & ~2 & ~4 = 0xFFFFFFF9, which is not 0xFFFFFFF8, so id
        // is left to the default-arguments constructor.
        if (mask == 0xFFFFFFF8.toInt()) {
            return MediaScheduleSlot(
                id = id,
                start = start,
                end = end,
            )
        }

        // Looked up once with the extra int mask and marker parameters, then cached in
        // constructorRef for later calls that miss some key.
        val ctor = constructorRef ?: MediaScheduleSlot::class.java
            .getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            .also { constructorRef = it }

        return ctor.newInstance(id, start, end, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: MediaScheduleSlot?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the order id, start, end, independent of the order they were
        // read in.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("start")
        stringAdapter.toJson(writer, value.start)
        writer.name("end")
        stringAdapter.toJson(writer, value.end)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MediaScheduleSlot)"
}

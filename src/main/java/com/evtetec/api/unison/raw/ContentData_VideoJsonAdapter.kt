/*
 * Converts JSON objects to and from ContentData.Video for Moshi, using the keys "id" and "type".
 * fromJson reads both values in one pass and records in a bit mask whether "type" appeared. It
 * then builds the object through the ordinary constructor or through a defaults constructor found
 * by reflection and cached. Unknown keys are skipped and neither key is required.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentData_VideoJsonAdapter(moshi: Moshi) : JsonAdapter<ContentData.Video>() {
    /**
     * selectName returns the index in this list, so 0 means id and 1 means type; reordering the
     * names changes which branch handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Holds the defaults constructor after its first lookup; volatile so a stored value is seen by
     * other threads, though two first calls at once may each do the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<ContentData.Video>? = null

    override fun fromJson(reader: JsonReader): ContentData.Video {
        var id: String? = null
        var type: String? = null

        // A set bit asks for that parameter's default and bit 0x2 stands for type, so staying at
        // -1 means type was never read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed instead of the default.
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted parameter was read; otherwise the synthetic constructor fills in the defaults.
        if (mask == 0x2.inv()) {
            // For {"id":"a","type":"b"} the mask becomes -3, which equals 0x2.inv(), so no
            // defaults are needed.
            return ContentData.Video(
                    id = id,
                    type = type
            )
        } else {
            // For {"id":"a"} the mask stays -1, so type takes its default; the call passes both
            // values, the mask and a null marker argument.
            val localConstructor = constructorCache ?: ContentData.Video::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorCache = it
            }
            return localConstructor.newInstance(
                    id,
                    type,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContentData.Video?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ContentData.Video").append(')')
    }
}

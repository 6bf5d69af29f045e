/*
 * Converts MediaSource to and from a JSON object with the string keys url and type. fromJson
 * ignores unknown keys and notes in a mask which known keys appeared. It builds the result with
 * the plain constructor when both appeared, or else with the cached default-arguments constructor.
 * toJson writes both keys in a fixed order.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaSourceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaSource>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("url", "type")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<MediaSource>? = null

    override fun fromJson(reader: JsonReader): MediaSource {
        var url: String? = null
        var type: String? = null
        // Bit 1 is url and bit 2 is type. Both start set, which means absent.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFFC is reached only after both keys were read. {"url":"u"} leaves 0xFFFFFFFE, so
        // type takes its default null and isValid later reports false.
        if (mask == 0xFFFFFFFC.toInt()) {
            return MediaSource(
                url = url,
                type = type,
            )
        }

        // Looked up with the mask int and marker parameters and then cached. A concurrent first
        // call may look it up again, which only repeats the lookup.
        val ctor = constructorRef ?: MediaSource::class.java
            .getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            .also { constructorRef = it }

        return ctor.newInstance(url, type, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: MediaSource?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MediaSource)"
}

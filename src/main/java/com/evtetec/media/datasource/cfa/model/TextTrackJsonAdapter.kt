/*
 * Converts TextTrack to and from a JSON object with the string keys name, language, source and
 * contentType. fromJson reads the keys in any order, skips unknown ones and records in a bit mask
 * which of the four it saw. That mask chooses between the plain constructor and a
 * default-arguments constructor found by reflection and kept in constructorRef. toJson writes all
 * four keys in a fixed order.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TextTrackJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TextTrack>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "language", "source", "contentType")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<TextTrack>? = null

    override fun fromJson(reader: JsonReader): TextTrack {
        // All bits are set at the start. Reading name, language, source and contentType clears
        // bits 1, 2, 4 and 8, and a repeated key just overwrites the earlier value.
        var mask = -1
        var name: String? = null
        var language: String? = null
        var source: String? = null
        var contentType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    language = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    source = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    contentType = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFF0 is -1 & ~1 & ~2 & ~4 & ~8, reached only when all four keys appeared.
        // {"name":"n","source":"s"} gives 0xFFFFFFFA, leaving language and contentType to their
        // null defaults.
        if (mask == 0xFFFFFFF0.toInt()) {
            return TextTrack(
                name = name,
                language = language,
                source = source,
                contentType = contentType,
            )
        }

        val ctor = constructorRef ?: TextTrack::class.java
            .getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            .also { constructorRef = it }

        // The mask goes to the synthetic constructor unchanged, and the trailing null fills the
        // marker parameter.
        return ctor.newInstance(name, language, source, contentType, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: TextTrack?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are emitted as name, language, source, contentType, regardless of the order they
        // had in the input.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("contentType")
        stringAdapter.toJson(writer, value.contentType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TextTrack)"
}

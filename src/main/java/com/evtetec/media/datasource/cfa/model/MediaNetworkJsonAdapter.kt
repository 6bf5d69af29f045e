/*
 * Converts MediaNetwork to and from a JSON object with the string keys id, type and name. fromJson
 * reads the keys in any order, skips unknown ones and records in a bit mask which keys appeared.
 * The mask picks the constructor: the plain one when all keys appeared, or else Kotlin's
 * default-arguments constructor, found by reflection and cached. toJson writes the three keys back
 * in a fixed order through one shared string adapter.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaNetwork>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "type", "name")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<MediaNetwork>? = null

    override fun fromJson(reader: JsonReader): MediaNetwork {
        var id: String? = null
        var type: String? = null
        var name: String? = null
        // Starts with every bit set. Reading a key clears its bit (id 1, type 2, name 4), so a bit
        // still set at the end means that field never appeared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFF8 is -1 with the low three bits cleared, so every key was present and no
        // default is needed. For example, a body with only id leaves 0xFFFFFFFE and takes the
        // reflective path.
        if (mask == 0xFFFFFFF8.toInt()) {
            return MediaNetwork(
                id = id,
                type = type,
                name = name,
            )
        }

        // The synthetic constructor takes the mask plus a marker argument, and its set bits make
        // it use the declared defaults for those parameters. The volatile field keeps the
        // constructor after the first lookup.
        val ctor = constructorRef ?: MediaNetwork::class.java
            .getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            .also { constructorRef = it }

        return ctor.newInstance(id, type, name, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: MediaNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MediaNetwork)"
}

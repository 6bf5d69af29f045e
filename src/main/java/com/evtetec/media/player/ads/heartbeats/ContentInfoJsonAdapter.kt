/*
 * Reads and writes ContentInfo as a JSON object with "type" and "id" keys, and hands each value to
 * the Moshi adapter for its type. While reading, fromJson records in a bit mask which keys were
 * present. When both were read it calls the primary constructor. Otherwise it calls the synthetic
 * defaults constructor through reflection, caching it after the first lookup, so missing keys take
 * their Kotlin defaults. toJson always writes both keys.
 */
package com.evtetec.media.player.ads.heartbeats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Code Gen for {@link ContentInfo}
 */
class ContentInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentInfo>() {
    /**
     * The key order here sets the indexes that selectName returns: 0 for type, 1 for id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id")
    private val typeAdapter: JsonAdapter<ContentType> =
        moshi.adapter<ContentType>(ContentType::class.java, emptySet(), "type")
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Volatile so a constructor cached on one thread is seen by others; if two threads race, the
     * lookup just happens twice.
     */
    @Volatile
    private var constructorRef: Constructor<ContentInfo>? = null

    override fun fromJson(reader: JsonReader): ContentInfo {
        reader.beginObject()
        var type: ContentType? = null
        var id: String? = null
        // Bits of properties that were not read stay set, so the default constructor fills them in
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here rather than replaced by the default.
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                    // Clears bit 0 to mark type as supplied; bit 1 plays the same role for id.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                    mask0 = mask0 and 2.inv()
                }
                else -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1 and clearing bits 1 and 2 gives binary ...11100, which is -4, so this
        // means both keys were read.
        if (mask0 == -4) {
            return ContentInfo(
                type = type as ContentType,
                id = id as String
            )
        }
        // Reached when a key is missing; for example, with only id present mask0 is -3, bit 0
        // stays set, and the defaults constructor uses OTHER for the null type.
        val localConstructor: Constructor<ContentInfo> = this.constructorRef
            ?: ContentInfo::class.java.getDeclaredConstructor(
                ContentType::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
        return localConstructor.newInstance(type, id, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ContentInfo?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "ContentInfo" + ")"
}

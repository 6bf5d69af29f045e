/*
 * Reads and writes MediaAdvertisingInfo JSON for Moshi, using one shared string-map adapter for
 * both fields. fromJson records in a bit mask which keys appeared. When both did, it calls the
 * primary constructor; otherwise it reflectively calls the Kotlin default-arguments constructor,
 * cached after first use, so absent fields get their declared defaults. toJson always writes both
 * keys.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MediaAdvertisingInfoJsonAdapter(
        moshi: Moshi
): JsonAdapter<MediaAdvertisingInfo>() {
    /**
     * Index order matters: selectName returns 0 for base and 1 for custom.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "base", "custom")

    private val mapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(
            MutableMap::class.java, String::class.java, String::class.java), emptySet(), "base")

    @Volatile
    private var constructorCache: Constructor<MediaAdvertisingInfo>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): MediaAdvertisingInfo {
        var base: Map<String, String>? = null
        var custom: Map<String, String>? = null

        reader.beginObject()
        // All bits start set; clearing bit 0 or 1 marks base or custom as read. When both are
        // read, the mask becomes 0x03.inv(), that is -4.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    base = mapAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    custom = mapAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: input with only base leaves mask -2, so the defaults constructor receives -2
        // and fills custom with its default null.
        if (mask == 0x03.inv()) {
            return MediaAdvertisingInfo(base, custom)
        } else {
            // Not all properties were present, so the synthetic defaults constructor applies the missing ones.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MediaAdvertisingInfo> = this.constructorCache ?: run {
                MediaAdvertisingInfo::class.java.getDeclaredConstructor(
                                Map::class.java,
                                Map::class.java,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            }
            // The trailing null fills the marker parameter of the defaults constructor.
            return localConstructor.newInstance(base, custom, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MediaAdvertisingInfo?) {
        if (value_ == null) {
            // Null values are rejected here; callers needing them must wrap the adapter with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        mapAdapter.toJson(writer, value_.base)
        writer.name("custom")
        mapAdapter.toJson(writer, value_.custom)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(42)
            .append("GeneratedJsonAdapter(").append("MediaAdvertisingInfo").append(')')
            .toString()
}

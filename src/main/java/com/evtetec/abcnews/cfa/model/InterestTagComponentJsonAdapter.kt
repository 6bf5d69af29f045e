/*
 * Converts between JSON objects and InterestTagComponent with Moshi, reading type, data and
 * refresh and handing each value to an adapter from the Moshi instance. fromJson records in mask0
 * whether refresh appeared. If it did, the plain constructor is used. If not, a reflectively found
 * default-arguments constructor, cached in constructorCache after first use, lets refresh take its
 * declared default of null. type and data are required, and a null or missing value for either
 * throws. toJson writes all three keys in a fixed order and rejects a null value.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InterestTagComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InterestTagComponent>() {
    /**
     * The positions give selectName results 0 for type, 1 for data and 2 for refresh.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val dataAdapter: JsonAdapter<InterestTagComponentData> =
        moshi.adapter(InterestTagComponentData::class.java, emptySet(), "data")

    private val refreshAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java, emptySet(), "refresh")

    @Volatile
    private var constructorCache: Constructor<InterestTagComponent>? = null

    override fun fromJson(reader: JsonReader): InterestTagComponent {
        var type: String? = null
        var data: InterestTagComponentData? = null
        var refresh: Updates? = null
        // Bit 2 stands for refresh, the third parameter, and is cleared when refresh is read. Bits
        // 0 and 1 are never touched because type and data have no default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = this.typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    data = this.dataAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                2 -> {
                    refresh = this.refreshAdapter.fromJson(reader)
                    // Cleared even when refresh is JSON null, so the explicit null reaches the
                    // constructor directly instead of going through the default.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()

        // Example: with refresh present, -1 & ~4 = 0xFFFFFFFB, so this branch runs. With refresh
        // absent, the mask stays -1 and the reflective path runs.
        if (mask0 == 0xFFFFFFFB.toInt()) {
            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            }
            if (data == null) {
                throw Util.missingProperty("data_", "data", reader)
            }

            return InterestTagComponent(type, data, refresh)
        } else {
            var localConstructorCache = this.constructorCache
            if (localConstructorCache == null) {
                @Suppress("UNCHECKED_CAST")
                val constructor = InterestTagComponent::class.java.getDeclaredConstructor(
                    String::class.java, InterestTagComponentData::class.java, Updates::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorCache = constructor
                // The local copy keeps the call below from reading the volatile field again.
                localConstructorCache = constructor
            }

            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            }
            if (data == null) {
                throw Util.missingProperty("data_", "data", reader)
            }

            // With mask -1 the constructor substitutes the default for refresh. The set bits for
            // type and data have no effect because those parameters have no defaults.
            return localConstructorCache.newInstance(type, data, refresh, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: InterestTagComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("type")
            this.typeAdapter.toJson(writer, value_.type)
            writer.name("data")
            this.dataAdapter.toJson(writer, value_.data)
            writer.name("refresh")
            this.refreshAdapter.toJson(writer, value_.refresh)
            writer.endObject()
        }
    }

    override fun toString(): String {
        val sb = StringBuilder(42).append("GeneratedJsonAdapter(").append("InterestTagComponent").append(')')
        return sb.toString()
    }
}

/*
 * Converts between JSON objects and InlineAmbientComponent with Moshi, reading the keys type,
 * data, refresh and tags and handing each value to an adapter obtained from the Moshi instance at
 * construction. fromJson collects the four fields and records in a bit mask which optional keys
 * appeared. If both optional keys appeared, it calls the plain constructor. Otherwise it uses a
 * reflective default-arguments constructor, cached in constructorCache, so that omitted keys take
 * their declared defaults. toJson writes all four keys in a fixed order and needs a non-null
 * value.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InlineAmbientComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InlineAmbientComponent>() {
    /**
     * The order fixes the indices that selectName returns: 0 type, 1 data, 2 refresh, 3 tags.
     * Reordering these names must be mirrored in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val dataAdapter: JsonAdapter<InlineAmbient> = moshi.adapter(InlineAmbient::class.java, emptySet(), "data")

    private val refreshAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java, emptySet(), "refresh")

    private val tagsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    @Volatile
    private var constructorCache: Constructor<InlineAmbientComponent>? = null

    override fun fromJson(reader: JsonReader): InlineAmbientComponent {
        var type: String? = null
        var data: InlineAmbient? = null
        var refresh: Updates? = null
        var tags: List<String>? = null
        // Each set bit marks a constructor parameter that should take its default. It starts as -1
        // with every bit set, and only bit 2 (refresh) and bit 3 (tags) are ever cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unrecognised keys are discarded together with their values, so extra fields
                    // in the payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = this.typeAdapter.fromJson(reader)
                    // Rejects an explicit JSON null for type, which is a separate case from the
                    // key being absent; absence is reported after the loop.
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
                    // Clears bit 2 even when the value read is null, so an explicit null refresh
                    // is passed through instead of being replaced by the default.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    tags = this.tagsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with both optional keys present, -1 & ~4 & ~8 = ~12 = 0xFFFFFFF3, so the
        // ordinary constructor is used. With tags absent the mask stays 0xFFFFFFFB, and the
        // default-arguments path runs.
        if (mask0 == 0xFFFFFFF3.toInt()) {
            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            } else if (data == null) {
                throw Util.missingProperty("data_", "data", reader)
            }

            return InlineAmbientComponent(type, data, refresh, tags)
        } else {
            val localConstructorCache: Constructor<InlineAmbientComponent>? = this.constructorCache
            if (localConstructorCache == null) {
                // The parameter list matches Kotlin's default-arguments constructor: the four
                // properties, then the Int mask and a marker parameter, which receives null in the
                // newInstance call.
                @Suppress("UNCHECKED_CAST")
                val constructor = InlineAmbientComponent::class.java.getDeclaredConstructor(
                    String::class.java, InlineAmbient::class.java, Updates::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorCache = constructor

                if (type == null) {
                    throw Util.missingProperty("type", "type", reader)
                } else if (data == null) {
                    throw Util.missingProperty("data_", "data", reader)
                }

                return constructor.newInstance(type, data, refresh, tags, mask0, null)
            } else {
                if (type == null) {
                    throw Util.missingProperty("type", "type", reader)
                } else if (data == null) {
                    throw Util.missingProperty("data_", "data", reader)
                }

                // Later payloads that omit an optional key reuse the cached constructor and skip
                // the reflective lookup.
                return localConstructorCache.newInstance(type, data, refresh, tags, mask0, null)
            }
        }

    }

    override fun toJson(writer: JsonWriter, value_: InlineAmbientComponent?) {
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
            writer.name("tags")
            this.tagsAdapter.toJson(writer, value_.tags)
            writer.endObject()
        }
    }

    override fun toString(): String {
        val sb = StringBuilder(44).append("GeneratedJsonAdapter(").append("InlineAmbientComponent").append(')')
        return sb.toString()
    }
}

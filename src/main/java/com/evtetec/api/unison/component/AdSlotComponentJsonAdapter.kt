/*
 * Converts AdSlotComponent to and from a JSON object with keys type, data, refresh and tags, each
 * value handled by an adapter taken from the Moshi instance at construction. fromJson reads the
 * object once into locals and clears a mask bit for each defaulted key it sees. It then checks the
 * required keys and calls either the ordinary constructor or a cached defaulting one. toJson
 * writes all four keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter that converts [AdSlotComponent] objects to and from JSON.
 */
class AdSlotComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdSlotComponent>() {
    /**
     * Key order fixes the indices selectName returns (0 type, 1 data, 2 refresh, 3 tags), and the
     * when branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val adSlotAdapter: JsonAdapter<AdSlot> = moshi.adapter(AdSlot::class.java, emptySet(), "data")

    private val updatesAdapter: JsonAdapter<Updates> = moshi.adapter(Updates::class.java, emptySet(), "refresh")

    private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "tags"
    )

    @Volatile
    private var constructorRef: Constructor<AdSlotComponent>? = null

    override fun fromJson(reader: JsonReader): AdSlotComponent {
        var type: String? = null
        var data: AdSlot? = null
        var refresh: Updates? = null
        var tags: List<String>? = null
        reader.beginObject()
        // Each cleared bit marks a defaulted constructor parameter that was present in the JSON
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once with the reader's path, while an
                    // absent key is only caught after the object ends.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                1 -> {
                    data = this.adSlotAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }

                2 -> {
                    refresh = this.updatesAdapter.fromJson(reader)
                    // Clears bit 2 (value 4) for refresh. Because refresh is nullable, a JSON null
                    // here is accepted.
                    mask1 = mask1 and -5
                }

                3 -> {
                    tags = this.tagsAdapter.fromJson(reader)
                    if (tags == null) {
                        throw Util.unexpectedNull("tags", "tags", reader)
                    }
                    mask1 = mask1 and -9
                }
            }
        }
        reader.endObject()
        // -13 is -1 with 4 and 8 removed, meaning both refresh and tags were present, so the
        // ordinary constructor gets every argument. The cast is sound because the tags bit is
        // cleared only after its null check.
        if (mask1 == -13) {
            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            } else if (data == null) {
                throw Util.missingProperty("data_", "data", reader)
            } else {
                return AdSlotComponent(type, data, refresh, tags as List<String>)
            }
        } else {
            var constructor = this.constructorRef
            if (constructor == null) {
                constructor =
                    AdSlotComponent::class.java.getDeclaredConstructor(
                        String::class.java,
                        AdSlot::class.java,
                        Updates::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = constructor
            }
            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            } else if (data == null) {
                throw Util.missingProperty("data_", "data", reader)
            } else {
                // Each bit still set makes the constructor use that parameter's default. For
                // example, JSON with only type and data leaves the mask at -1, giving a null
                // refresh and an empty tags list.
                return constructor!!.newInstance(type, data, refresh, tags, mask1, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdSlotComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("type")
            this.stringAdapter.toJson(writer, value_.type)
            writer.name("data")
            this.adSlotAdapter.toJson(writer, value_.data)
            writer.name("refresh")
            this.updatesAdapter.toJson(writer, value_.refresh)
            writer.name("tags")
            this.tagsAdapter.toJson(writer, value_.tags)
            writer.endObject()
            return
        }
    }

    override fun toString(): String {
        // 37 is the exact result length: 21 for "GeneratedJsonAdapter(", 15 for "AdSlotComponent"
        // and 1 for ')'.
        val stringBuilder = StringBuilder(37)
        stringBuilder.append("GeneratedJsonAdapter(").append("AdSlotComponent").append(')')
        return stringBuilder.toString()
    }
}

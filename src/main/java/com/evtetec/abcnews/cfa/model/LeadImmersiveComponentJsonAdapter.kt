/*
 * Reads and writes LeadImmersiveComponent objects as JSON with Moshi, passing each of the four
 * keys to a child adapter that is obtained once from the Moshi instance. fromJson walks the object
 * key by key and records in a bit mask which optional keys appeared. If both appeared, it builds
 * the object through the plain constructor; if either was absent, it uses a reflected defaults
 * constructor cached on the adapter. toJson writes all four keys in a fixed order.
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
import kotlin.collections.emptySet

class LeadImmersiveComponentJsonAdapter(moshi: Moshi) : JsonAdapter<LeadImmersiveComponent>() {
    @Volatile
    private var constructorCache: Constructor<LeadImmersiveComponent>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh",
        "tags")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")
    private val leadImmersiveAdapter: JsonAdapter<LeadImmersive> =
        moshi.adapter(LeadImmersive::class.java, emptySet(), "data")
    private val updatesAdapter: JsonAdapter<Updates> =
        moshi.adapter(Updates::class.java, emptySet(), "refresh")
    private val tagsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "tags")

    override fun fromJson(reader: JsonReader): LeadImmersiveComponent {
        // Starts with every bit set; bit 2 (value 4) is cleared when "refresh" is seen and bit 3
        // (value 8) when "tags" is seen, whether or not the value is null.
        var mask0 = -1
        var type: String? = null
        var data_: LeadImmersive? = null
        var refresh: Updates? = null
        var tags: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown key, so both its name and
                    // its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                1 -> data_ = leadImmersiveAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_", "data", reader)
                2 -> {
                    refresh = updatesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    tags = tagsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // With both optional keys present, mask0 is -1 with bits 2 and 3 cleared, which is
        // 0xfffffff3, and the plain constructor is used. If only "refresh" appeared, mask0 is
        // 0xfffffffb, so bit 3 stays set and the defaults constructor substitutes the declared
        // default for tags.
        return if (mask0 == 0xfffffff3.toInt()) {
            LeadImmersiveComponent(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                data = data_ ?: throw Util.missingProperty("data_", "data", reader),
                refresh = refresh,
                tags = tags
            )
        } else {
            // The defaults constructor takes the four values, the mask and a marker argument; a
            // missing "type" or "data" still throws while the arguments are evaluated, before the
            // constructor runs.
            val localConstructor: Constructor<LeadImmersiveComponent> = this.constructorCache ?:
                    LeadImmersiveComponent::class.java.getDeclaredConstructor(String::class.java,
                    LeadImmersive::class.java, Updates::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                data_ ?: throw Util.missingProperty("data_", "data", reader),
                refresh,
                tags,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LeadImmersiveComponent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("data")
        leadImmersiveAdapter.toJson(writer, value.data)
        writer.name("refresh")
        updatesAdapter.toJson(writer, value.refresh)
        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LeadImmersiveComponent").append(')')
    }
}

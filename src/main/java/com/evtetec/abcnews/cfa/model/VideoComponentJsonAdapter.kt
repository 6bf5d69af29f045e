/*
 * Reads and writes VideoComponent JSON with Moshi, handing each field to a child adapter looked up
 * once at construction. fromJson walks the object's keys, requires non-null type and data, and
 * records in a bit mask which optional keys appeared. When both optional keys were seen it calls
 * the primary constructor; otherwise it reflectively calls Kotlin's synthetic default-arguments
 * constructor, cached in constructorRef, so absent fields take their declared defaults. toJson
 * writes all four keys in declaration order.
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

class VideoComponentJsonAdapter(moshi: Moshi) : JsonAdapter<VideoComponent>() {
    /**
     * The order of these names sets the indices that selectName returns in fromJson.
     */
    private val options = JsonReader.Options.of("type", "data", "refresh", "tags")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val videoAdapter: JsonAdapter<Video> = moshi.adapter(Video::class.java, emptySet(), "data")
    private val updatesAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java, emptySet(), "refresh")
    private val tagsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ), emptySet(), "tags"
    )

    @Volatile
    private var constructorRef: Constructor<VideoComponent>? = null

    override fun fromJson(reader: JsonReader): VideoComponent {
        reader.beginObject()
        // Cleared bits mark the optional parameters that were present in the JSON.
        var mask = -1
        var type: String? = null
        var data: Video? = null
        var refresh: Updates? = null
        var tags: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null field fails here with unexpectedNull,
                    // while an absent key is reported later with missingProperty.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    data = videoAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                2 -> {
                    refresh = updatesAdapter.fromJson(reader)
                    // refresh is constructor parameter 2, so bit 0x4 is cleared and -1 becomes
                    // 0xfffffffb.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    tags = tagsAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: with both refresh and tags seen, -1 and 0xfffffffb and 0xfffffff7 is
        // 0xfffffff3, so nothing needs a default; bits 0 and 1 stay set, but type and data have no
        // defaults.
        if (mask == 0xfffffff3.toInt()) {
            return VideoComponent(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader),
                refresh = refresh,
                tags = tags
            )
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The signature is the four declared parameter types plus the int mask and the
            // DefaultConstructorMarker that Kotlin appends for default arguments.
            localConstructor = VideoComponent::class.java.getDeclaredConstructor(
                String::class.java,
                Video::class.java,
                Updates::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        // The trailing null fills the marker slot, and set bits in mask choose which parameters
        // take defaults; for example, seeing only refresh leaves bit 0x8 set, so tags becomes
        // null.
        return localConstructor!!.newInstance(
            type ?: throw Util.missingProperty("type", "type", reader),
            data ?: throw Util.missingProperty("data_", "data", reader),
            refresh,
            tags,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoComponent?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        videoAdapter.toJson(writer, value_.data)
        writer.name("refresh")
        updatesAdapter.toJson(writer, value_.refresh)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the exact length: 21, 14 and 1 characters.
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("VideoComponent")
            append(')')
        }
    }
}

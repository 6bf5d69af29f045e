/*
 * Converts ListNodeComponent to and from a JSON object with keys type, data, refresh and tags,
 * passing each value through an adapter taken from the given Moshi. fromJson gathers fields into
 * locals and records in a bit mask which defaulted properties were read. It then builds the object
 * either directly or through a cached reflected constructor that applies the Kotlin defaults.
 * toJson writes all four keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListNodeComponentJsonAdapter(moshi: Moshi) : JsonAdapter<ListNodeComponent>() {
    /**
     * The index of each name here is the case number that selectName returns in fromJson, so
     * reordering these names means updating the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val nodeAdapter: JsonAdapter<ListNode> = moshi.adapter(ListNode::class.java, emptySet(), "data")
    private val updatesAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java, emptySet(), "refresh")
    private val tagsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "tags",
        )

    /**
     * Caches the reflected synthetic constructor after its first lookup; it is volatile so other
     * threads see the stored value, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ListNodeComponent>? = null

    override fun fromJson(reader: JsonReader): ListNodeComponent {
        reader.beginObject()

        var typeVal: String? = null
        var dataVal: ListNode? = null
        var refreshVal: Updates? = null
        var tagsVal: List<String>? = null

        // With all bits set, every defaulted parameter takes its default; bit 2 (refresh) and bit
        // 3 (tags) are cleared as those keys are read.
        var mask1 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> typeVal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> dataVal = nodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                2 -> {
                    refreshVal = updatesAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000004.inv()
                }
                3 -> {
                    tagsVal = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
                    mask1 = mask1 and 0x00000008.inv()
                }
            }
        }

        reader.endObject()

        // -13 is -1 with 4 and 8 cleared, so both refresh and tags were read, no defaults are
        // needed, and the plain constructor can be called.
        return if (mask1 == -13) {
            ListNodeComponent(
                typeVal ?: throw Util.missingProperty("type", "type", reader),
                dataVal ?: throw Util.missingProperty("data_", "data", reader),
                refreshVal,
                tagsVal as List<String>,
            )
        } else {
            // Some optional fields were absent; the synthetic constructor fills in their defaults.
            val localConstructor =
                constructorRef ?: ListNodeComponent::class.java.getDeclaredConstructor(
                    String::class.java,
                    ListNode::class.java,
                    Updates::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Example: JSON with only type and data leaves mask1 at -1, so bits 2 and 3 stay set
            // and the constructor supplies a null refresh and empty tags; the trailing null fills
            // the marker argument.
            localConstructor.newInstance(
                typeVal ?: throw Util.missingProperty("type", "type", reader),
                dataVal ?: throw Util.missingProperty("data_", "data", reader),
                refreshVal,
                tagsVal,
                mask1,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ListNodeComponent?,
    ) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        nodeAdapter.toJson(writer, value_.data)
        writer.name("refresh")
        updatesAdapter.toJson(writer, value_.refresh)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "ListNodeComponent" + ")"
}

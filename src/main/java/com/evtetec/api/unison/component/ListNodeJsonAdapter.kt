/*
 * Converts ListNode to and from a JSON object with keys id, title, style, icons, components and
 * tags. fromJson reads the keys in any order and skips unknown ones. Missing id, title, style and
 * icons are simply left null. Components and tags are tracked in a bit mask, so absent ones fall
 * back to their empty-list defaults through a cached reflected constructor. toJson writes all six
 * keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListNodeJsonAdapter(moshi: Moshi) : JsonAdapter<ListNode>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "style", "icons", "components", "tags")
    /**
     * One nullable string adapter serves id, title and style, so an explicit null for any of them
     * is stored as null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val iconsAdapter: JsonAdapter<List<Icon>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Icon::class.java),
            emptySet(),
            "icons",
        )
    /**
     * Elements are decoded as Component with a wildcard argument, so which concrete component each
     * entry becomes depends on the adapter this Moshi instance supplies for Component.
     */
    private val componentsAdapter: JsonAdapter<List<Component<*>>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(Component::class.java, Types.subtypeOf(Any::class.java)),
            ),
            emptySet(),
            "components",
        )
    private val tagsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "tags",
        )

    /**
     * Reflected synthetic constructor, looked up the first time it is needed and reused afterward.
     */
    @Volatile
    private var constructorRef: Constructor<ListNode>? = null

    override fun fromJson(reader: JsonReader): ListNode {
        reader.beginObject()

        var idVal: String? = null
        var titleVal: String? = null
        var styleVal: String? = null
        var iconsVal: List<Icon>? = null
        var componentsVal: List<Component<*>>? = null
        var tagsVal: List<String>? = null

        // Only bits 4 and 5 change, one for each defaulted parameter, and they match the positions
        // of components and tags.
        var mask2 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name and then its value
                    // are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> idVal = stringAdapter.fromJson(reader)
                1 -> titleVal = stringAdapter.fromJson(reader)
                2 -> styleVal = stringAdapter.fromJson(reader)
                3 -> iconsVal = iconsAdapter.fromJson(reader)
                4 -> {
                    // Unlike the nullable fields, an explicit null here is rejected rather than
                    // replaced by the default.
                    componentsVal =
                        componentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("components", "components", reader)
                    mask2 = mask2 and 0x00000010.inv()
                }
                5 -> {
                    tagsVal = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
                    mask2 = mask2 and 0x00000020.inv()
                }
            }
        }

        reader.endObject()

        // -49 is -1 with 0x10 and 0x20 cleared, which means both components and tags were present
        // and the casts below cannot see null.
        return if (mask2 == -49) {
            ListNode(idVal, titleVal, styleVal, iconsVal, componentsVal as List<Component<*>>, tagsVal as List<String>)
        } else {
            // Some optional fields were absent; the synthetic constructor fills in their defaults.
            val localConstructor =
                constructorRef ?: ListNode::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Example: {"id":"a","components":[]} clears only bit 4, giving mask2 = -17, so the
            // constructor keeps the parsed components and substitutes an empty tags list.
            localConstructor.newInstance(
                idVal,
                titleVal,
                styleVal,
                iconsVal,
                componentsVal,
                tagsVal,
                mask2,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ListNode?,
    ) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("style")
        stringAdapter.toJson(writer, value_.style)
        writer.name("icons")
        iconsAdapter.toJson(writer, value_.icons)
        writer.name("components")
        componentsAdapter.toJson(writer, value_.components)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "ListNode" + ")"
}

/*
 * Reads and writes NodeComponent JSON, where type and data are required and refresh and tags may
 * be absent. fromJson records in a bitmask which optional keys appeared. When both appeared it
 * calls the normal constructor. Otherwise it calls the constructor that accepts the mask, which
 * fills each absent property with its declared default. That second constructor is found by
 * reflection once and cached in constructorRef.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NodeComponentJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NodeComponent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh",
            "tags")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    private val nodeAdapter: JsonAdapter<Node> = moshi.adapter(Node::class.java,
            emptySet(), "data")

    private val updatesAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java,
            emptySet(), "refresh")

    private val tagsAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "tags")

    /**
     * Volatile so a constructor cached by one thread is seen by others; if two threads race, each
     * looks up the same constructor and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<NodeComponent>? = null

    override fun fromJson(reader: JsonReader): NodeComponent {
        var type: String? = null
        var data_: Node? = null
        var refresh: Updates? = null
        var tags: List<String>? = null
        reader.beginObject()
        // Starts with all bits set. Bit n stands for constructor parameter n, and a set bit means
        // that parameter takes its default. Reading refresh clears bit 2 (0x4), and reading tags
        // clears bit 3 (0x8).
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for type or data throws here; a missing type or data key throws
                // later, when the object is built.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> data_ = nodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                2 -> {
                    refresh = updatesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // Tags may be absent but not null: a JSON null fails here instead of falling
                    // back to the empty-list default.
                    tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 means both bits 2 and 3 were cleared. Example: with only tags present the
        // mask is 0xfffffff7; bit 2 is still set, so the else branch runs and refresh gets its
        // default null.
        if (mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constuctor directly
            return NodeComponent(
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    data = data_ ?: throw Util.missingProperty("data_", "data", reader),
                    refresh = refresh,
                    tags = tags as List<String>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor = NodeComponent::class.java.getDeclaredConstructor(String::class.java,
                        Node::class.java, Updates::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                    type ?: throw Util.missingProperty("type", "type", reader),
                    data_ ?: throw Util.missingProperty("data_", "data", reader),
                    refresh,
                    tags,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NodeComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("NodeComponent").append(')')
    }
}

/*
 * Reads and writes Node JSON objects with an id, header and footer banners, attributes, a list of
 * components of any kind, and tags. Every key is optional. id, header, footer and attributes stay
 * null when absent or null, while components and tags reject an explicit null. A bitmask records
 * whether components and tags appeared. It chooses between the plain constructor and a
 * reflectively found constructor that supplies defaults for the missing ones.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NodeJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Node>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "header", "footer",
            "attributes"   , "components", "tags")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * One banner adapter is used for both header and footer.
     */
    private val nodeBannerAdapter: JsonAdapter<NodeBanner?> =
            moshi.adapter(NodeBanner::class.java, emptySet(), "header")

    private val attributesAdapter: JsonAdapter<Attributes> =
            moshi.adapter(Attributes::class.java, emptySet(), "attributes")

    /**
     * The element type is Component<out Any>, so each list entry is decoded by whatever adapter
     * this Moshi instance supplies for Component.
     */
    private val componentsAdapter: JsonAdapter<List<Component<*>>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Component::class.java,
                    Types.subtypeOf(Any::class.java))), emptySet(), "components")

    private val tagsAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "tags")

    @Volatile
    private var constructorRef: Constructor<Node>? = null

    override fun fromJson(reader: JsonReader): Node {
        reader.beginObject()
        // Only bits 4 (components, 0x10) and 5 (tags, 0x20) are ever cleared; bits 0 to 3 stay set
        // throughout.
        var mask0 = -1
        var id: String? = null
        var header: NodeBanner? = null
        var footer: NodeBanner? = null
        var attributes: Attributes? = null
        var components: List<Component<*>>? = null
        var tags: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Unlike the component adapters, a null or missing id is accepted and passed to
                // the constructor as null.
                0 -> id = stringAdapter.fromJson(reader)
                1 -> header = nodeBannerAdapter.fromJson(reader)
                2 -> footer = nodeBannerAdapter.fromJson(reader)
                3 -> attributes = attributesAdapter.fromJson(reader)
                4 -> {
                    components = componentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("components",
                            "components",
                            reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // -49 is 0xffffffcf, all bits set except 4 and 5, meaning both lists were read. Example:
        // an object with components but no tags leaves the mask at -33 (0xffffffdf). Bit 5 is
        // still set, so the else branch runs and tags gets its default.
        if (mask0 == -49) {
            // All parameters with defaults are set, invoke the constuctor directly
            return Node(
                    id = id,
                    header = header,
                    footer = footer,
                    attributes = attributes,
                    components = components as List<Component<*>>,
                    tags = tags as List<String>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor = Node::class.java.getDeclaredConstructor(String::class.java,
                        NodeBanner::class.java, NodeBanner::class.java, Attributes::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // mask0 tells this constructor which parameters to default, and the trailing null is
            // passed for the marker parameter.
            return localConstructor.newInstance(
                    id,
                    header,
                    footer,
                    attributes,
                    components,
                    tags,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Node?) {
        // Null nodes throw; wrap this adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("header")
        nodeBannerAdapter.toJson(writer, value_.header)
        writer.name("footer")
        nodeBannerAdapter.toJson(writer, value_.footer)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.name("components")
        componentsAdapter.toJson(writer, value_.components)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Node").append(')')
    }
}

/*
 * Reads and writes ComponentFeedResponse JSON, passing each of the five properties to a
 * Moshi-provided adapter. fromJson records in a bitmask which defaulted properties appeared. When
 * all four did, it calls the normal constructor; otherwise it reflectively calls the Kotlin
 * defaults constructor so that absent properties get their declared defaults. That constructor is
 * looked up once and cached in a volatile field shared across calls.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Associated
import com.evtetec.api.unison.raw.componentfeed.PageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class ComponentFeedResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ComponentFeedResponse>() {
    /**
     * Filled on first use of the defaults path; concurrent first calls may each look it up, and
     * any of the equal results can be stored.
     */
    @Volatile
    private var constructorRef: Constructor<ComponentFeedResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("reflection",
            "components", "pageInfo", "contentSiftingInfo", "associated")

    private val reflectionAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "reflection")

    private val componentsAdapter: JsonAdapter<List<Component<*>>> =
            moshi.adapter<List<Component<*>>>(Types.newParameterizedType(List::class.java,
                    Types.newParameterizedType(Component::class.java, Types.subtypeOf(Any::class.java))),
                    emptySet(), "components")

    private val pageInfoAdapter: JsonAdapter<PageInfo> = moshi.adapter<PageInfo>(PageInfo::class.java,
            emptySet(), "pageInfo")

    private val contentSiftingInfoAdapter: JsonAdapter<ContentSiftingInfo> =
            moshi.adapter<ContentSiftingInfo>(ContentSiftingInfo::class.java, emptySet(),
                    "contentSiftingInfo")

    private val associatedAdapter: JsonAdapter<Associated> =
            moshi.adapter<Associated>(Associated::class.java, emptySet(), "associated")

    override fun fromJson(reader: JsonReader): ComponentFeedResponse {
        var reflection: String? = null
        var components: List<Component<*>>? = null
        var pageInfo: PageInfo? = null
        var contentSiftingInfo: ContentSiftingInfo? = null
        var associated: Associated? = null
        // Starts with every bit set. Bits 1 to 4 stand for components, pageInfo,
        // contentSiftingInfo and associated, and each bit is cleared when its key is read. Bit 0
        // for reflection is never touched because reflection has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reflection = reflectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reflection", "reflection", reader)

                1 -> {
                    components = componentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "components", "components", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // pageInfo and contentSiftingInfo accept an explicit JSON null, which clears
                    // the bit and stores null, the same as their defaults.
                    pageInfo = pageInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    contentSiftingInfo = contentSiftingInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    associated = associatedAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "associated", "associated", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present in the JSON
        if (mask0 == 0x0000001E.inv()) {
            @Suppress("UNCHECKED_CAST")
            return ComponentFeedResponse(
                    reflection = reflection ?: throw Util.missingProperty("reflection",
                            "reflection", reader),
                    components = components as List<Component<*>>,
                    pageInfo = pageInfo,
                    contentSiftingInfo = contentSiftingInfo,
                    associated = associated as Associated
            )
        } else {
            // Example: JSON with only reflection and components clears bit 1 alone, so mask0 is
            // ~0x02 and bits 2 to 4 stay set, which makes the constructor default pageInfo,
            // contentSiftingInfo and associated. The two trailing parameter types are that int
            // mask and Kotlin's default-arguments marker.
            val constructorRef = this.constructorRef ?: ComponentFeedResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    PageInfo::class.java,
                    ContentSiftingInfo::class.java,
                    Associated::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // reflection is still checked by hand here; unset properties are passed as null and
            // replaced by their defaults because their mask bits are set.
            return constructorRef.newInstance(
                    reflection ?: throw Util.missingProperty("reflection", "reflection", reader),
                    components,
                    pageInfo,
                    contentSiftingInfo,
                    associated,
                    mask0,
                    null)
        }
    }

    /**
     * Writes all five keys in a fixed order whether or not they were defaulted on reading, so a
     * read-then-write always emits components and associated.
     */
    override fun toJson(writer: JsonWriter, value: ComponentFeedResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reflection")
        reflectionAdapter.toJson(writer, value.reflection)
        writer.name("components")
        componentsAdapter.toJson(writer, value.components)
        writer.name("pageInfo")
        pageInfoAdapter.toJson(writer, value.pageInfo)
        writer.name("contentSiftingInfo")
        contentSiftingInfoAdapter.toJson(writer, value.contentSiftingInfo)
        writer.name("associated")
        associatedAdapter.toJson(writer, value.associated)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ComponentFeedResponse").append(')')
    }
}

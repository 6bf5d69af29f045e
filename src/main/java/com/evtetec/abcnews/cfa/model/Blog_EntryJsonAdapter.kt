/*
 * Converts Blog.Entry to and from JSON with one delegate adapter per key. fromJson requires
 * primaryText and content to be present and non-null, and it accepts null or an absent key for
 * actions and attributes. A mask tracks whether detailTags was read. If it was, the constructor is
 * called directly. If not, the synthetic default-arguments constructor is found by reflection,
 * cached, and called so detailTags takes its default. toJson names all five keys in a fixed order.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.evtetec.api.unison.raw.componentfeed.DetailTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Blog_EntryJsonAdapter(moshi: Moshi) : JsonAdapter<Blog.Entry>() {
    /**
     * The position of each name is the index selectName yields for fromJson's when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("primaryText", "detailTags",
        "content", "actions", "attributes")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "primaryText")
    private val detailTagsAdapter: JsonAdapter<List<DetailTag>> = moshi.adapter(Types.newParameterizedType(List::class.java, DetailTag::class.java),
        emptySet(), "detailTags")
    private val contentAdapter: JsonAdapter<Content> = moshi.adapter(Content::class.java,
        emptySet(), "content")
    private val actionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java,
        emptySet(), "actions")
    private val attributesAdapter: JsonAdapter<Attributes?> = moshi.adapter(Attributes::class.java,
        emptySet(), "attributes")

    @Volatile
    private var constructorCache: Constructor<Blog.Entry>? = null

    override fun fromJson(reader: JsonReader): Blog.Entry {
        var primaryText: String? = null
        var detailTags: List<DetailTag>? = null
        var content: Content? = null
        var actions: Actions? = null
        var attributes: Attributes? = null
        // Bit 1 stands for detailTags, the second constructor parameter. The other bits stay set
        // and the constructor does not read them as defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once through unexpectedNull; an absent key is
                // reported only after the object ends, through missingProperty.
                0 -> {
                    primaryText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("primaryText", "primaryText", reader)
                }
                1 -> {
                    detailTags = detailTagsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("detailTags", "detailTags", reader)
                    // -3 is -1 with bit 0x2 cleared, marking detailTags as supplied.
                    mask0 = mask0 and -3
                }
                2 -> {
                    content = contentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)
                }
                3 -> {
                    actions = actionsAdapter.fromJson(reader)
                }
                4 -> {
                    attributes = attributesAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only when detailTags was read non-null, which is why the !! below cannot fail.
        if (mask0 == -3) {
            return Blog.Entry(
                primaryText = primaryText ?: throw Util.missingProperty("primaryText",
                    "primaryText", reader),
                content = content ?: throw Util.missingProperty("content", "content", reader),
                detailTags = detailTags!!,
                actions = actions,
                attributes = attributes
            )
        } else {
            // Example: a body holding only primaryText and content leaves mask0 at -1. This path
            // runs, and the synthetic constructor replaces the null detailTags with its default.
            val localConstructor: Constructor<Blog.Entry> = this.constructorCache
                ?: Blog.Entry::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                    Content::class.java, Actions::class.java, Attributes::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorCache = it
                }
            // A missing primaryText or content still throws here, before any constructor runs.
            return localConstructor.newInstance(
                primaryText ?: throw Util.missingProperty("primaryText", "primaryText", reader),
                detailTags,
                content ?: throw Util.missingProperty("content", "content", reader),
                actions,
                attributes,
                mask0,
                null
            )
        }
    }

    /**
     * Null input throws; wrap with nullSafe() to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: Blog.Entry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("primaryText")
        stringAdapter.toJson(writer, value_.primaryText)
        writer.name("detailTags")
        detailTagsAdapter.toJson(writer, value_.detailTags)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("actions")
        actionsAdapter.toJson(writer, value_.actions)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"Blog.Entry"})"
    }
}

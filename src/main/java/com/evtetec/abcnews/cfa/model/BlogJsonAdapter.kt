/*
 * Converts a JSON object to a Blog and back with Moshi, giving each of the seven known keys its
 * own delegate adapter, built once in the constructor. fromJson reads keys in any order into
 * locals and throws when a non-null field holds JSON null. It also records in a bit mask which
 * defaulted constructor parameters it saw. If it saw every one, it calls the constructor directly.
 * Otherwise it calls Kotlin's synthetic default-arguments constructor by reflection, so absent
 * fields get their declared defaults. toJson names all seven keys in a fixed order.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlogJsonAdapter(moshi: Moshi) : JsonAdapter<Blog>() {
    /**
     * The position of each name here is the index selectName returns in fromJson's when branches,
     * so reordering names means renumbering branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "primaryText", "footer",
        "attributes", "actions", "topCollection", "thumbnail")
    /**
     * Both id and primaryText use this adapter; null results are rejected by the callers, not
     * here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "footer")
    private val attributesAdapter: JsonAdapter<Blog.Attributes> =
        moshi.adapter(Blog.Attributes::class.java, emptySet(), "attributes")
    private val actionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java,
        emptySet(), "actions")
    private val topCollectionAdapter: JsonAdapter<List<Blog.Entry>> = moshi.adapter(Types.newParameterizedType(List::class.java, Blog.Entry::class.java),
        emptySet(), "topCollection")
    private val thumbnailAdapter: JsonAdapter<Thumbnail?> = moshi.adapter(Thumbnail::class.java,
        emptySet(), "thumbnail")

    @Volatile
    private var constructorCache: Constructor<Blog>? = null

    override fun fromJson(reader: JsonReader): Blog {
        var id: String? = null
        var primaryText: String? = null
        var footer: String? = null
        var attributes: Blog.Attributes? = null
        var actions: Actions? = null
        var topCollection: List<Blog.Entry>? = null
        var thumbnail: Thumbnail? = null
        // Starts with all bits set. A bit is cleared once the constructor parameter at that
        // position is read: bit 3 is attributes, bit 5 topCollection and bit 6 thumbnail. Other
        // bits stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> primaryText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("primaryText", "primaryText", reader)
                2 -> footer = nullableStringAdapter.fromJson(reader)
                3 -> {
                    attributes = attributesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> actions = actionsAdapter.fromJson(reader)
                5 -> {
                    topCollection = topCollectionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("topCollection", "topCollection", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // thumbnail may come back null, yet its bit is still cleared, so an explicit
                    // JSON null counts as present and replaces the default.
                    thumbnail = thumbnailAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All defaulted properties were present, so the primary constructor can be used.
        if (mask0 == -105) {
            return Blog(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                primaryText = primaryText ?: throw Util.missingProperty("primaryText",
                    "primaryText", reader),
                footer = footer,
                attributes = attributes!!,
                actions = actions,
                topCollection = topCollection!!,
                thumbnail = thumbnail
            )
        } else {
            // Example: a body without "thumbnail" leaves mask0 at -41, so this branch runs. The
            // synthetic constructor sees bit 6 set and uses thumbnail's default instead of the
            // null passed.
            val localConstructor: Constructor<Blog> = this.constructorCache
                ?: Blog::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Blog.Attributes::class.java,
                    Actions::class.java, List::class.java, Thumbnail::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorCache = it
                }
            // Arguments follow the declared constructor order, then the mask, then null for the
            // marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                primaryText ?: throw Util.missingProperty("primaryText", "primaryText", reader),
                footer,
                attributes,
                actions,
                topCollection,
                thumbnail,
                mask0,
                null
            )
        }
    }

    /**
     * A null Blog throws; callers that want JSON null wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Blog?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("primaryText")
        stringAdapter.toJson(writer, value_.primaryText)
        writer.name("footer")
        nullableStringAdapter.toJson(writer, value_.footer)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.name("actions")
        actionsAdapter.toJson(writer, value_.actions)
        writer.name("topCollection")
        topCollectionAdapter.toJson(writer, value_.topCollection)
        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, value_.thumbnail)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"Blog"})"
    }

}

/*
 * Converts BreakingNews objects to and from JSON with Moshi, using child adapters fetched once
 * from the Moshi instance in the constructor. fromJson reads keys into locals and records in a
 * bitmask which fields that have defaults were seen. It then builds the result with the plain
 * constructor, or with a cached, reflectively found defaults constructor when any of those fields
 * was absent. toJson writes all six fields back in a fixed order.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.componentfeed.DetailTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class BreakingNewsJsonAdapter(moshi: Moshi) : JsonAdapter<BreakingNews>() {
    /**
     * The position of each name is the index that selectName returns, so the branches in fromJson
     * must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "primaryText", "attributes",
            "detailTags", "actions", "interestTag")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val attributesAdapter: JsonAdapter<BreakingNews.Attributes> = moshi.adapter(
            BreakingNews.Attributes::class.java, emptySet(), "attributes")

    private val detailTagsAdapter: JsonAdapter<List<DetailTag>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, DetailTag::class.java), emptySet(), "detailTags")

    private val actionsAdapter: JsonAdapter<Actions> = moshi.adapter(Actions::class.java, emptySet(), "actions")

    private val interestTagAdapter: JsonAdapter<InterestTagComponentData> = moshi.adapter(
            InterestTagComponentData::class.java, emptySet(), "interestTag")

    @Volatile
    private var constructorCache: Constructor<BreakingNews>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(BreakingNews)"
    }

    override fun fromJson(reader: JsonReader): BreakingNews {
        var id: String? = null
        var primaryText: String? = null
        var attributes: BreakingNews.Attributes? = null
        var detailTags: List<DetailTag>? = null
        var actions: Actions? = null
        var interestTag: InterestTagComponentData? = null
        // Bit i stands for constructor parameter i. All bits start set, and reading primaryText,
        // attributes or detailTags clears bit 1, 2 or 3, so a bit still set marks a parameter left
        // to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for id, primaryText, attributes or detailTags throws. A
                // duplicate key overwrites the earlier value.
                0 ->
                    id = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    primaryText = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("primaryText", "primaryText", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    attributes = this.attributesAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("attributes", "attributes", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    detailTags = this.detailTagsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("detailTags", "detailTags", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                // actions and interestTag accept null and clear no bit, so leaving them out leaves
                // them null.
                4 -> actions = this.actionsAdapter.fromJson(reader)
                5 -> interestTag = this.interestTagAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xfffffff1 has every bit set except 1, 2 and 3, so all three fields arrived and the
        // casts below cannot fail. Example: without detailTags the mask is 0xfffffff9, and the
        // else branch runs.
        if (mask0 == 0xfffffff1.toInt()) {
            return BreakingNews(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    primaryText = primaryText as String,
                    attributes = attributes as BreakingNews.Attributes,
                    detailTags = detailTags as List<DetailTag>,
                    actions = actions,
                    interestTag = interestTag
            )
        } else {
            // The Kotlin defaults constructor takes the normal parameters plus the mask and a
            // marker. For each set bit it ignores the value passed, here null, and uses that
            // parameter's default.
            @Suppress("UNCHECKED_CAST")
            val constructorRef = this.constructorCache ?: BreakingNews::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    BreakingNews.Attributes::class.java, List::class.java,
                    Actions::class.java, InterestTagComponentData::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorCache = it }
            // A missing id fails in both branches.
            return constructorRef.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    primaryText,
                    attributes,
                    detailTags,
                    actions,
                    interestTag,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Null actions or interestTag are still named. Whether they appear in the output depends on
     * the writer's null setting.
     */
    override fun toJson(writer: JsonWriter, value: BreakingNews?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("primaryText")
        stringAdapter.toJson(writer, value.primaryText)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.name("detailTags")
        detailTagsAdapter.toJson(writer, value.detailTags)
        writer.name("actions")
        actionsAdapter.toJson(writer, value.actions)
        writer.name("interestTag")
        interestTagAdapter.toJson(writer, value.interestTag)
        writer.endObject()
    }
}

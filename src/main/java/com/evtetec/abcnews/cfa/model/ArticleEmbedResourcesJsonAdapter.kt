/*
 * Reads and writes ArticleEmbedResources as a JSON object keyed "title", "resources" and "tags".
 * title and resources are nullable and go through nullable string and list adapters, while tags
 * must not be JSON null. fromJson records in mask0 whether tags appeared. If it did, fromJson
 * calls the plain constructor. If not, it uses Kotlin's default-argument constructor, cached in
 * constructorRef, so tags gets its empty-list default. toJson writes every key in fixed order.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ArticleEmbedResourcesJsonAdapter(moshi: Moshi
    ) : JsonAdapter<ArticleEmbedResources>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "resources", "tags")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "title")

    /**
     * The element type is passed as a parameterized List type, so each element goes through the
     * ArticleEmbedResource adapter that Moshi resolves.
     */
    private val resourcesAdapter: JsonAdapter<List<ArticleEmbedResource>?> =
        moshi.adapter<List<ArticleEmbedResource>?>(Types.newParameterizedType(List::class.java,
        ArticleEmbedResource::class.java), emptySet(), "resources")

    private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    @Volatile
    private var constructorRef: Constructor<ArticleEmbedResources>? = null

    
    override fun fromJson(reader: JsonReader): ArticleEmbedResources {
        var title: String? = null
        var resources: List<ArticleEmbedResource>? = null
        // This starting value only fills the slot on the default path, where the set mask bit
        // makes the constructor replace it.
        var tags: List<String> = emptyList()
        reader.beginObject()
        // Bit 2 cleared once "tags" was read; a set bit makes the constructor use the default
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { 
                    title = stringAdapter.fromJson(reader)
                }
                1 -> { 
                    resources = resourcesAdapter.fromJson(reader)
                }
                2 -> { 
                    // Unlike title and resources, a JSON null for tags is rejected because the
                    // property type is non-null.
                    tags = tagsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("tags", "tags", reader)
                    mask0 = mask0 and 0x0004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title":"x","tags":[]} leaves mask0 at 0xFFFFFFFB and takes this branch, while
        // omitting tags keeps -1 and falls to reflection.
        if (mask0 == 0x0004.inv()) {
            return ArticleEmbedResources(
                title = title,
                resources = resources,
                tags = tags
            )
        } else {
            // Both List parameters appear as raw List in the signature, because reflection sees
            // erased types.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ArticleEmbedResources> =
                this.constructorRef ?:
                    ArticleEmbedResources::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                title,
                resources,
                tags,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }
    
    override fun toJson(writer: JsonWriter, value: ArticleEmbedResources?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("resources")
        resourcesAdapter.toJson(writer, value.resources)
        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)
        writer.endObject()
    }
    
    /**
     * Capacity 43 covers the 21-character prefix, the 21-character name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ArticleEmbedResources")
        append(')')
    }
}

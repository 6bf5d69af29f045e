/*
 * Reads and writes ArticleEmbedResourcesComponent as a JSON object keyed "type", "data" and
 * "refresh". fromJson decodes each known key with its own adapter and records in mask0 whether
 * refresh appeared. It then builds the object through the plain constructor when refresh was seen.
 * Otherwise it uses Kotlin's default-argument constructor, found by reflection and cached in
 * constructorRef. type and data must be present and non-null, while refresh may be null or absent.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ArticleEmbedResourcesComponentJsonAdapter(moshi: Moshi
    ) : JsonAdapter<ArticleEmbedResourcesComponent>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "data", "refresh")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "type")

    private val articleEmbedResourcesAdapter: JsonAdapter<ArticleEmbedResources> =
        moshi.adapter<ArticleEmbedResources>(ArticleEmbedResources::class.java, emptySet(),
        "data")

    private val updatesAdapter: JsonAdapter<Updates?> = moshi.adapter<Updates?>(Updates::class.java,
        emptySet(), "refresh")

    /**
     * Cached reflective constructor; it is volatile so a lookup made on one thread is seen by
     * others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleEmbedResourcesComponent>? = null

    
    override fun fromJson(reader: JsonReader): ArticleEmbedResourcesComponent {
        var type: String? = null
        var dataValue: ArticleEmbedResources? = null
        var refresh: Updates? = null
        reader.beginObject()
        // Bit 2 cleared once "refresh" was read; a set bit makes the constructor use the default
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { 
                    // An explicit JSON null for type fails here with unexpectedNull, while a
                    // missing key fails later with missingProperty.
                    type = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                }
                // The error names the property data_ and the JSON key data.
                1 -> { 
                    dataValue = articleEmbedResourcesAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("data_", "data", reader)
                }
                2 -> { 
                    refresh = updatesAdapter.fromJson(reader)
                    // Clearing 0x4 turns -1 (all bits set) into 0xFFFFFFFB, which equals
                    // 0x0004.inv().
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
        // Only bit 2 matters because refresh is the one defaulted parameter, so equality means
        // refresh was in the JSON and the plain constructor suffices.
        if (mask0 == 0x0004.inv()) {
            return ArticleEmbedResourcesComponent(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                data = dataValue ?: throw Util.missingProperty("data_", "data", reader),
                refresh = refresh
            )
        } else {
            // The looked-up signature adds an int mask and a marker parameter after the three
            // properties; it is resolved once and then reused.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ArticleEmbedResourcesComponent> =
                this.constructorRef ?:
                    ArticleEmbedResourcesComponent::class.java.getDeclaredConstructor(String::class.java,
                    ArticleEmbedResources::class.java, Updates::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // With bit 2 set, the constructor ignores the null passed for refresh and applies its
            // default; the set bits for type and data have no effect since those have no default.
            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                dataValue ?: throw Util.missingProperty("data_", "data", reader),
                refresh,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }
    
    override fun toJson(writer: JsonWriter, value: ArticleEmbedResourcesComponent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("data")
        articleEmbedResourcesAdapter.toJson(writer, value.data)
        writer.name("refresh")
        updatesAdapter.toJson(writer, value.refresh)
        writer.endObject()
    }
    
    /**
     * Capacity 52 equals 21 prefix characters, 30 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ArticleEmbedResourcesComponent")
        append(')')
    }
}

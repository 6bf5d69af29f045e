/*
 * Reads and writes BreakingNewsComponent as a JSON object with the keys "type", "data" and
 * "refresh". "type" and "data" must be present and non-null, and Moshi supplies the adapter that
 * parses "data" into BreakingNews. A mask records whether "refresh" appeared. If it did, the
 * constructor is called directly. If not, the synthetic default-arguments constructor is found by
 * reflection, cached, and called so refresh takes its default.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BreakingNewsComponentJsonAdapter(moshi: Moshi) : JsonAdapter<BreakingNewsComponent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")
    private val newsAdapter: JsonAdapter<BreakingNews> = moshi.adapter(BreakingNews::class.java,
        emptySet(), "data")
    private val updatesAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java,
        emptySet(), "refresh")

    @Volatile
    private var constructorCache: Constructor<BreakingNewsComponent>? = null

    override fun fromJson(reader: JsonReader): BreakingNewsComponent {
        var type: String? = null
        var data: BreakingNews? = null
        var refresh: Updates? = null
        // Bit 2 stands for refresh, the third constructor parameter; -5 is -1 with 0x4 cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                // Errors for this key name the property "data_" and the JSON key "data".
                1 -> data = newsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                // An explicit "refresh": null still clears the bit and counts as present.
                2 -> {
                    refresh = updatesAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body with only "type" and "data" leaves mask0 at -1 and takes the reflective
        // branch. There, bit 2 tells the constructor to use refresh's default.
        if (mask0 == -5) {
            return BreakingNewsComponent(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader),
                refresh = refresh
            )
        } else {
            // Looked up once on first need and stored in the @Volatile field for later reads.
            val localConstructor: Constructor<BreakingNewsComponent> = this.constructorCache
                ?: BreakingNewsComponent::class.java.getDeclaredConstructor(String::class.java,
                    BreakingNews::class.java, Updates::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorCache = it
                }
            // Arguments follow constructor order, then the mask, then null for the
            // DEFAULT_CONSTRUCTOR_MARKER parameter.
            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                data ?: throw Util.missingProperty("data_", "data", reader),
                refresh,
                mask0,
                null
            )
        }
    }

    /**
     * A null component throws unless the adapter is wrapped with nullSafe(); otherwise all three
     * names are passed in fixed order.
     */
    override fun toJson(writer: JsonWriter, value_: BreakingNewsComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        newsAdapter.toJson(writer, value_.data)
        writer.name("refresh")
        updatesAdapter.toJson(writer, value_.refresh)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"BreakingNewsComponent"})"
    }

}

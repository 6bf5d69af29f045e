/*
 * Converts InlineWebViewComponent to and from a JSON object with the keys type, data, refresh and
 * tags. fromJson accepts the keys in any order and requires type and data. It records in a bit
 * mask which of the two defaulted parameters, refresh and tags, actually appeared. When both
 * appeared it calls the constructor directly; otherwise it calls, through reflection, the Kotlin
 * constructor that takes the mask and fills in the declared defaults for the missing ones. toJson
 * always writes all four keys in declaration order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InlineWebViewComponentJsonAdapter(moshi: Moshi) : JsonAdapter<InlineWebViewComponent>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val dataAdapter: JsonAdapter<InlineWebViewData> =
        moshi.adapter(InlineWebViewData::class.java, emptySet(), "data")

    private val refreshAdapter: JsonAdapter<Updates> = moshi.adapter(Updates::class.java, emptySet(), "refresh")

    private val tagsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    /**
     * Holds the reflective default-argument constructor once it has been looked up, so the lookup
     * runs only on the first read that needs it; volatile makes a stored value visible to other
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<InlineWebViewComponent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(InlineWebViewComponent)"

    override fun fromJson(reader: JsonReader): InlineWebViewComponent {
        var type: String? = null
        var _data: InlineWebViewData? = null
        var refresh: Updates? = null
        var tags: List<String>? = null
        // Starts with every bit set, meaning use the default; bit 2 (value 4) stands for refresh
        // and bit 3 (value 8) for tags, matching their parameter positions.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> _data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                2 -> {
                    // An explicit null for refresh is kept and still counts as present, which
                    // gives the same null the default would.
                    refresh = refreshAdapter.fromJson(reader)
                    // Mark the defaulted parameter as present.
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // Unlike refresh, tags rejects an explicit null, because the property is a
                    // non-null list.
                    tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
                    // Mark the defaulted parameter as present.
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with 4 cleared is -5, and -5 with 8 cleared is -13, so this branch runs only when
        // both refresh and tags were read; the cast then holds because tags can only have been set
        // to a non-null list.
        if (mask0 == -13) {
            return InlineWebViewComponent(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                data = _data ?: throw Util.missingProperty("data_", "data", reader),
                refresh = refresh,
                tags = tags as List<String>
            )
        } else {
            // Looks up the constructor whose extra Int is the mask and whose last parameter is the
            // Kotlin default-constructor marker, reusing the cached one when it is already set.
            val localConstructor = constructorRef ?: InlineWebViewComponent::class.java.getDeclaredConstructor(
                String::class.java, InlineWebViewData::class.java, Updates::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Example: only tags present gives -1 with 8 cleared, which is -9, so bit 2 stays set
            // and refresh takes its default null while tags keeps the parsed list; the marker
            // argument is passed as null. A missing type or data still throws before the call.
            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                _data ?: throw Util.missingProperty("data_", "data", reader),
                refresh,
                tags,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every key, including refresh when it is null, handing that null to the field adapter
     * instead of leaving the key out here.
     */
    override fun toJson(writer: JsonWriter, value_: InlineWebViewComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("refresh")
        refreshAdapter.toJson(writer, value_.refresh)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}

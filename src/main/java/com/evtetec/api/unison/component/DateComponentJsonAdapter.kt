/*
 * Converts DateComponent to and from JSON with the keys type, data, refresh and tags. type and
 * data are required and non-null: a JSON null throws unexpectedNull during reading, and a missing
 * key throws missingProperty after the object closes. refresh and tags have defaults, so fromJson
 * tracks their arrival in mask bits 2 and 3. It then picks either a direct constructor call or the
 * synthetic defaults constructor, which is cached after a reflective lookup. toJson writes all
 * four keys.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * com.evtetec.api.unison.component.DateComponentJsonAdapter
 *
 * Auto-generated JsonAdapter by Moshi for use in conjunction with [DateComponent]
 *
 */
public class DateComponentJsonAdapter(moshi: Moshi) : JsonAdapter<DateComponent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags")

    /**
     * Serves only type. Because the adapter is non-null, the null check follows the read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "type")

    private val dataAdapter: JsonAdapter<DateComponentData> = moshi.adapter<DateComponentData>(
            DateComponentData::class.java, emptySet(), "data")

    private val refreshAdapter: JsonAdapter<Updates?> = moshi.adapter<Updates?>(Updates::class.java,
            emptySet(), "refresh")

    private val tagsAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "tags")

    @Volatile
    private var cachedConstructor: Constructor<DateComponent>? = null

    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("DateComponent").append(')') }

    public override fun fromJson(reader: JsonReader): DateComponent {
        var type: String? = null
        var data_: DateComponentData? = null
        var refresh: Updates? = null
        var tags: List<String>? = null
        // Only bits 2 and 3 are ever cleared. type and data sit at bits 0 and 1 but are not
        // tracked, because they have no defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    data_ = dataAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                2 -> {
                    // A JSON null for refresh is accepted and clears bit 2, so refresh becomes
                    // null as an explicit value rather than through its default.
                    refresh = refreshAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    tags = tagsAdapter.fromJson(reader)
                    if (tags == null) {
                        throw Util.unexpectedNull("tags", "tags", reader)
                    }
                    // $mask = $mask and (1 shl 3).inv()
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared. Example: an object with type, data and tags
        // clears only bit 3, giving 0xfffffff7, so the reflective path runs and refresh takes its
        // default.
        if (mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults are provided, evaluate the
            // constructor directly with null checks for non-null arguments.
            return DateComponent(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                data = data_ ?: throw Util.missingProperty("data_", "data", reader),
                refresh = refresh,
                tags = tags as List<String>
            )
        }
        // The lookup matches the synthetic constructor's signature: the four properties, the int
        // mask, then the marker type. The result is cached in the volatile field for later reads.
        val localConstructor: Constructor<DateComponent>? = cachedConstructor
                ?: DateComponent::class.java.getDeclaredConstructor(String::class.java,
                DateComponentData::class.java, Updates::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { cachedConstructor = it }
        return localConstructor!!.newInstance(
            type ?: throw Util.missingProperty("type", "type", reader),
            data_ ?: throw Util.missingProperty("data_", "data", reader),
            refresh,
            tags,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DateComponent?) {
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

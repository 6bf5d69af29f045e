/*
 * Converts ContentSiftingInfo to and from a JSON object with the keys selectedSort,
 * selectedFilters and selectedViewOptions. Each value is handed to an adapter obtained from the
 * Moshi instance at construction. fromJson records in a bit mask which keys it read. It then calls
 * the constructor directly when all three arrived, or otherwise calls Kotlin's synthetic defaults
 * constructor through reflection so that absent parameters take their declared defaults. That
 * reflective constructor is looked up once and kept in a volatile field shared across calls.
 * toJson writes all three keys in a fixed order.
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
 * com.evtetec.api.unison.component.ContentSiftingInfoJsonAdapter
 *
 * Auto-generated JsonAdapter by Moshi for use in conjunction with [ContentSiftingInfo]
 *
 */
public class ContentSiftingInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ContentSiftingInfo>() {
    /**
     * The order of names here fixes the indices that selectName returns, so the when branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("selectedSort",
            "selectedFilters", "selectedViewOptions")

    private val selectedSortAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "selectedSort")

    private val selectedFiltersAdapter: JsonAdapter<List<SelectedFilter>> =
            moshi.adapter<List<SelectedFilter>>(Types.newParameterizedType(List::class.java,
            SelectedFilter::class.java), emptySet(), "selectedFilters")

    private val selectedViewOptionsAdapter: JsonAdapter<List<SelectedViewOption>> =
            moshi.adapter<List<SelectedViewOption>>(Types.newParameterizedType(List::class.java,
            SelectedViewOption::class.java), emptySet(), "selectedViewOptions")

    /**
     * Filled on the first read that lacks a key. Two threads may both look it up, and either
     * stored result is the same constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<ContentSiftingInfo>? = null

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ContentSiftingInfo").append(')') }

    public override fun fromJson(reader: JsonReader): ContentSiftingInfo {
        var selectedSort: String? = null
        var selectedFilters: List<SelectedFilter>? = null
        var selectedViewOptions: List<SelectedViewOption>? = null
        // A bit n that is still set means parameter n was absent from the JSON. Starting at -1
        // sets every bit.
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
                    selectedSort = selectedSortAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    selectedFilters = selectedFiltersAdapter.fromJson(reader)
                    // The list adapter can return null for a JSON null, and that is rejected here
                    // because both list properties are non-null.
                    if (selectedFilters == null) {
                        throw Util.unexpectedNull("selectedFilters", "selectedFilters", reader)
                    }
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    selectedViewOptions = selectedViewOptionsAdapter.fromJson(reader)
                    if (selectedViewOptions == null) {
                        throw Util.unexpectedNull("selectedViewOptions", "selectedViewOptions",
                                reader)
                    }
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, which means all three keys were read.
        // Example: an object with only selectedSort leaves mask0 at 0xfffffffe, so the reflective
        // path below runs with bits 1 and 2 set and both lists take their defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are provided, evaluate the constructor directly.
            @Suppress("UNCHECKED_CAST")
            return ContentSiftingInfo(
                selectedSort = selectedSort,
                selectedFilters = selectedFilters as List<SelectedFilter>,
                selectedViewOptions = selectedViewOptions as List<SelectedViewOption>
            )
        }
        // The synthetic constructor takes the three values, the int mask and a marker argument.
        // Any slot whose mask bit is set is replaced by its default, so a null passed in that slot
        // is ignored.
        val localConstructor: Constructor<ContentSiftingInfo>? = cachedConstructor
                ?: ContentSiftingInfo::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { cachedConstructor = it }
        return localConstructor!!.newInstance(
            selectedSort,
            selectedFilters,
            selectedViewOptions,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ContentSiftingInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // For a null selectedSort, the writer's serializeNulls setting decides whether the name
        // and a null value appear.
        writer.name("selectedSort")
        selectedSortAdapter.toJson(writer, value_.selectedSort)
        writer.name("selectedFilters")
        selectedFiltersAdapter.toJson(writer, value_.selectedFilters)
        writer.name("selectedViewOptions")
        selectedViewOptionsAdapter.toJson(writer, value_.selectedViewOptions)
        writer.endObject()
    }
}

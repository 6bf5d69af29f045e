/*
 * Converts StackedBar to and from a JSON object. Two separate Paragraph adapters exist: one
 * handles a single Paragraph for the labels and the other a list for tooltip. fromJson routes each
 * matched key to the adapter for its type, and toJson writes all six keys in a fixed order.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StackedBarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StackedBar>() {

    /**
     * The indices follow this order, so "trailingLabel" is index 2 and goes through
     * paragraphAdapter into trailingLabel; reordering here without the when breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("segments", "leadingLabel", "trailingLabel", "dividerColor", "centerDividerColor", "tooltip")

    private val stackedBarSegmentAdapter: JsonAdapter<List<StackedBarSegment>> = moshi.adapter(Types.newParameterizedType(List::class.java, StackedBarSegment::class.java), setOf(), "segments")

    /**
     * Shared by leadingLabel and trailingLabel; the field name given only labels Moshi's errors.
     */
    private val paragraphAdapter: JsonAdapter<Paragraph> = moshi.adapter(Paragraph::class.java, setOf(), "leadingLabel")

    private val hexColorAdapter: JsonAdapter<HexColor> = moshi.adapter(HexColor::class.java, setOf(), "dividerColor")

    /**
     * Reads tooltip as a JSON array of Paragraph, unlike the single-value paragraphAdapter.
     */
    private val paragraphsAdapter: JsonAdapter<List<Paragraph>> = moshi.adapter(Types.newParameterizedType(List::class.java, Paragraph::class.java), setOf(), "tooltip")

    override fun fromJson(reader: JsonReader): StackedBar {
        reader.beginObject()

        // Each local starts null, so absent keys give null fields, and a repeated key keeps its
        // last value.
        var segments: List<StackedBarSegment>? = null
        var leadingLabel: Paragraph? = null
        var trailingLabel: Paragraph? = null
        var dividerColor: HexColor? = null
        var centerDividerColor: HexColor? = null
        var tooltip: List<Paragraph>? = null

        while (reader.hasNext()){
            when(reader.selectName(options)) {
                0 -> segments = stackedBarSegmentAdapter.fromJson(reader)
                1 -> leadingLabel = paragraphAdapter.fromJson(reader)
                2 -> trailingLabel = paragraphAdapter.fromJson(reader)
                3 -> dividerColor = hexColorAdapter.fromJson(reader)
                4 -> centerDividerColor = hexColorAdapter.fromJson(reader)
                5 -> tooltip = paragraphsAdapter.fromJson(reader)
                -1 -> {
                    // On -1 the name is still pending, so skipName comes before skipValue;
                    // otherwise the reader would be out of step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return StackedBar(segments, leadingLabel, trailingLabel, dividerColor, centerDividerColor, tooltip)
    }

    override fun toJson(writer: JsonWriter, value_: StackedBar?) {
        if(value_ == null){
            // Null is rejected rather than written; wrap the adapter with nullSafe to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        with(writer){
            name("segments")
            stackedBarSegmentAdapter.toJson(writer, value_.segments)

            name("leadingLabel")
            paragraphAdapter.toJson(writer, value_.leadingLabel)

            name("trailingLabel")
            paragraphAdapter.toJson(writer, value_.trailingLabel)

            name("dividerColor")
            hexColorAdapter.toJson(writer, value_.dividerColor)

            name("centerDividerColor")
            hexColorAdapter.toJson(writer, value_.centerDividerColor)

            name("tooltip")
            paragraphsAdapter.toJson(writer, value_.tooltip)
        }

        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(StackedBar)"

}

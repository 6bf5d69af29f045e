/*
 * Converts StackedBarSegment to and from JSON with Moshi, handing each field to an adapter taken
 * from the supplied Moshi instance. fromJson reads keys into locals, skips unknown ones, and uses
 * a bit mask to record whether the defaulted initiallyExpanded key was seen. If it was seen, the
 * public constructor is called directly. If not, a reflectively found Kotlin defaults constructor
 * receives the mask so that the declared default applies.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StackedBarSegmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StackedBarSegment>() {
    /**
     * The order of these names fixes the indices that selectName returns and that the when
     * branches in fromJson match, so reordering them requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "proportion", "color",
        "labelColor", "initiallyExpanded")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val proportionAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "proportion")

    private val hexColorAdapter: JsonAdapter<HexColor?> = moshi.adapter(HexColor::class.java,
        emptySet(), "color")

    /**
     * This is a non-null primitive Boolean adapter, so a JSON null for initiallyExpanded reaches
     * the explicit unexpectedNull check in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "initiallyExpanded")

    /**
     * Caches the defaults constructor, which is looked up on the first parse that omits
     * initiallyExpanded; it is volatile so that other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<StackedBarSegment>? = null

    override fun fromJson(reader: JsonReader): StackedBarSegment {
        // All bits start set, meaning every parameter uses its default; bit 4 (0x10) stands for
        // the fifth parameter, initiallyExpanded, and is cleared once that key is read.
        var mask = -1
        var initiallyExpanded: Boolean = false
        reader.beginObject()
        var id: String? = null
        var proportion: Int? = null
        var color: HexColor? = null
        var labelColor: HexColor? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> proportion = proportionAdapter.fromJson(reader)
                2 -> color = hexColorAdapter.fromJson(reader)
                3 -> labelColor = hexColorAdapter.fromJson(reader)
                4 -> {
                    initiallyExpanded = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("initiallyExpanded", "initiallyExpanded", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a payload containing initiallyExpanded leaves the mask at 0xffffffef and takes
        // this direct path; without that key the mask stays -1, bit 4 stays set, and the defaults
        // constructor substitutes false.
        if (mask == 0xffffffef.toInt()) {
            return StackedBarSegment(
                id = id,
                proportion = proportion,
                color = color,
                labelColor = labelColor,
                initiallyExpanded = initiallyExpanded
            )
        }
        // Missing defaulted properties: go through the synthetic defaults constructor.
        val localConstructor: Constructor<StackedBarSegment> = this.constructorRef
            ?: StackedBarSegment::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaObjectType, HexColor::class.java, HexColor::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker slot, and absent nullable fields
        // pass through as null.
        return localConstructor.newInstance(id, proportion, color, labelColor, initiallyExpanded, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: StackedBarSegment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("proportion")
        proportionAdapter.toJson(writer, value.proportion)
        writer.name("color")
        hexColorAdapter.toJson(writer, value.color)
        writer.name("labelColor")
        hexColorAdapter.toJson(writer, value.labelColor)
        writer.name("initiallyExpanded")
        booleanAdapter.toJson(writer, value.initiallyExpanded)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StackedBarSegment)"
    }
}

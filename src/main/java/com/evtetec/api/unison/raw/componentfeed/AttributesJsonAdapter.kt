/*
 * Reads and writes Attributes as JSON with Moshi, using separate delegate adapters for strings,
 * ItemWidth, the nested string map and the flag list. fromJson collects each known key into a
 * local and tracks in mask1 which of the two defaulted constructor parameters were actually read.
 * It then either calls the constructor directly or, when a default is needed, calls the Kotlin
 * defaults constructor found by reflection and cached in constructorRef. toJson writes the ten
 * constructor properties in a fixed order.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class AttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Attributes>() {
    /**
     * Index order must match the when branches and the mask bits: indexes 8 and 9 line up with
     * bits 0x100 and 0x200.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "decoration",
        "layout",
        "visibility",
        "aspectRatio",
        "mediaAspectRatio",
        "orientation",
        "contentType",
        "itemWidth",
        "associatedData",
        "flags"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "decoration")

    private val itemWidthAdapter: JsonAdapter<ItemWidth?> =
        moshi.adapter(ItemWidth::class.java, emptySet(), "itemWidth")

    /**
     * Built as Map<String, Map<String, String>> so both nesting levels are decoded, e.g. {"a":
     * {"b": "c"}}.
     */
    private val associatedDataAdapter: JsonAdapter<Map<String, Map<String, String>>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Types.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    String::class.java
                )
            ),
            emptySet(),
            "associatedData"
        )

    /**
     * Unlike the other delegates this one is typed non-null; a JSON null for flags is turned into
     * an error in fromJson.
     */
    private val flagsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "flags"
        )

    @Volatile
    private var constructorRef: Constructor<Attributes>? = null

    override fun fromJson(reader: JsonReader): Attributes {
        var decoration: String? = null
        var layout: String? = null
        var visibility: String? = null
        var aspectRatio: String? = null
        var mediaAspectRatio: String? = null
        var orientation: String? = null
        var contentType: String? = null
        var itemWidth: ItemWidth? = null
        var associatedData: Map<String, Map<String, String>>? = null
        var flags: List<String>? = null
        // Bit i stands for constructor parameter i, and a set bit asks the constructor for that
        // parameter's default. The mask starts at -1 (all bits set), and only bits 8
        // (associatedData) and 9 (flags) are ever cleared, since those are the only parameters
        // with defaults.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            @Suppress("REDUNDANT_ELSE_IN_WHEN")
            when (reader.selectName(options)) {
                0 -> decoration = stringAdapter.fromJson(reader)
                1 -> layout = stringAdapter.fromJson(reader)
                2 -> visibility = stringAdapter.fromJson(reader)
                3 -> aspectRatio = stringAdapter.fromJson(reader)
                4 -> mediaAspectRatio = stringAdapter.fromJson(reader)
                5 -> orientation = stringAdapter.fromJson(reader)
                6 -> contentType = stringAdapter.fromJson(reader)
                7 -> itemWidth = itemWidthAdapter.fromJson(reader)
                8 -> {
                    associatedData = associatedDataAdapter.fromJson(reader)
                    // Cleared even when the JSON value is null, so an explicit null is kept as
                    // given rather than replaced by the default, which is also null here.
                    mask1 = mask1 and 0x100.inv()
                }
                9 -> {
                    // An explicit null for flags fails the read instead of falling back to the
                    // empty-list default; only an absent key gets the default.
                    flags = flagsAdapter.fromJson(reader) ?: throw Util.missingProperty(
                        "flags",
                        "flags",
                        reader
                    )
                    // This bit is cleared only after a non-null list has been stored, which is why
                    // the direct path below can use flags!!.
                    mask1 = mask1 and 0x200.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffcff is -1 with bits 8 and 9 cleared, meaning both keys were read. JSON with only
        // "flags" gives mask1 0xfffffdff, so the reflective path runs and associatedData takes its
        // default. JSON with neither key passes null for both, and the constructor substitutes
        // null and emptyList().
        return if (mask1 == 0xfffffcff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Attributes(
                decoration,
                layout,
                visibility,
                aspectRatio,
                mediaAspectRatio,
                orientation,
                contentType,
                itemWidth,
                associatedData,
                flags!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            (this.constructorRef ?: Attributes::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                ItemWidth::class.java,
                Map::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }).newInstance(
                decoration,
                layout,
                visibility,
                aspectRatio,
                mediaAspectRatio,
                orientation,
                contentType,
                itemWidth,
                associatedData,
                flags,
                mask1,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Attributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Body properties such as isPremium are not written; they are recomputed from flags when
        // the JSON is read back.
        writer.beginObject()
        writer.name("decoration")
        stringAdapter.toJson(writer, value.decoration)

        writer.name("layout")
        stringAdapter.toJson(writer, value.layout)

        writer.name("visibility")
        stringAdapter.toJson(writer, value.visibility)

        writer.name("aspectRatio")
        stringAdapter.toJson(writer, value.aspectRatio)

        writer.name("mediaAspectRatio")
        stringAdapter.toJson(writer, value.mediaAspectRatio)

        writer.name("orientation")
        stringAdapter.toJson(writer, value.orientation)

        writer.name("contentType")
        stringAdapter.toJson(writer, value.contentType)

        writer.name("itemWidth")
        itemWidthAdapter.toJson(writer, value.itemWidth)

        writer.name("associatedData")
        // A null associatedData is passed to its adapter as is; whether the key then appears
        // depends on the writer's serializeNulls setting.
        associatedDataAdapter.toJson(writer, value.associatedData)

        writer.name("flags")
        flagsAdapter.toJson(writer, value.flags)

        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "Attributes" + ")")
    }
}

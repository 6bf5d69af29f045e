/*
 * Converts CarouselComponent to and from a JSON object with type, data, refresh and tags, using
 * one adapter from Moshi per property. Decoding skips unknown keys and tracks in a mask whether
 * refresh, the only defaulted parameter, appeared. If it did, the plain constructor runs;
 * otherwise a defaults constructor, found by reflection once and cached, fills in refresh.
 * Encoding always writes the four keys in the same order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarouselComponentJsonAdapter(moshi: Moshi) : JsonAdapter<CarouselComponent>() {

    /**
     * selectName indices follow this order: 0 type, 1 data, 2 refresh, 3 tags.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    private val carouselAdapter: JsonAdapter<Carousel> = moshi.adapter(
        Carousel::class.java,
        emptySet(),
        "data",
    )

    private val updatesAdapter: JsonAdapter<Updates?> = moshi.adapter(
        Updates::class.java,
        emptySet(),
        "refresh",
    )

    private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "tags",
    )

    @Volatile
    private var cachedConstructor: Constructor<CarouselComponent>? = null

    override fun fromJson(reader: JsonReader): CarouselComponent {
        var type: String? = null
        var carousel: Carousel? = null
        var updates: Updates? = null
        var tags: List<String>? = null
        reader.beginObject()
        // a cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                1 -> carousel = carouselAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)

                2 -> {
                    updates = updatesAdapter.fromJson(reader)
                    // Assigning -5 directly equals -1 with bit 2 (value 4) cleared, because no
                    // other bit is tracked. An explicit JSON null for refresh still counts as
                    // present.
                    mask0 = -5
                }

                3 -> tags = tagsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tags", "tags", reader)
            }
        }
        reader.endObject()
        // -5 means refresh was read. Tags, like type and data, throws missingProperty if absent.
        if (mask0 == -5) {
            // all defaulted parameters were present; call the constructor directly
            return CarouselComponent(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                data = carousel ?: throw Util.missingProperty("data_", "data", reader),
                refresh = updates,
                tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
            )
        }
        // some defaulted parameter was absent; construct via the synthetic defaults constructor
        return with(cachedConstructor ?: CarouselComponent::class.java.getDeclaredConstructor(
            String::class.java,
            Carousel::class.java,
            Updates::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.cachedConstructor = it }) {
            // Reached only when refresh was absent, so the mask is -1 and the constructor applies
            // refresh's default. The set bits for type, data and tags have no effect because those
            // parameters have no defaults.
            newInstance(
                type
                    ?: throw Util.missingProperty("type", "type", reader)
                ,
                carousel
                    ?: throw Util.missingProperty("data_", "data", reader)
                ,
                updates,
                tags
                    ?: throw Util.missingProperty("tags", "tags", reader)
                ,
                mask0,
                null
            ) as CarouselComponent
        }
    }

    override fun toJson(writer: JsonWriter, value_: CarouselComponent?) {
        // A null value is refused; nullSafe() is needed to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        carouselAdapter.toJson(writer, value_.data)
        writer.name("refresh")
        updatesAdapter.toJson(writer, value_.refresh)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }

    /**
     * 39 is 21 for the prefix plus 17 for CarouselComponent plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CarouselComponent").append(')')
    }
}

/*
 * Converts Image values to and from JSON objects with the keys crops and accessibilityCaption,
 * passing each value to a child adapter obtained from Moshi. fromJson reads the keys in any order,
 * skips unknown ones, and records in a bit mask which of the two keys it saw. The mask decides
 * whether Image is built directly or through a reflective constructor that fills in defaults.
 * toJson writes both keys in a fixed order.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Image>() {

    /**
     * Holds the defaults constructor after its first reflective lookup, so later reads skip
     * reflection; Volatile makes a value stored by one thread visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Image>? = null

    /**
     * selectName returns an index into this list, 0 for crops and 1 for accessibilityCaption, or
     * -1 for any other key.
     */
    private val options = JsonReader.Options.of("crops", "accessibilityCaption")
    private val cropsAdapter = moshi.adapter<List<Crop>>(
        Types.newParameterizedType(List::class.java, Crop::class.java), emptySet(), "crops"
    )
    private val captionAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "accessibilityCaption"
    )


    override fun fromJson(reader: JsonReader): Image? {
        reader.beginObject()
        var crops: List<Crop>? = null
        var accessibilityCaption: String? = null
        // Bits still set mark properties missing from the JSON, which fall back to their defaults
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for crops fails at once, while a null caption is kept as it
                    // is.
                    crops = cropsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("crops", "crops", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    accessibilityCaption = captionAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, so this holds only when both keys appeared; with
        // only crops present the mask is -2, and with only the caption it is -3.
        if (mask == -4) {
            return Image(crops as List<Crop>, accessibilityCaption)
        }
        // Synthetic constructor taking the defaults mask and a DefaultConstructorMarker
        val constructor = constructorRef ?: Image::class.java.getDeclaredConstructor(
            List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(crops, accessibilityCaption, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Image?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("crops")
        cropsAdapter.toJson(writer, value_.crops)
        writer.name("accessibilityCaption")
        captionAdapter.toJson(writer, value_.accessibilityCaption)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(27) { append("GeneratedJsonAdapter(").append("Image").append(')') }
    }
}

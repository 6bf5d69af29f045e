/*
 * Converts DekComponent to and from a JSON object with the keys type, data and refresh. Reading
 * requires type and data: a JSON null is rejected at once, and a missing key after the object
 * closes. refresh is the only parameter with a default, and it is tracked in bit 2 of a mask. When
 * refresh was present, the constructor is called directly. Otherwise the synthetic defaults
 * constructor, found by reflection once and cached in a volatile field, is invoked with the mask.
 * toJson writes all three keys.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * com.evtetec.api.unison.component.DekComponentJsonAdapter
 *
 * Auto-generated JsonAdapter by Moshi for use in conjunction with [DekComponent]
 *
 */
public class DekComponentJsonAdapter(moshi: Moshi) : JsonAdapter<DekComponent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "type")

    private val dataAdapter: JsonAdapter<Dek> = moshi.adapter<Dek>(Dek::class.java, emptySet(),
            "data")

    private val refreshAdapter: JsonAdapter<Updates?> = moshi.adapter<Updates?>(Updates::class.java,
            emptySet(), "refresh")

    @Volatile
    private var cachedConstructor: Constructor<DekComponent>? = null

    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("DekComponent").append(')') }

    public override fun fromJson(reader: JsonReader): DekComponent {
        var type: String? = null
        var data_: Dek? = null
        var refresh: Updates? = null
        // Starts with every bit set, and only bit 2, for refresh, is ever cleared.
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
                    // Even a JSON null for refresh clears the bit, so null is passed as an
                    // explicit value.
                    refresh = refreshAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffb only when refresh appeared. Example: an object with just type
        // and data leaves mask0 at -1, so the reflective constructor below runs and supplies the
        // refresh default.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are provided, evaluate the
            // constructor directly with null checks for non-null arguments.
            return DekComponent(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                data = data_ ?: throw Util.missingProperty("data_", "data", reader),
                refresh = refresh
            )
        }
        // The signature mirrors the synthetic constructor: String, Dek, Updates, the int mask and
        // the marker type.
        val localConstructor: Constructor<DekComponent>? = cachedConstructor
                ?: DekComponent::class.java.getDeclaredConstructor(String::class.java,
                Dek::class.java, Updates::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { cachedConstructor = it }
        // type and data are checked before newInstance, so missing required keys raise
        // missingProperty rather than passing null into the constructor.
        return localConstructor!!.newInstance(
            type ?: throw Util.missingProperty("type", "type", reader),
            data_ ?: throw Util.missingProperty("data_", "data", reader),
            refresh,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DekComponent?) {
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
        writer.endObject()
    }
}

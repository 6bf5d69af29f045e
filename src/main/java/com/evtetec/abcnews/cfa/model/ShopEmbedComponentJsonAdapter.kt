/*
 * Converts a ShopEmbedComponent to and from JSON with keys "type", "data" and "refresh",
 * delegating each value to an adapter obtained from Moshi. During fromJson a bit in mask records
 * whether "refresh" was read at all. If it was, the ordinary constructor is called; if not, a
 * reflected constructor taking the mask lets the class fill in refresh's default. That reflected
 * constructor is cached in constructorRef after the first lookup, and toJson writes all three keys
 * in a fixed order.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ShopEmbedComponentJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShopEmbedComponent>() {
    /**
     * selectName yields 0, 1 or 2 by position in this list, so reordering it would misroute values
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")
    private val shopEmbedAdapter: JsonAdapter<ShopEmbed> =
        moshi.adapter(ShopEmbed::class.java, emptySet(), "data")
    private val updatesAdapter: JsonAdapter<Updates> =
        moshi.adapter(Updates::class.java, emptySet(), "refresh")

    @Volatile
    private var constructorRef: Constructor<ShopEmbedComponent>? = null

    override fun toString(): String {
        // 40 equals 21 for "GeneratedJsonAdapter(", 18 for "ShopEmbedComponent" and 1 for ')'.
        return StringBuilder(40)
            .append("GeneratedJsonAdapter(")
            .append("ShopEmbedComponent")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): ShopEmbedComponent? {
        var typeVal: String? = null
        var dataVal: ShopEmbed? = null
        var refreshVal: Updates? = null
        // -1 sets every bit; bit 2 (value 4) stands for refresh and stays set while its default is
        // wanted.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside options return -1; both name and value are skipped, so extra
                    // keys are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Present-but-null fails here immediately, while an absent "type" is reported
                    // later by missingProperty.
                    typeVal = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    dataVal =
                        shopEmbedAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "data_",
                            "data",
                            reader
                        )
                }
                2 -> {
                    refreshVal = updatesAdapter.fromJson(reader)
                    // Clears bit 2 so mask becomes -5; this happens even for an explicit JSON
                    // null, which is then kept as null.
                    mask = mask and -5
                }
            }
        }
        reader.endObject()
        // -5 means refresh was read and no defaults are needed; otherwise mask remains -1.
        if (mask == -5) {
            return ShopEmbedComponent(
                typeVal ?: throw Util.missingProperty("type", "type", reader),
                dataVal ?: throw Util.missingProperty("data_", "data", reader),
                refreshVal
            )
        }
        // "refresh" was absent: the synthetic constructor applies its default value.
        val localConstructor: Constructor<ShopEmbedComponent>? = constructorRef
        return if (localConstructor == null) {
            // Parameters are the three properties, the int mask and a marker argument, which is
            // passed as null.
            val newInstance = ShopEmbedComponent::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    ShopEmbed::class.java,
                    Updates::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            this.constructorRef = newInstance
            newInstance
        } else {
            localConstructor
        }.newInstance(
            typeVal ?: throw Util.missingProperty("type", "type", reader),
            dataVal ?: throw Util.missingProperty("data_", "data", reader),
            refreshVal,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ShopEmbedComponent?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            writer.beginObject()
            writer.name("type")
            this.stringAdapter.toJson(writer, value.type)
            writer.name("data")
            this.shopEmbedAdapter.toJson(writer, value.data)
            writer.name("refresh")
            this.updatesAdapter.toJson(writer, value.refresh)
            writer.endObject()
        }
    }
}

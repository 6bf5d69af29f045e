/*
 * Converts BadgeComponent to and from a JSON object with keys type, data and refresh, where data
 * is handled by an adapter for BadgeComponentModel. fromJson reads the object, requires type and
 * data, and uses a single mask bit to track whether refresh appeared. That bit decides between the
 * ordinary constructor and a cached defaulting one. toJson writes the three keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.practical.BadgeComponentModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter that converts [BadgeComponent] objects to and from JSON.
 */
class BadgeComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BadgeComponent>() {
    /**
     * selectName returns 0 for type, 1 for data, 2 for refresh and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val modelAdapter: JsonAdapter<BadgeComponentModel> =
        moshi.adapter(BadgeComponentModel::class.java, emptySet(), "data")

    private val updatesAdapter: JsonAdapter<Updates> = moshi.adapter(Updates::class.java, emptySet(), "refresh")

    @Volatile
    private var constructorRef: Constructor<BadgeComponent>? = null

    override fun fromJson(reader: JsonReader): BadgeComponent {
        reader.beginObject()
        // Each cleared bit marks a defaulted constructor parameter that was present in the JSON
        var mask1 = -1
        var type: String? = null
        // Holds the value read from the data key.
        var parameters: BadgeComponentModel? = null
        var refresh: Updates? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = this.stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                1 -> {
                    parameters = this.modelAdapter.fromJson(reader)
                    if (parameters == null) {
                        // The error names the property as data_ and the JSON key as data.
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }

                2 -> {
                    refresh = this.updatesAdapter.fromJson(reader)
                    // Clears bit 2 (value 4). refresh is the only defaulted parameter, so it is
                    // the only key that touches the mask.
                    mask1 = mask1 and -5
                }
            }
        }

        reader.endObject()
        // -5 means refresh was present, so all three arguments are known. Otherwise the mask stays
        // -1 and the defaulting constructor gives refresh its default of null.
        if (mask1 == -5) {
            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            } else if (parameters == null) {
                throw Util.missingProperty("data_", "data", reader)
            } else {
                return BadgeComponent(type, parameters, refresh)
            }
        } else {
            var constructor = this.constructorRef
            if (constructor == null) {
                // The signature is the three property types, then the Int mask and the marker
                // type. The result is cached in constructorRef for later calls.
                constructor =
                    BadgeComponent::class.java.getDeclaredConstructor(
                        String::class.java,
                        BadgeComponentModel::class.java,
                        Updates::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = constructor
            }

            // Required keys are checked only after the lookup, so a missing type or data still
            // triggers the first reflective lookup before the throw.
            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            } else if (parameters == null) {
                throw Util.missingProperty("data_", "data", reader)
            } else {
                return constructor!!.newInstance(type, parameters, refresh, mask1, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: BadgeComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("type")
            this.stringAdapter.toJson(writer, value_.type)
            writer.name("data")
            this.modelAdapter.toJson(writer, value_.data)
            writer.name("refresh")
            this.updatesAdapter.toJson(writer, value_.refresh)
            writer.endObject()
            return
        }
    }

    override fun toString(): String {
        // 36 is the exact length: 21 for the prefix, 14 for "BadgeComponent" and 1 for ')'.
        val stringBuilder = StringBuilder(36)
        stringBuilder.append("GeneratedJsonAdapter(").append("BadgeComponent").append(')')
        return stringBuilder.toString()
    }
}

/*
 * Reads and writes WeatherDisplayInformation as a JSON object with the keys title and value, using
 * one String adapter per key. fromJson requires value and lets title take its default when absent,
 * using a cached reflective constructor in that case. toJson always writes both keys.
 */
package com.evtetec.api.unison.raw.weather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WeatherDisplayInformationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeatherDisplayInformation>() {
    private val options: Options = Options.of("title", "value")

    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "value")

    @Volatile
    private var constructorRef: Constructor<WeatherDisplayInformation>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("WeatherDisplayInformation").append(')')
    }

    override fun fromJson(reader: JsonReader): WeatherDisplayInformation {
        // Bit 0 tracks title, the only defaulted parameter; reading title turns -1 into -2.
        var mask = -1
        var title: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    mask = mask and -2
                }
                // Errors here and below name the property value__ while the JSON key is value.
                1 -> value = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                    "value", reader)
            }
        }
        reader.endObject()
        // Example: {"title":null,"value":"5"} gives mask -2 and a null title, while {"value":"5"}
        // keeps mask -1 and the constructor fills title with its empty-string default.
        if (mask == -2) {
            return WeatherDisplayInformation(
                title = title,
                value = value ?: throw Util.missingProperty("value__", "value", reader)
            )
        } else {
            // Arguments follow the default-argument constructor: title, value, the mask, then the
            // marker type, passed as null below.
            val localConstructor: Constructor<WeatherDisplayInformation> = this.constructorRef
                    ?: WeatherDisplayInformation::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                title,
                value ?: throw Util.missingProperty("value__", "value", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WeatherDisplayInformation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

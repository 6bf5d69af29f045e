/*
 * Converts ForecastDataItem to and from JSON. Decoding matches each name against the options table
 * and skips unknown keys. It reads the strings through one shared String adapter, and high and low
 * through one nullable WeatherDisplayInformation adapter. Required strings are checked for
 * explicit null as they are read and for absence after the object closes. A bit mask records
 * whether high and low appeared: if both did, the regular constructor runs; otherwise the cached
 * reflective defaults constructor fills in the omitted ones.
 */
package com.evtetec.api.unison.raw.weather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class ForecastDataItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ForecastDataItem>() {
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("ForecastDataItem")
        append(')')
    }

    /**
     * selectName returns the position in this list, so the when branches 0 to 4 must stay in this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "high", "low",
            "imageUrl")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")
    /**
     * Its type is nullable because high and low may be null both in JSON and in the data class.
     */
    private val weatherDisplayInformationAdapter: JsonAdapter<WeatherDisplayInformation?> =
            moshi.adapter(WeatherDisplayInformation::class.java, emptySet(), "high")
    @Volatile
    private var constructorRef: Constructor<ForecastDataItem>? = null

    override fun fromJson(reader: JsonReader): ForecastDataItem {
        var type: String? = null
        var title: String? = null
        var high: WeatherDisplayInformation? = null
        var low: WeatherDisplayInformation? = null
        var imageUrl: String? = null
        // Bits 2 and 3 stand for high and low, matching their parameter positions; the other bits
        // are not cleared by this loop.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // A present key with JSON null fails here as an unexpected null; an absent key
                    // is reported later as missing.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type",
                                reader)
                    }
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title",
                                reader)
                    }
                }

                2 -> {
                    high = weatherDisplayInformationAdapter.fromJson(reader)
                    // JSON null is accepted for high, and it still clears bit 2 because the key
                    // was present.
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    low = weatherDisplayInformationAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("imageUrl", "imageUrl",
                                reader)
                    }
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared. Example: if only high is given, the mask is
        // 0xfffffffb, so the defaults constructor runs and low takes its default null.
        return if (mask == 0xfffffff3.toInt()) {
            // All parameters with defaults are set
            @Suppress("UNCHECKED_CAST")
            ForecastDataItem(
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    high = high,
                    low = low,
                    imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ForecastDataItem> = this.constructorRef ?:
            ForecastDataItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    WeatherDisplayInformation::class.java,
                    WeatherDisplayInformation::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            // Storing the looked-up constructor lets later decodes skip the reflective lookup.
            this.constructorRef = localConstructor
            // Each required string is checked for absence before the reflective call, giving a
            // missing-property error rather than a constructor failure.
            localConstructor.newInstance(
                    type ?: throw Util.missingProperty("type", "type", reader),
                    title ?: throw Util.missingProperty("title", "title", reader),
                    high,
                    low,
                    imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: ForecastDataItem?) {
        // All five keys are written in declaration order, and high and low are passed to their
        // adapter even when null.
        if (`value`
                == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, `value`.type)
        writer.name("title")
        stringAdapter.toJson(writer, `value`.title)
        writer.name("high")
        weatherDisplayInformationAdapter.toJson(writer, `value`.high)
        writer.name("low")
        weatherDisplayInformationAdapter.toJson(writer, `value`.low)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, `value`.imageUrl)
        writer.endObject()
    }
}

/*
 * Converts WeatherCurrentItem to and from a JSON object with Moshi. fromJson reads keys in any
 * order into local variables, handing each value to a child adapter fetched from the Moshi
 * instance when this adapter is built. It then constructs the item directly, or through a cached
 * reflective constructor that applies Kotlin defaults when low or high was absent. toJson writes
 * all nine properties in a fixed order. The only mutable state is that cached constructor, filled
 * on first use and reused by later calls.
 */
package com.evtetec.api.unison.raw.weather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WeatherCurrentItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeatherCurrentItem>() {
    /**
     * Key order fixes the indices selectName returns, so the when branches in fromJson must keep
     * this order; a new key needs a branch with the matching index.
     */
    private val options: Options = Options.of("low", "high", "wind", "pressure",
            "humidity", "feelsLike", "temperature", "imageUrl", "imageDescription")

    /**
     * Used for low and high; fromJson stores a null result from it as is, unlike results from
     * metricAdapter.
     */
    private val lowHighAdapter: JsonAdapter<WeatherDisplayInformation?> =
            moshi.adapter(WeatherDisplayInformation::class.java, emptySet(), "low")

    /**
     * Same target type as lowHighAdapter, used for the five required metrics, where a null result
     * makes fromJson throw.
     */
    private val metricAdapter: JsonAdapter<WeatherDisplayInformation> =
            moshi.adapter(WeatherDisplayInformation::class.java, emptySet(), "wind")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "imageUrl")

    @Volatile
    private var constructorRef: Constructor<WeatherCurrentItem>? = null

    /**
     * The capacity of 40 equals the final length: 21 for the prefix and opening parenthesis, 18
     * for the class name, 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("WeatherCurrentItem").append(')')
    }

    override fun fromJson(reader: JsonReader): WeatherCurrentItem {
        // Each bit stands for a defaulted constructor parameter, and a set bit means not seen; low
        // clears bit 0 (and -2) and high clears bit 1 (and -3), so seeing both gives -4.
        var mask = -1
        var low: WeatherDisplayInformation? = null
        var high: WeatherDisplayInformation? = null
        var wind: WeatherDisplayInformation? = null
        var pressure: WeatherDisplayInformation? = null
        var humidity: WeatherDisplayInformation? = null
        var feelsLike: WeatherDisplayInformation? = null
        var temperature: WeatherDisplayInformation? = null
        var imageUrl: String? = null
        var imageDescription: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values; a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    low = lowHighAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    high = lowHighAdapter.fromJson(reader)
                    mask = mask and -3
                }
                // An explicit JSON null for a required field throws here, while an absent key is
                // reported after the object ends.
                2 -> wind = metricAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wind",
                    "wind", reader)
                3 -> pressure = metricAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pressure", "pressure", reader)
                4 -> humidity = metricAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "humidity", "humidity", reader)
                5 -> feelsLike = metricAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "feelsLike", "feelsLike", reader)
                6 -> temperature = metricAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "temperature", "temperature", reader)
                7 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                    "imageUrl", reader)
                8 -> imageDescription = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("imageDescription", "imageDescription", reader)
            }
        }
        reader.endObject()
        // Example: if only low was read, mask is -2 with bit 1 still set, so the else branch runs
        // and high takes its declared default.
        if (mask == -4) {
            return WeatherCurrentItem(
                low = low,
                high = high,
                wind = wind ?: throw Util.missingProperty("wind", "wind", reader),
                pressure = pressure ?: throw Util.missingProperty("pressure", "pressure", reader),
                humidity = humidity ?: throw Util.missingProperty("humidity", "humidity", reader),
                feelsLike = feelsLike ?: throw Util.missingProperty("feelsLike", "feelsLike", reader),
                temperature = temperature ?: throw Util.missingProperty("temperature", "temperature",
                    reader),
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
                imageDescription = imageDescription ?: throw Util.missingProperty("imageDescription",
                    "imageDescription", reader)
            )
        } else {
            // The parameter types follow the default-argument constructor: the nine properties,
            // the Int mask, then the marker type. Changing WeatherCurrentItem's constructor means
            // changing this list.
            val localConstructor: Constructor<WeatherCurrentItem> = this.constructorRef
                    ?: WeatherCurrentItem::class.java.getDeclaredConstructor(
                    WeatherDisplayInformation::class.java,
                    WeatherDisplayInformation::class.java,
                    WeatherDisplayInformation::class.java,
                    WeatherDisplayInformation::class.java,
                    WeatherDisplayInformation::class.java,
                    WeatherDisplayInformation::class.java,
                    WeatherDisplayInformation::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the marker slot; required fields are still checked first, so
            // a missing wind throws before construction.
            return localConstructor.newInstance(
                low,
                high,
                wind ?: throw Util.missingProperty("wind", "wind", reader),
                pressure ?: throw Util.missingProperty("pressure", "pressure", reader),
                humidity ?: throw Util.missingProperty("humidity", "humidity", reader),
                feelsLike ?: throw Util.missingProperty("feelsLike", "feelsLike", reader),
                temperature ?: throw Util.missingProperty("temperature", "temperature", reader),
                imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
                imageDescription ?: throw Util.missingProperty("imageDescription",
                    "imageDescription", reader),
                mask,
                null
            )
        }
    }

    /**
     * Keys are written in this fixed order whatever order the input had, and low and high are
     * written even when null.
     */
    override fun toJson(writer: JsonWriter, value_: WeatherCurrentItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("low")
        lowHighAdapter.toJson(writer, value_.low)
        writer.name("high")
        lowHighAdapter.toJson(writer, value_.high)
        writer.name("wind")
        metricAdapter.toJson(writer, value_.wind)
        writer.name("pressure")
        metricAdapter.toJson(writer, value_.pressure)
        writer.name("humidity")
        metricAdapter.toJson(writer, value_.humidity)
        writer.name("feelsLike")
        metricAdapter.toJson(writer, value_.feelsLike)
        writer.name("temperature")
        metricAdapter.toJson(writer, value_.temperature)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("imageDescription")
        stringAdapter.toJson(writer, value_.imageDescription)
        writer.endObject()
    }
}

/*
 * Converts WeatherHeroNativeItems to and from a JSON object. current, forecasts and location go to
 * the adapters for WeatherCurrentItem, a List of WeatherForecast and WeatherLocation, so one call
 * parses the whole nested tree. current and location are required. forecasts may be absent, in
 * which case a cached reflective constructor supplies the empty default list. toJson writes the
 * three keys in a fixed order.
 */
package com.evtetec.api.unison.raw.weather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WeatherHeroNativeItemsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeatherHeroNativeItems>() {
    private val options: Options = Options.of("current", "forecasts", "location")

    /**
     * Child adapters are looked up once when this adapter is created, not on each fromJson call.
     */
    private val currentAdapter: JsonAdapter<WeatherCurrentItem> =
            moshi.adapter(WeatherCurrentItem::class.java, emptySet(), "current")

    private val forecastsAdapter: JsonAdapter<List<WeatherForecast>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, WeatherForecast::class.java),
            emptySet(), "forecasts")

    private val locationAdapter: JsonAdapter<WeatherLocation> =
            moshi.adapter(WeatherLocation::class.java, emptySet(), "location")

    @Volatile
    private var constructorRef: Constructor<WeatherHeroNativeItems>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("WeatherHeroNativeItems").append(')')
    }

    override fun fromJson(reader: JsonReader): WeatherHeroNativeItems {
        // forecasts is parameter 1 of the constructor, so reading it clears bit 1: -1 and -3 = -3.
        var mask = -1
        var current: WeatherCurrentItem? = null
        var forecasts: List<WeatherForecast>? = null
        var location: WeatherLocation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for current throws at once; an absent current is only
                // detected after the object ends.
                0 -> current = currentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current",
                    "current", reader)
                1 -> {
                    forecasts = forecastsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "forecasts", "forecasts", reader)
                    mask = mask and -3
                }
                2 -> location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "location", "location", reader)
            }
        }
        reader.endObject()
        // Example: with forecasts absent, mask stays -1 with bit 1 set, so the else branch runs.
        if (mask == -3) {
            return WeatherHeroNativeItems(
                current = current ?: throw Util.missingProperty("current", "current", reader),
                forecasts = forecasts as List<WeatherForecast>,
                location = location ?: throw Util.missingProperty("location", "location", reader)
            )
        } else {
            // Parameter types must match WeatherHeroNativeItems' constructor, followed by the Int
            // mask and the marker type.
            val localConstructor: Constructor<WeatherHeroNativeItems> = this.constructorRef
                    ?: WeatherHeroNativeItems::class.java.getDeclaredConstructor(
                    WeatherCurrentItem::class.java,
                    List::class.java,
                    WeatherLocation::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Required fields are checked before the call, so a missing location throws a
            // missing-property error rather than reaching the constructor.
            return localConstructor.newInstance(
                current ?: throw Util.missingProperty("current", "current", reader),
                forecasts,
                location ?: throw Util.missingProperty("location", "location", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WeatherHeroNativeItems?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current")
        currentAdapter.toJson(writer, value_.current)
        writer.name("forecasts")
        forecastsAdapter.toJson(writer, value_.forecasts)
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.endObject()
    }
}

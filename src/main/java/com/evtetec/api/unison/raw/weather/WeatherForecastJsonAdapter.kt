/*
 * Maps WeatherForecast to and from a JSON object with a required title string and an items list,
 * whose elements go through the adapter Moshi supplies for ForecastDataItem. fromJson uses the
 * plain constructor when items is present. Otherwise it uses a cached reflective constructor, so
 * items falls back to its empty default. toJson writes both keys.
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

class WeatherForecastJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeatherForecast>() {
    private val options: Options = Options.of("title", "items")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Built from a parameterized List type so Moshi resolves ForecastDataItem as the element type.
     */
    private val itemsAdapter: JsonAdapter<List<ForecastDataItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ForecastDataItem::class.java),
            emptySet(), "items")

    @Volatile
    private var constructorRef: Constructor<WeatherForecast>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("WeatherForecast").append(')')
    }

    override fun fromJson(reader: JsonReader): WeatherForecast {
        // items is parameter 1, so it owns bit 1: reading it gives -1 and -3 = -3. title has no
        // default and no bit.
        var mask = -1
        var title: String? = null
        var items: List<ForecastDataItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                1 -> {
                    // A JSON null for items throws instead of falling back to the empty default.
                    items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                        "items", reader)
                    mask = mask and -3
                }
            }
        }
        reader.endObject()
        // The cast holds because items clears its bit only after a non-null read.
        if (mask == -3) {
            return WeatherForecast(title = title ?: throw Util.missingProperty("title", "title",
                reader), items = items as List<ForecastDataItem>)
        } else {
            val localConstructor: Constructor<WeatherForecast> = this.constructorRef
                    ?: WeatherForecast::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // items is null here only when absent, and its set mask bit makes the constructor
            // ignore it and use the empty default.
            return localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                items,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WeatherForecast?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}

/*
 * Reads and writes WeatherComponent JSON with Moshi, following the video component adapter's
 * pattern with one optional field. fromJson requires non-null type and data and tracks whether
 * refresh appeared by clearing bit 0x4 of mask. If refresh appeared, the primary constructor is
 * used; if not, the cached synthetic default-arguments constructor fills refresh with its default.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WeatherComponentJsonAdapter(moshi: Moshi) : JsonAdapter<WeatherComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "type")

  private val weatherDataAdapter: JsonAdapter<WeatherData> =
    moshi.adapter(WeatherData::class.java, emptySet(), "data")

  private val updatesAdapter: JsonAdapter<Updates?> =
    moshi.adapter(Updates::class.java, emptySet(), "refresh")

  @Volatile
  private var constructorRef: Constructor<WeatherComponent>? = null

  override fun fromJson(reader: JsonReader): WeatherComponent {
    reader.beginObject()
    // Starts with every bit set, so each defaulted parameter uses its default until its key is
    // read.
    var mask = -1
    var type: String? = null
    var data: WeatherData? = null
    var refresh: Updates? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          data = weatherDataAdapter.fromJson(reader)
          if (data == null) {
            throw Util.unexpectedNull("data_", "data", reader)
          }
        }
        2 -> {
          refresh = updatesAdapter.fromJson(reader)
          // Example: -1 and 0xfffffffb gives 0xfffffffb, the value checked after the loop.
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only refresh has a default, so this single value means nothing needs defaulting.
    if (mask == 0xfffffffb.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return WeatherComponent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        refresh = refresh
      )
    }
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // Looked up once and cached in constructorRef; the parameters are the three declared types,
      // the int mask and the DefaultConstructorMarker.
      localConstructor = WeatherComponent::class.java.getDeclaredConstructor(
        String::class.java,
        WeatherData::class.java,
        Updates::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      )
      this.constructorRef = localConstructor
    }
    // Reached only when refresh was absent, so mask is still -1 and refresh becomes its default
    // null.
    return localConstructor!!.newInstance(
      type ?: throw Util.missingProperty("type", "type", reader),
      data ?: throw Util.missingProperty("data_", "data", reader),
      refresh,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: WeatherComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    weatherDataAdapter.toJson(writer, value_.data)
    writer.name("refresh")
    updatesAdapter.toJson(writer, value_.refresh)
    writer.endObject()
  }

  override fun toString(): String {
    // 38 is the exact length: 21 for the prefix, 16 for the class name and 1 for the parenthesis.
    return buildString(38) {
      append("GeneratedJsonAdapter(")
      append("WeatherComponent")
      append(')')
    }
  }
}

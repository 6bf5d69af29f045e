/*
 * Moshi adapter that reads and writes WeatherData. fromJson matches each name against the options
 * table by index, requires non-null id and url, lets timePeriod and actions be null or absent, and
 * skips unknown names. toJson writes all four names in a fixed order.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WeatherDataJsonAdapter(moshi: Moshi) : JsonAdapter<WeatherData>() {
  /**
   * Each position must match its when branch in fromJson: 0 id, 1 url, 2 timePeriod, 3 actions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "timePeriod", "actions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "timePeriod")

  private val nullableActionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java, emptySet(), "actions")

  override fun fromJson(reader: JsonReader): WeatherData {
    var id: String? = null
    var url: String? = null
    var timePeriod: String? = null
    var actions: Actions? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null id throws here, while an absent id is reported only after the object
        // ends. A repeated name overwrites the earlier value, so {"id":"a","id":"b","url":"u"}
        // yields id b.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        2 -> timePeriod = nullableStringAdapter.fromJson(reader)
        3 -> actions = nullableActionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the caller's reader is positioned after this object.
    reader.endObject()
    // No parameter has a default, so an absent timePeriod or actions is passed as null.
    return WeatherData(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      url = url ?: throw Util.missingProperty("url", "url", reader),
      timePeriod = timePeriod,
      actions = actions
    )
  }

  override fun toJson(writer: JsonWriter, value_: WeatherData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    // A null timePeriod or actions is written as a JSON null, which Moshi drops together with its
    // name unless the writer serializes nulls.
    writer.name("timePeriod")
    nullableStringAdapter.toJson(writer, value_.timePeriod)
    writer.name("actions")
    nullableActionsAdapter.toJson(writer, value_.actions)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(WeatherData)"
}

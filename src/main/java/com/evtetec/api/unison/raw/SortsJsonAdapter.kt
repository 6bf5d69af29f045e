/*
 * Converts Sorts objects to and from JSON objects with the keys queryName, selectedValue and
 * verticals, using Moshi adapters obtained once in the constructor. fromJson matches each key
 * against the prebuilt options table, and toJson writes the same three keys in the same order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SortsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Sorts>() {
  /**
   * The position of each name here is the index selectName returns, so it must stay in step with
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("queryName", "selectedValue",
      "verticals")

  /**
   * One nullable String adapter serves both queryName and selectedValue, even though the label
   * passed with it is the first property's name.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "queryName")

  private val verticalsAdapter: JsonAdapter<List<SortOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SortOption::class.java), emptySet(),
      "verticals")

  override fun toString(): String = "GeneratedJsonAdapter(Sorts)"

  override fun fromJson(reader: JsonReader): Sorts {
    var queryName: String? = null
    var selectedValue: String? = null
    var verticals: List<SortOption>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key absent from the input leaves its variable null, and a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> queryName = stringAdapter.fromJson(reader)
        1 -> selectedValue = stringAdapter.fromJson(reader)
        2 -> verticals = verticalsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Sorts(
        queryName,
        selectedValue,
        verticals
    )
  }

  override fun toJson(writer: JsonWriter, value_: Sorts?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("queryName")
    stringAdapter.toJson(writer, value_.queryName)
    writer.name("selectedValue")
    stringAdapter.toJson(writer, value_.selectedValue)
    writer.name("verticals")
    verticalsAdapter.toJson(writer, value_.verticals)
    writer.endObject()
  }
}

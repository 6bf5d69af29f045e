/*
 * Converts a JSON object with title and icon keys to an Icon and back. The title may be absent or
 * null, while the icon is required: an explicit null fails during reading, and an absent key fails
 * after the object ends.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IconJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Icon>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val iconAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "icon")

  override fun fromJson(reader: JsonReader): Icon {
    var title: String? = null
    var icon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> title = stringAdapter.fromJson(reader)
        // Rejected at once with the key name, before the rest of the object is read.
        1 -> icon = iconAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
      }
    }
    reader.endObject()
    return Icon(
        title = title,
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Icon?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("icon")
    iconAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }

  /**
   * 26 is 21 for the prefix, 4 for Icon and 1 for the parenthesis.
   */
  override fun toString(): String {
    return StringBuilder(26).append("GeneratedJsonAdapter(").append("Icon").append(")").toString()
  }
}

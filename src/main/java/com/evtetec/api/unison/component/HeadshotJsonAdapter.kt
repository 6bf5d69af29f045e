/*
 * Converts a JSON object to a Headshot and back, sharing one String adapter among the four text
 * fields and using a list adapter for crops. Every Headshot field is nullable and has no default,
 * so fromJson needs no bit mask or reflection: absent or null keys stay null and the constructor
 * is called directly. toJson writes all five keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Crop
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HeadshotJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Headshot>() {
  /**
   * Index order matches the when branches in fromJson: 0 is url and 4 is accessibilityCaption.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "crops", "placeholder",
      "credit", "accessibilityCaption")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val cropsAdapter: JsonAdapter<List<Crop>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Crop::class.java), emptySet(),
      "crops")

  override fun fromJson(reader: JsonReader): Headshot {
    var url: String? = null
    var crops: List<Crop>? = null
    var placeholder: String? = null
    var credit: String? = null
    var accessibilityCaption: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names return -1; both the name and its whole value are skipped so that nested
      // content does not throw off the loop.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> url = stringAdapter.fromJson(reader)
        1 -> crops = cropsAdapter.fromJson(reader)
        2 -> placeholder = stringAdapter.fromJson(reader)
        3 -> credit = stringAdapter.fromJson(reader)
        4 -> accessibilityCaption = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Headshot(
        url = url,
        crops = crops,
        placeholder = placeholder,
        credit = credit,
        accessibilityCaption = accessibilityCaption
    )
  }

  override fun toJson(writer: JsonWriter, value_: Headshot?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("crops")
    cropsAdapter.toJson(writer, value_.crops)
    writer.name("placeholder")
    stringAdapter.toJson(writer, value_.placeholder)
    writer.name("credit")
    stringAdapter.toJson(writer, value_.credit)
    writer.name("accessibilityCaption")
    stringAdapter.toJson(writer, value_.accessibilityCaption)
    writer.endObject()
  }

  /**
   * Capacity 30 is 21 for the prefix, 8 for Headshot and 1 for the parenthesis.
   */
  override fun toString(): String {
    return StringBuilder(30).append("GeneratedJsonAdapter(").append("Headshot").append(")")
        .toString()
  }
}

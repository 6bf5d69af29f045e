/*
 * Reads and writes Thumbnail as a JSON object with the keys credit, placeholder, ratio, url and
 * crops. Only crops has a constructor default, so fromJson tracks just that key in its mask. It
 * then chooses between the direct constructor and a cached reflective default-argument
 * constructor. toJson writes all five keys in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ThumbnailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Thumbnail>() {
  /**
   * Index order here drives the when branches in fromJson: 0 is credit, and so on up to 4 for
   * crops.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("credit", "placeholder", "ratio",
      "url", "crops")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "credit")

  /**
   * Decodes crops as a List of Crop through a parameterized type, so element conversion is left to
   * whatever adapter Moshi holds for Crop.
   */
  private val cropsAdapter: JsonAdapter<List<Crop>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Crop::class.java), emptySet(),
      "crops")

  @Volatile
  private var constructorRef: Constructor<Thumbnail>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Thumbnail)"

  override fun fromJson(reader: JsonReader): Thumbnail {
    // Only bit 4, the position of crops, is ever cleared; the four string fields need no bit
    // because they have no default and are passed as read, or null if absent.
    var mask = -1
    var credit: String? = null
    var placeholder: String? = null
    var ratio: String? = null
    var url: String? = null
    var crops: List<Crop>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> credit = stringAdapter.fromJson(reader)
        1 -> placeholder = stringAdapter.fromJson(reader)
        2 -> ratio = stringAdapter.fromJson(reader)
        3 -> url = stringAdapter.fromJson(reader)
        4 -> {
          crops = cropsAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // We've consumed all the fields, invoke the constructor with  positional params
    if (mask == 0xffffffef.toInt()) {
      return Thumbnail(
          credit,
          placeholder,
          ratio,
          url,
          crops
      )
    }
    // Reached only when crops was absent: mask stays -1, bit 4 is set, and the constructor
    // substitutes the null default for crops. The lookup runs once and is then kept in
    // constructorRef.
    var localConstructor = constructorRef
    if (localConstructor == null) {
      localConstructor =
          Thumbnail::class.java.getDeclaredConstructor(String::class.java, String::class.java,
      String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
      DefaultConstructorMarker::class.java)
      this.constructorRef = localConstructor
    }
    return localConstructor.newInstance(
        credit,
        placeholder,
        ratio,
        url,
        crops,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Thumbnail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("credit")
    stringAdapter.toJson(writer, value_.credit)
    writer.name("placeholder")
    stringAdapter.toJson(writer, value_.placeholder)
    writer.name("ratio")
    stringAdapter.toJson(writer, value_.ratio)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("crops")
    cropsAdapter.toJson(writer, value_.crops)
    writer.endObject()
  }
}

/*
 * Maps a JSON object with url, ratio and crops to a Logo and back. Only crops has a default in
 * Logo, so fromJson tracks just that member in a bitmask. It uses the direct constructor when
 * crops was read and the mask-taking constructor when it was not.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * <p>
 * JsonAdapter is responsible for transforming json string into pojo which is `Logo`
 * </p>
 */
class LogoJsonAdapter(moshi: Moshi) : JsonAdapter<Logo>() {
  private val options: Options = Options.of("url", "ratio", "crops")
  /**
   * The type is nullable, so a JSON null url or ratio is stored as null instead of failing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
    "url")
  private val cropListAdapter: JsonAdapter<List<Crop>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
    Crop::class.java), emptySet(), "crops")

  @Volatile
  private var constructorRef: Constructor<Logo>? = null

  override fun fromJson(reader: JsonReader): Logo {
    var url: String? = null
    var ratio: String? = null
    var crops: List<Crop>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // url and ratio have no default in Logo, so they clear no mask bit. A missing one simply
          // stays null.
          url = stringAdapter.fromJson(reader)
        }
        1 -> {
          ratio = stringAdapter.fromJson(reader)
        }
        2 -> {
          crops = cropListAdapter.fromJson(reader)
          // Clears bit 2, the third constructor parameter, even when the JSON value is null, so an
          // explicit null counts as provided.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"url":"a","ratio":"b"} leaves mask0 at -1, so the else branch runs and Logo's
    // null default for crops applies.
    return if (mask0 == 0xfffffffb.toInt()) {
      // Value `crops` was found, so no default is needed
      Logo(url, ratio, crops)
    } else {
      val constructor = constructorRef ?:
      Logo::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The argument order must match the parameter types looked up above, followed by the mask
      // and a null marker.
      constructor.newInstance(url,
        ratio,
        crops,
        mask0,
        null)
    }
  }

  /**
   * Writes the three names in declaration order.
   */
  override fun toJson(writer: JsonWriter, value_: Logo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("ratio")
    stringAdapter.toJson(writer, value_.ratio)
    writer.name("crops")
    cropListAdapter.toJson(writer, value_.crops)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(26)
    .append("GeneratedJsonAdapter(")
    .append("Logo")
    .append(')')
    .toString()
}

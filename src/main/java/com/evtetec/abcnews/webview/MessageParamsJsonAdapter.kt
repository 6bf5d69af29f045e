/*
 * Moshi adapter for MessageParams that reads only the params key and ignores any others. A bitmask
 * records whether params appeared; when it did not, Kotlin's default-argument constructor supplies
 * the default.
 */
package com.evtetec.abcnews.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageParamsJsonAdapter(moshi: Moshi) : JsonAdapter<MessageParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("params")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "params")

  override fun toString(): String = "GeneratedJsonAdapter(" + "MessageParams" + ")"

  @Volatile
  private var cachedConstructor: Constructor<MessageParams>? = null

  override fun fromJson(reader: JsonReader): MessageParams {
    var params: String? = null

    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          params = stringAdapter.fromJson(reader)
          // Clearing bit 0 leaves -2; unlike commandName, a JSON null here is accepted as a null
          // params value.
          mask = mask and -2
        }
      }
    }
    reader.endObject()
    // Example: {"params":"a=1"} gives mask -2 and the direct constructor, while {} keeps -1 and
    // goes through the cached reflective constructor.
    return if (mask == -2) {

      @Suppress("UNCHECKED_CAST")
      MessageParams(
          params = params
      )
    } else {
      val localConstructor: Constructor<MessageParams> = this.cachedConstructor
          ?: MessageParams::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.cachedConstructor = it }
      localConstructor.newInstance(
          params,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MessageParams?) {
    if (value_ == null) {
      // Null values are rejected; wrapping this adapter with nullSafe() makes a null value write
      // as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("params")
    stringAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}

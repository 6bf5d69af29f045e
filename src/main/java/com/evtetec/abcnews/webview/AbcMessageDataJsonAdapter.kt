/*
 * Reads and writes AbcMessageData as JSON with Moshi. fromJson walks the object's keys and hands
 * values to the String and MessageParams adapters. It also records in a bitmask which defaultable
 * properties appeared, and that mask picks between the plain constructor and Kotlin's
 * default-argument constructor. toJson always writes both keys.
 */
package com.evtetec.abcnews.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AbcMessageDataJsonAdapter(moshi: Moshi) : JsonAdapter<AbcMessageData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("commandName", "params")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "commandName")

  private val paramsAdapter: JsonAdapter<MessageParams> =
      moshi.adapter(MessageParams::class.java, emptySet(), "params")

  override fun toString(): String = "GeneratedJsonAdapter(" + "AbcMessageData" + ")"

  @Volatile
  private var cachedConstructor: Constructor<AbcMessageData>? = null

  override fun fromJson(reader: JsonReader): AbcMessageData {
    var commandName: String? = null
    var params: MessageParams? = null

    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index into options, or -1 for an unknown key, whose name and value
      // are then skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {

          commandName = stringAdapter.fromJson(reader)
          // An explicit JSON null for commandName fails at once; a missing key fails later through
          // missingProperty.
          if (commandName == null) {
            throw Util.unexpectedNull("commandName", "commandName", reader)
          }
        }
        1 -> {
          params = paramsAdapter.fromJson(reader)
          // Clearing bit 1 marks params as present, even when its value was null.
          mask = mask and -3
        }
      }
    }
    reader.endObject()
    // Example: {"commandName":"URLParams"} leaves mask at -1, so the cached reflective constructor
    // runs and params takes its default; adding a params key gives -3 and the direct call.
    return if (mask == -3) {

      @Suppress("UNCHECKED_CAST")
      AbcMessageData(
          commandName = commandName ?: throw Util.missingProperty("commandName",
              "commandName", reader),
              params = params
      )
    } else {
      val localConstructor: Constructor<AbcMessageData> = this.cachedConstructor
          ?: AbcMessageData::class.java.getDeclaredConstructor(String::class.java,
          MessageParams::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.cachedConstructor = it }
      localConstructor.newInstance(
          commandName ?: throw Util.missingProperty("commandName", "commandName", reader),
          params,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AbcMessageData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("commandName")
    stringAdapter.toJson(writer, value_.commandName)
    writer.name("params")
    paramsAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}

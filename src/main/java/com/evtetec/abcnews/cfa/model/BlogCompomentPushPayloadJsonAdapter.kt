/*
 * Converts BlogCompomentPushPayload to and from a JSON object whose only known key is "a", mapped
 * to the action property. Reading skips any other key, and it throws if "a" is missing or null.
 * Writing always emits "a".
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BlogCompomentPushPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<BlogCompomentPushPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("a")

  /**
   * "action" is the property name that Moshi uses in its error messages.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "action")

  override fun fromJson(reader: JsonReader): BlogCompomentPushPayload {
    var action: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> action = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("action", "a", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The class has no default values, so the normal constructor is always used and no mask or
    // reflection is needed.
    return BlogCompomentPushPayload(
        action = action ?: throw Util.missingProperty("action", "a", reader)
    )
  }

  /**
   * A null value throws; callers must wrap the adapter in nullSafe() to write null.
   */
  override fun toJson(writer: JsonWriter, value: BlogCompomentPushPayload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("a")
    stringAdapter.toJson(writer, value.action)
    writer.endObject()
  }

  /**
   * 46 comes from 21 for "GeneratedJsonAdapter(", 24 for the class name and 1 for ')'.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("BlogCompomentPushPayload").append(')')
  }
}

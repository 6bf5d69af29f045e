/*
 * Converts LiveActivityToggle to and from JSON, reading and writing both string fields through the
 * one shared String adapter. fromJson fails unless both keys are present and non-null.
 */
package com.evtetec.api.unison.raw.elections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LiveActivityToggleJsonAdapter(moshi: Moshi) : JsonAdapter<LiveActivityToggle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "liveActivity")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun fromJson(reader: JsonReader): LiveActivityToggle {
    var title: String? = null
    var liveActivity: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once with unexpectedNull naming the key. An absent
        // key is different and is caught only after the object closes.
        0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> liveActivity = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveActivity", "liveActivity", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that was never seen leaves its variable null, so missingProperty throws and names it;
    // for {"title":"A"} this fails on liveActivity.
    return LiveActivityToggle(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        liveActivity = liveActivity ?: throw Util.missingProperty("liveActivity", "liveActivity",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LiveActivityToggle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("liveActivity")
    titleAdapter.toJson(writer, value_.liveActivity)
    writer.endObject()
  }

  /**
   * 40 = 21 prefix characters + 18 for LiveActivityToggle + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LiveActivityToggle").append(')') }
}

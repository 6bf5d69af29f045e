/*
 * Maps JSON objects to PullQuote and back. There is no default handling, so fromJson always calls
 * the primary constructor directly. Only plaintext is required, and any absent nullable key stays
 * null. One nullable String adapter serves id, attribution and title.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PullQuoteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PullQuote>() {
  /**
   * Indices 0 to 4 follow this order and select the branch in fromJson; any other key yields -1
   * and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "plaintext", "attribution",
      "title", "headshot")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "plaintext")

  private val nullableHeadshotAdapter: JsonAdapter<Headshot?> = moshi.adapter(Headshot::class.java,
      emptySet(), "headshot")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PullQuote").append(')') }

  public override fun fromJson(reader: JsonReader): PullQuote {
    var id: String? = null
    var plaintext: String? = null
    var attribution: String? = null
    var title: String? = null
    var headshot: Headshot? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        // plaintext may be absent until the final check, but a present JSON null throws here at
        // once.
        1 -> plaintext = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plaintext",
            "plaintext", reader)
        2 -> attribution = nullableStringAdapter.fromJson(reader)
        3 -> title = nullableStringAdapter.fromJson(reader)
        4 -> headshot = nullableHeadshotAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PullQuote(
        id = id,
        plaintext = plaintext ?: throw Util.missingProperty("plaintext", "plaintext", reader),
        attribution = attribution,
        title = title,
        headshot = headshot
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PullQuote?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are written in constructor order, with nulls subject to the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("plaintext")
    stringAdapter.toJson(writer, value_.plaintext)
    writer.name("attribution")
    nullableStringAdapter.toJson(writer, value_.attribution)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("headshot")
    nullableHeadshotAdapter.toJson(writer, value_.headshot)
    writer.endObject()
  }
}

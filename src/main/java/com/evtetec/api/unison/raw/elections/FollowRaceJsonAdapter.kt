/*
 * Reads and writes FollowRace as a JSON object whose three properties are all required, passing
 * each to the Header, InterestTag or List<Paragraph> adapter from Moshi. A JSON null for any key
 * fails as soon as it is read. A key that never appears fails only after the closing brace, when
 * the constructor arguments are checked in order. toJson writes the three names in a fixed order.
 */
package com.evtetec.api.unison.raw.elections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FollowRaceJsonAdapter(moshi: Moshi) : JsonAdapter<FollowRace>() {
  private val options: JsonReader.Options = JsonReader.Options.of("componentHeader", "interestTag", "columns")

  private val componentHeaderAdapter: JsonAdapter<Header> = moshi.adapter<Header>(Header::class.java, emptySet(),
      "componentHeader")

  private val interestTagAdapter: JsonAdapter<InterestTag> = moshi.adapter<InterestTag>(InterestTag::class.java,
      emptySet(), "interestTag")

  private val columnsAdapter: JsonAdapter<List<Paragraph>> =
      moshi.adapter<List<Paragraph>>(Types.newParameterizedType(List::class.java, Paragraph::class.java), emptySet(),
      "columns")

  override fun toString(): String = "GeneratedJsonAdapter(FollowRace)"

  override fun fromJson(reader: JsonReader): FollowRace {
    // These locals are nullable only so that a key that was never seen can be detected after the
    // loop; the finished object never holds null.
    var componentHeader: Header? = null
    var interestTag: InterestTag? = null
    var columns: List<Paragraph>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Example: {"componentHeader": null} throws here and names the property, before any
          // later key is read.
          componentHeader = componentHeaderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("componentHeader",
              "componentHeader", reader)
        }
        1 -> {
          interestTag = interestTagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interestTag", "interestTag",
              reader)
        }
        2 -> {
          columns = columnsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("columns", "columns", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"columns": []} passes the loop but fails at componentHeader, the first missing
    // argument, so only one absent key is reported.
    return FollowRace(
        componentHeader = componentHeader ?: throw Util.missingProperty("componentHeader", "componentHeader", reader),
        interestTag = interestTag ?: throw Util.missingProperty("interestTag", "interestTag", reader),
        columns = columns ?: throw Util.missingProperty("columns", "columns", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FollowRace?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("componentHeader")
    componentHeaderAdapter.toJson(writer, value_.componentHeader)
    writer.name("interestTag")
    interestTagAdapter.toJson(writer, value_.interestTag)
    writer.name("columns")
    columnsAdapter.toJson(writer, value_.columns)
    writer.endObject()
  }
}

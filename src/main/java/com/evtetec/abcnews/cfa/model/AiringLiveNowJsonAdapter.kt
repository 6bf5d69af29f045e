/*
 * Reads and writes AiringLiveNow as a JSON object with the keys id, title, logo and attributes.
 * fromJson takes the keys in any order, skips unknown keys, and requires id and title to be
 * present and non-null. logo and attributes stay null when they are absent. No default-argument
 * path is needed because the class declares no defaults. toJson writes all four keys in a fixed
 * order and rejects a null value.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Thumbnail
import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AiringLiveNowJsonAdapter(moshi: Moshi) : JsonAdapter<AiringLiveNow>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "logo",
      "attributes")

  /**
   * A single string adapter serves both id and title.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val thumbnailAdapter: JsonAdapter<Thumbnail?> = moshi.adapter(Thumbnail::class.java,
      emptySet(), "logo")

  private val attributesAdapter: JsonAdapter<Attributes?> = moshi.adapter(Attributes::class.java,
      emptySet(), "attributes")

  override fun fromJson(reader: JsonReader): AiringLiveNow {
    var id: String? = null
    var title: String? = null
    var logo: Thumbnail? = null
    var attributes: Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null under id throws unexpectedNull right away; a missing id key is caught
          // after the loop as missingProperty.
          id = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("title", "title", reader)
        }
        2 -> {
          // Nullable fields accept a JSON null and need no check.
          logo = thumbnailAdapter.fromJson(reader)
        }
        3 -> {
          attributes = attributesAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Absent id or title fails here, after the whole object has been consumed.
    return AiringLiveNow(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        logo = logo,
        attributes = attributes
    )
  }

  override fun toJson(writer: JsonWriter, value_: AiringLiveNow?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("logo")
    thumbnailAdapter.toJson(writer, value_.logo)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AiringLiveNow").append(')') }
}

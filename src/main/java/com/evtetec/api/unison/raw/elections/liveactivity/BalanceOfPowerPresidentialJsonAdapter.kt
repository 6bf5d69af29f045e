/*
 * Converts BalanceOfPowerPresidential objects to and from JSON objects with Moshi. fromJson walks
 * the object's keys once. It matches each key by position against the options list and hands the
 * value to one of the per-type adapters built in the constructor. Values wait in local nullable
 * variables until the object closes, so key order in the input does not matter. Only then are the
 * required fields checked and the object built. toJson writes all seven keys in a fixed order
 * through the same adapters.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BalanceOfPowerPresidentialJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceOfPowerPresidential>() {
  /**
   * The position of each name here is the number selectName returns, so the when branches in
   * fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "images", "title", "subtitle",
      "bottomText", "barTitle", "results")

  /**
   * One adapter serves the non-null String fields type, title and subtitle; a null it returns is
   * turned into an error by each caller.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val imagesAdapter: JsonAdapter<List<ElectionImage>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ElectionImage::class.java), emptySet(), "images")

  private val bottomTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "bottomText")

  private val barTitleAdapter: JsonAdapter<Paragraph?> = moshi.adapter(Paragraph::class.java, emptySet(),
      "barTitle")

  private val resultsAdapter: JsonAdapter<List<PresidentElectionResult>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PresidentElectionResult::class.java),
      emptySet(), "results")

  /**
   * The capacity 48 is the exact length of the result: 21 characters of prefix, 26 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("BalanceOfPowerPresidential").append(')') }

  override fun fromJson(reader: JsonReader): BalanceOfPowerPresidential {
    var type: String? = null
    var images: List<ElectionImage>? = null
    var title: String? = null
    var subtitle: String? = null
    var bottomText: String? = null
    var barTitle: Paragraph? = null
    var results: List<PresidentElectionResult>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required field fails here with unexpectedNull, while an
          // absent key is caught after the loop by missingProperty; a repeated key just overwrites
          // the earlier value.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }

        1 -> {
          images = imagesAdapter.fromJson(reader)
        }

        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }

        3 -> {
          subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle",
              reader)
        }

        4 -> {
          bottomText = bottomTextAdapter.fromJson(reader)
        }

        5 -> {
          barTitle = barTitleAdapter.fromJson(reader)
        }

        6 -> {
          results = resultsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results", reader)
        }

        -1 -> {
          // selectName returns -1 for keys not in options; both the name and its whole value,
          // however nested, must be consumed to keep the reader aligned for the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The nullable fields images, bottomText and barTitle come through as null whether their key
    // was absent or explicitly null.
    return BalanceOfPowerPresidential(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        images = images,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        bottomText = bottomText,
        barTitle = barTitle,
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BalanceOfPowerPresidential?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("images")
    imagesAdapter.toJson(writer, value_.images)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("bottomText")
    bottomTextAdapter.toJson(writer, value_.bottomText)
    writer.name("barTitle")
    barTitleAdapter.toJson(writer, value_.barTitle)
    writer.name("results")
    resultsAdapter.toJson(writer, value_.results)
    writer.endObject()
  }
}

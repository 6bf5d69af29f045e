/*
 * Chooses between placeholder component and placeholder card feed responses. A lookahead copy of
 * the reader finds the first "components" or "cards" key. The original reader, still at the object
 * start, then goes to the matching adapter.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.PlaceholderCardFeedResponse
import com.evtetec.api.unison.raw.componentfeed.PlaceholderCardFeedResponseJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PlaceholderFeedResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaceholderFeedResponse?>() {
  private val placeholderComponentFeedResponseAdapter =
      PlaceholderComponentFeedResponseJsonAdapter(moshi)

  private val placeholderCardFeedResponseAdapter = PlaceholderCardFeedResponseJsonAdapter(moshi)

  private val options: JsonReader.Options = JsonReader.Options.of("components", "cards")

  public override fun fromJson(reader: JsonReader): PlaceholderFeedResponse? {
    // Only the copy advances; reader itself is not consumed until a delegate parses it.
    val peeked = reader.peekJson()
    peeked.beginObject()
    while (peeked.hasNext()) {
      // Keys before the first match are skipped along with their values. An unrelated field is
      // therefore read twice, once here and once by the delegate.
      when (peeked.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          peeked.skipName()
          peeked.skipValue()
        }
        0 -> {
                return placeholderComponentFeedResponseAdapter.fromJson(reader)
            }
        1 -> {
                return placeholderCardFeedResponseAdapter.fromJson(reader)
            }
      }
    }
    // Thrown when neither key is found; a JSON null instead fails earlier, at beginObject.
    throw IllegalStateException("Unable to parse PlaceholderFeedResponse.  Neither components nor cards was found.")
  }

  public override fun toJson(writer: JsonWriter, value: PlaceholderFeedResponse?) {
    // A null value, or an implementation of neither known type, produces no output at all, not
    // even a JSON null.
    if (value == null) {
      // no-op
    } else {
      when (value) {
        is PlaceholderComponentFeedResponse -> {
                placeholderComponentFeedResponseAdapter.toJson(writer, value)
            }
        is PlaceholderCardFeedResponse -> {
                placeholderCardFeedResponseAdapter.toJson(writer, value)
            }
      }
    }
  }
}

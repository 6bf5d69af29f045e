/*
 * Decodes a feed response into one of two shapes. It looks ahead for the first "components" or
 * "cards" key, then hands the untouched reader to the matching adapter. Encoding dispatches on the
 * runtime class instead.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.CardFeedResponse
import com.evtetec.api.unison.raw.componentfeed.CardFeedResponseJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FeedResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedResponse?>() {
  private val componentFeedResponseAdapter = ComponentFeedResponseJsonAdapter(moshi)

  private val cardFeedResponseAdapter = CardFeedResponseJsonAdapter(moshi)

  private val options: JsonReader.Options = JsonReader.Options.of("components", "cards")

  public override fun fromJson(reader: JsonReader): FeedResponse? {
    // peekJson reads a copy, so scanning keys leaves reader at the object start, where the chosen
    // adapter parses it in full.
    val peeked = reader.peekJson()
    peeked.beginObject()
    while (peeked.hasNext()) {
      // The first known key decides: if both keys are present, whichever appears first picks the
      // type.
      when (peeked.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          peeked.skipName()
          peeked.skipValue()
        }
        0 -> {
                return componentFeedResponseAdapter.fromJson(reader)
            }
        1 -> {
                return cardFeedResponseAdapter.fromJson(reader)
            }
      }
    }
    // Reached for an object with neither key, including an empty object.
    throw IllegalStateException("Unable to parse FeedResponse.  Neither components nor cards was found.")
  }

  public override fun toJson(writer: JsonWriter, value: FeedResponse?) {
    if (value == null) {
      // no-op
    } else {
      // Any other FeedResponse implementation writes nothing.
      when (value) {
        is ComponentFeedResponse -> {
                componentFeedResponseAdapter.toJson(writer, value)
            }
        is CardFeedResponse -> {
                cardFeedResponseAdapter.toJson(writer, value)
            }
      }
    }
  }
}

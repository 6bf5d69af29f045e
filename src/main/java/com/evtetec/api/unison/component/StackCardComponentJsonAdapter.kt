/*
 * Converts StackCardComponent to and from a JSON object with the keys type, data and refresh. The
 * StackCard value is handed to whatever adapter Moshi supplies for that class, and refresh goes to
 * the Updates adapter. Parsing collects values into nullable locals, skips unknown keys, and
 * checks the required fields only after the closing brace. Writing emits all three keys in a fixed
 * order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.practical.StackCard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StackCardComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StackCardComponent>() {
  /**
   * The branch numbers in fromJson are positions in this list, so the keys must not be reordered
   * independently.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val stackCardAdapter: JsonAdapter<StackCard> =
      moshi.adapter(StackCard::class.java, emptySet(), "data")

  private val updatesAdapter: JsonAdapter<Updates> =
      moshi.adapter(Updates::class.java, emptySet(), "refresh")

  override fun fromJson(reader: JsonReader): StackCardComponent {
    var type: String? = null
    var data: StackCard? = null
    var refresh: Updates? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("type", "type", reader)

        // The whole nested data object is read by stackCardAdapter. A JSON null here throws
        // instead of leaving data unset.
        1 -> data = stackCardAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("data_", "data", reader)

        // Being optional, refresh skips the null check and keeps any null the adapter yields.
        2 -> refresh = updatesAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Closing the object first means a missing type or data is reported with the reader past this
    // object.
    reader.endObject()
    return StackCardComponent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        refresh = refresh
    )
  }

  override fun toJson(writer: JsonWriter, value: StackCardComponent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("data")
    stackCardAdapter.toJson(writer, value.data)
    writer.name("refresh")
    // refresh is always written, even when null, and updatesAdapter decides what a null looks
    // like.
    updatesAdapter.toJson(writer, value.refresh)
    writer.endObject()
  }

  /**
   * 21 + 18 + 1 = 40, the exact length of the returned text.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("StackCardComponent").append(')')
  }
}

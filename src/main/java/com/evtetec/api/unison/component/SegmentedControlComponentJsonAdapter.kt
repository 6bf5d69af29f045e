/*
 * Converts SegmentedControlComponent to and from a JSON object with the keys type, data and
 * refresh. The Moshi instance supplies three field adapters once, at construction, and every later
 * call reuses them. Reading fills nullable locals in whatever key order the JSON uses, and builds
 * the object only after the closing brace. A required key that is absent therefore fails only
 * after the whole object has been consumed.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SegmentedControlComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SegmentedControlComponent>() {
  /**
   * selectName returns a position in this list, so the branches 0, 1 and 2 in fromJson depend on
   * this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val segmentedControlAdapter: JsonAdapter<SegmentedControl> =
      moshi.adapter(SegmentedControl::class.java, emptySet(), "data")

  private val updatesAdapter: JsonAdapter<Updates> =
      moshi.adapter(Updates::class.java, emptySet(), "refresh")

  override fun fromJson(reader: JsonReader): SegmentedControlComponent {
    var type: String? = null
    var data: SegmentedControl? = null
    var refresh: Updates? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, each later value overwrites the earlier one. An explicit JSON null for
        // type or data throws at once.
        0 -> type = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("type", "type", reader)

        1 -> data = segmentedControlAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("data_", "data", reader)

        // refresh has no null check and takes whatever updatesAdapter returns, so an absent key
        // leaves it null.
        2 -> refresh = updatesAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed, since skipping only the name would leave the reader sitting on
          // an unread value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SegmentedControlComponent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        refresh = refresh
    )
  }

  override fun toJson(writer: JsonWriter, value: SegmentedControlComponent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("data")
    segmentedControlAdapter.toJson(writer, value.data)
    writer.name("refresh")
    // refresh is written even when it is null, and updatesAdapter decides how that null appears.
    updatesAdapter.toJson(writer, value.refresh)
    writer.endObject()
  }

  /**
   * The capacity of 47 equals the returned text's length: 21 + 25 + 1 characters.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SegmentedControlComponent").append(')')
  }
}

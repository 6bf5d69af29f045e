/*
 * Reads and writes Entries as a JSON object, passing the id to a String adapter, the action to an
 * Action adapter and the paragraphs to a List<Paragraph> adapter built from a parameterized type.
 * fromJson accepts keys in any order, skips unknown ones and leaves missing ones null. toJson
 * always writes all three names in the order id, action, paragraphs.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.componentfeed.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EntriesJsonAdapter(moshi: Moshi) : JsonAdapter<Entries>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "action", "paragraphs")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "id")

  private val actionAdapter: JsonAdapter<Action?> = moshi.adapter<Action?>(Action::class.java, emptySet(), "action")

  /**
   * The element type is passed as a parameterized List type, so Moshi resolves a list adapter for
   * Paragraph elements rather than a raw list.
   */
  private val paragraphsAdapter: JsonAdapter<List<Paragraph>?> =
      moshi.adapter<List<Paragraph>?>(Types.newParameterizedType(List::class.java, Paragraph::class.java), emptySet(),
      "paragraphs")

  override fun toString(): String = "GeneratedJsonAdapter(Entries)"

  override fun fromJson(reader: JsonReader): Entries {
    var id: String? = null
    var action: Action? = null
    var paragraphs: List<Paragraph>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> action = actionAdapter.fromJson(reader)
        2 -> paragraphs = paragraphsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Entries(
        id = id,
        action = action,
        paragraphs = paragraphs
    )
  }

  override fun toJson(writer: JsonWriter, value_: Entries?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
    writer.name("paragraphs")
    paragraphsAdapter.toJson(writer, value_.paragraphs)
    writer.endObject()
  }
}

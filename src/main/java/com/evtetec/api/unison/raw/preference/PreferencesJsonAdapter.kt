/*
 * Maps Preferences to and from JSON with a single optional key, preference, whose value is a list.
 * A list adapter handles that value and decodes each element with the adapter Moshi resolves for
 * Preference. Any other keys are skipped.
 */
package com.evtetec.api.unison.raw.preference

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<Preferences>() {
  private val options: JsonReader.Options = JsonReader.Options.of("preference")

  private val preferenceAdapter: JsonAdapter<List<Preference>?> =
      moshi.adapter<List<Preference>?>(Types.newParameterizedType(List::class.java,
      Preference::class.java), emptySet(), "preference")

  override fun fromJson(reader: JsonReader): Preferences {
    var preferences: List<Preference>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so an explicit null and a missing key both leave
        // preferences as null.
        0 -> preferences = preferenceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} therefore yields Preferences(preference = null), not an empty list.
    return Preferences(
        preference = preferences
    )
  }

  override fun toJson(writer: JsonWriter, value_: Preferences?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("preference")
    // A null list is handed to the list adapter, and whether the key then appears depends on the
    // writer's serializeNulls setting.
    preferenceAdapter.toJson(writer, value_.preference)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Preferences").append(')') }
}

/*
 * Reads and writes RecommendedFollowComponents as a JSON object whose only key is items. The item
 * values go to an adapter for lists of Component with any type argument, resolved once from moshi.
 */
package com.evtetec.api.unison.raw.follow

import com.evtetec.api.unison.component.Component
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class RecommendedFollowComponentsJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendedFollowComponents>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * subtypeOf(Any) builds the wildcard so the lookup type matches Component<*>.
   */
  private val itemsAdapter: JsonAdapter<List<Component<*>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Component::class.java,
      Types.subtypeOf(Any::class.java))), emptySet(), "items")

  /**
   * 49 is the exact length of the built text.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RecommendedFollowComponents").append(')')
      }

  override fun fromJson(reader: JsonReader): RecommendedFollowComponents {
    var items: List<Component<*>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Any other key is skipped together with its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> items = itemsAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // items stays null when the key is absent.
    return RecommendedFollowComponents(
      items
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecommendedFollowComponents?) {
    // Null is refused, while wrapping with nullSafe() writes a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}

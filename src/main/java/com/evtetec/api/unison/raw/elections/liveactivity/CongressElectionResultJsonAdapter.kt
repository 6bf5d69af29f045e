/*
 * Converts CongressElectionResult to and from JSON via Moshi. fromJson reads keys in any order
 * into local variables, delegating each value to a per-type adapter. Only after the object closes
 * does it check that title, subtitle and details were present, then construct the result. The
 * details list is decoded through the adapter Moshi resolves for CongressElectionResultDetail, and
 * toJson writes the five keys in a fixed order.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CongressElectionResultJsonAdapter(moshi: Moshi) : JsonAdapter<CongressElectionResult>() {
  /**
   * The when branches in fromJson depend on these positions: index 0 is title through index 4 for
   * details.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "trailing",
      "description", "details")

  /**
   * Serves both title and subtitle; callers reject a null it returns.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val trailingAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "trailing")

  private val descriptionAdapter: JsonAdapter<Paragraph?> = moshi.adapter(Paragraph::class.java, emptySet(),
      "description")

  private val detailsAdapter: JsonAdapter<List<CongressElectionResultDetail>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CongressElectionResultDetail::class.java),
      emptySet(), "details")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CongressElectionResult").append(')') }

  override fun fromJson(reader: JsonReader): CongressElectionResult {
    var title: String? = null
    var subtitle: String? = null
    var trailing: String? = null
    var description: Paragraph? = null
    var details: List<CongressElectionResultDetail>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }

        1 -> {
          subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle",
              reader)
        }

        2 -> {
          trailing = trailingAdapter.fromJson(reader)
        }

        3 -> {
          description = descriptionAdapter.fromJson(reader)
        }

        4 -> {
          // A JSON null for details is an error, but an empty array is accepted and yields an
          // empty list.
          details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "details", reader)
        }

        -1 -> {
          // Unknown keys are skipped together with their whole value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // missingProperty reports keys that never appeared, as opposed to the unexpectedNull errors
    // raised inside the loop.
    return CongressElectionResult(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        trailing = trailing,
        description = description,
        details = details ?: throw Util.missingProperty("details", "details", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CongressElectionResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("trailing")
    trailingAdapter.toJson(writer, value_.trailing)
    writer.name("description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.name("details")
    detailsAdapter.toJson(writer, value_.details)
    writer.endObject()
  }
}

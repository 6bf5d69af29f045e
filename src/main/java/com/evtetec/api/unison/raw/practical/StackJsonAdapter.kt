/*
 * Converts a Stack to and from a JSON object with the keys axis, alignment and content, reading
 * the keys in any order and skipping unknown ones. Each key has its own adapter, built once from
 * the Moshi instance in the constructor and shared by fromJson and toJson. axis and content must
 * be present and non-null, while alignment may be absent or null.
 */
package com.evtetec.api.unison.raw.practical

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class StackJsonAdapter(moshi: Moshi) : JsonAdapter<Stack>() {
  /**
   * The order of these names sets the indices that selectName returns: 0 for axis, 1 for alignment
   * and 2 for content.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("axis", "alignment",
      "content")

  private val axisAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "axis")

  private val alignmentAdapter: JsonAdapter<String?> =
      moshi.adapter<String>(String::class.java, emptySet(), "alignment")

  private val contentAdapter: JsonAdapter<List<Content>> =
      moshi.adapter<List<Content>>(Types.newParameterizedType(List::class.java, Content::class.java),
      emptySet(), "content")

  override fun fromJson(reader: JsonReader): Stack {
    var axis: String? = null
    var alignment: String? = null
    var content: List<Content>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, it is read again, so its last value wins.
      when (reader.selectName(options)) {
        // An explicit null fails here at once, while a missing key fails only after the whole
        // object has been read.
        0 -> axis = axisAdapter.fromJson(reader) ?: throw Util.unexpectedNull("axis", "axis",
            reader)
        1 -> alignment = alignmentAdapter.fromJson(reader)
        2 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Stack(
        axis = axis ?: throw Util.missingProperty("axis", "axis", reader),
        alignment = alignment,
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Stack?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("axis")
    axisAdapter.toJson(writer, value_.axis)
    writer.name("alignment")
    // alignment is always named here, but a null value is emitted only if the writer serializes
    // nulls.
    alignmentAdapter.toJson(writer, value_.alignment)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  /**
   * 27 is the exact length of GeneratedJsonAdapter(Stack): 21 characters for the prefix, 5 for the
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Stack").append(')') }
}

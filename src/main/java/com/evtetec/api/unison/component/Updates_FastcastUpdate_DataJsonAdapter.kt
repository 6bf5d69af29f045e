/*
 * Reads and writes Updates.FastcastUpdate.Data as a JSON object with three required keys. In both
 * directions, the JSON name dataUrl is mapped to the Kotlin property refreshUrl. One String
 * adapter serves both topicId and dataUrl, and a List<String> adapter built from a parameterized
 * type handles hints.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class Updates_FastcastUpdate_DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Updates.FastcastUpdate.Data>() {
  /**
   * Branch indexes in fromJson follow this order: topicId 0, hints 1, dataUrl 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("topicId", "hints",
      "dataUrl")

  private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "topicId")

  /**
   * Types.newParameterizedType builds the generic List<String> type, which a plain class literal
   * cannot express because of erasure.
   */
  private val listAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "hints")

  /**
   * 49 equals the length of GeneratedJsonAdapter(Updates.FastcastUpdate.Data): 21 + 27 + 1.
   */
  override fun toString(): kotlin.String = buildString(49) {
      append("GeneratedJsonAdapter(").append("Updates.FastcastUpdate.Data").append(')') }

  override fun fromJson(reader: JsonReader): Updates.FastcastUpdate.Data {
        var topicId: String? = null
        var hints: List<String>? = null
        var refreshUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }

        0 -> {
                  topicId = stringAdapter.fromJson(reader)
                  if (topicId == null) {
                      throw Util.unexpectedNull("topicId", "topicId", reader)
                  }
                }

        1 -> {
                  hints = listAdapter.fromJson(reader)
                  if (hints == null) {
                      throw Util.unexpectedNull("hints", "hints", reader)
                  }
                }

        2 -> {
                  refreshUrl = stringAdapter.fromJson(reader)
                  if (refreshUrl == null) {
                      // The error carries the property name refreshUrl and the JSON name dataUrl.
                      throw Util.unexpectedNull("refreshUrl", "dataUrl", reader)
                  }
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so if topicId and dataUrl are both absent,
        // the error names topicId.
        return Updates.FastcastUpdate.Data(
            topicId = topicId ?: throw Util.missingProperty("topicId", "topicId",
                reader),
            hints = hints ?: throw Util.missingProperty("hints", "hints", reader),
            refreshUrl = refreshUrl ?: throw Util.missingProperty("refreshUrl", "dataUrl",
                reader)
        )
  }

  /**
   * Writes refreshUrl back under dataUrl, keeping the JSON names that fromJson reads.
   */
  override fun toJson(writer: JsonWriter, value_: Updates.FastcastUpdate.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topicId")
        stringAdapter.toJson(writer, value_.topicId)
        writer.name("hints")
        listAdapter.toJson(writer, value_.hints)
        writer.name("dataUrl")
        stringAdapter.toJson(writer, value_.refreshUrl)
        writer.endObject()
    }
}

/*
 * Converts ProgressResponse to and from JSON with Moshi. It hands the list to a List<Progress>
 * adapter and the page info to a PageInfo adapter, and looks up both from the Moshi instance once,
 * at construction. Reading requires a non-null progress key, while pageInfo may be absent.
 */
package com.evtetec.api.unison.raw.progress

import com.evtetec.api.unison.raw.componentfeed.PageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProgressResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProgressResponse>() {
  /**
   * selectName returns the index in this list: 0 for progress, 1 for pageInfo, and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("progress", "pageInfo")

  /**
   * moshi.adapter throws here, at construction, if it cannot create an adapter for this list type.
   */
  private val progressAdapter: JsonAdapter<List<Progress>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Progress::class.java), emptySet(),
      "progress")

  private val pageInfoAdapter: JsonAdapter<PageInfo> = moshi.adapter(PageInfo::class.java,
      emptySet(), "pageInfo")

  override fun fromJson(reader: JsonReader): ProgressResponse {
    reader.beginObject()

    var progress: List<Progress>? = null
    var pageInfo: PageInfo? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A literal JSON null for progress fails at once rather than at the missing-property
        // check.
        0 -> progress =
            progressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progress", "progress",
                reader)
        1 -> pageInfo = pageInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming both the name and the value lets the loop continue, so
          // {"progress":[],"extra":1} reads as an empty list with a null pageInfo.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, progress is still null and missingProperty is thrown; a repeated
    // key keeps the last value read.
    return ProgressResponse(progress ?: throw Util.missingProperty("progress", "progress",
        reader), pageInfo)
  }

  override fun toJson(writer: JsonWriter, value_: ProgressResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("progress")
    progressAdapter.toJson(writer, value_.progress)
    // The pageInfo name is always written, and the possibly null value is passed to the adapter as
    // is.
    writer.name("pageInfo")
    pageInfoAdapter.toJson(writer, value_.pageInfo)
    writer.endObject()
  }

  /**
   * The 38 only presizes the builder: 21 characters for the prefix, 16 for ProgressResponse and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ProgressResponse").append(')')
  }
}

/*
 * Converts ArticleComponent.PullQuote to and from a JSON object with keys plaintext, attribution,
 * title, tags and type. Values land in nullable locals, and mask0 records whether tags and type
 * were read. With both present the primary constructor builds the result; otherwise a reflective
 * constructor cached in constructorRef fills defaults for the absent ones. toJson emits every key
 * in the same order as options.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleComponent_PullQuoteJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleComponent.PullQuote>() {
  /**
   * Positions here decide the selectName indices 0 to 4 used by fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "attribution",
      "title", "tags", "type")

  /**
   * Shared by plaintext, attribution, title and type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "plainText")

  private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tags")

  @Volatile
  private var constructorRef: Constructor<ArticleComponent.PullQuote>? = null

  override fun fromJson(reader: JsonReader): ArticleComponent.PullQuote {
    var mask0 = -1
    var plainText: String? = null
    var attribution: String? = null
    var title: String? = null
    var tags: List<String>? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means a key not in options, whose name and value are both skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> plainText = stringAdapter.fromJson(reader)
        1 -> attribution = stringAdapter.fromJson(reader)
        2 -> title = stringAdapter.fromJson(reader)
        3 -> {
          tags = tagsAdapter.fromJson(reader)
          // Bit 3 is tags' parameter position. A JSON null still clears it, so null is passed
          // rather than the default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // For example, reading only tags gives -1 & ~8 = 0xfffffff7. That fails this test and takes
    // the reflective path, so type gets its default.
    if (mask0 == 0xffffffe7.toInt()) {
      return ArticleComponent.PullQuote(
          plainText = plainText,
          attribution = attribution,
          title = title,
          tags = tags,
          type = type
      )
    } else {
      @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
          "UNCHECKED_CAST")
      // Concurrent first calls may each do the lookup, and each stores the same constructor.
      val localConstructor: Constructor<ArticleComponent.PullQuote> =
          this.constructorRef ?:
          ArticleComponent.PullQuote::class.java.getDeclaredConstructor(String::class.java,
                  String::class.java, String::class.java, List::class.java, String::class.java,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          plainText,
          attribution,
          title,
          tags,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleComponent.PullQuote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plaintext")
    stringAdapter.toJson(writer, value_.plainText)
    writer.name("attribution")
    stringAdapter.toJson(writer, value_.attribution)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * 48 = 21 for the prefix + 26 for ArticleComponent.PullQuote + 1.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.PullQuote").append(')') }
}

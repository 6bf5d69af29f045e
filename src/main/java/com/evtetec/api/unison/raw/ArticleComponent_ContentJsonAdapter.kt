/*
 * Reads and writes ArticleComponent.Content as a JSON object with the keys content, mediaRatio,
 * tags and type. fromJson records in a bit mask which of aspectRatio, tags and type were present.
 * It calls the primary constructor only when all three were present; otherwise it uses the
 * reflected and cached Kotlin default-arguments constructor so the missing ones take their
 * defaults. toJson writes the same four keys in order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleComponent_ContentJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleComponent.Content>() {
  /**
   * The indices must match the when branches. The JSON key content fills contentData, and
   * mediaRatio fills aspectRatio.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "mediaRatio", "tags", "type")

  private val contentDataAdapter: JsonAdapter<ContentData?> = moshi.adapter(ContentData::class.java, emptySet(),
      "contentData")

  private val aspectRatioAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "aspectRatio")

  private val tagsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "tags")

  /**
   * Marked volatile so a lookup made on one thread is seen by others. Concurrent lookups are
   * repeated but produce equivalent values.
   */
  @Volatile
  private var cachedConstructor: Constructor<ArticleComponent.Content>? = null

  override fun fromJson(reader: JsonReader): ArticleComponent.Content {
    var contentData: ContentData? = null
    var aspectRatio: String? = null
    var tags: List<String>? = null
    var type: String? = null
    // Starts with all bits set. Bits 1, 2 and 3, the positions of aspectRatio, tags and type, are
    // cleared as those keys are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> contentData = contentDataAdapter.fromJson(reader)
        1 -> {
          aspectRatio = aspectRatioAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          tags = tagsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // Reuses the String adapter built for aspectRatio, since type is also a nullable String.
          type = aspectRatioAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 has bits 1, 2 and 3 cleared. For example, JSON without mediaRatio leaves the mask
    // at 0xfffffff3 with bit 1 still set, so aspectRatio takes its default through the else
    // branch. contentData has no bit, so if it is absent it is simply null.
    if (mask0 == 0xfffffff1.toInt()) {
      return ArticleComponent.Content(
          contentData = contentData,
          aspectRatio = aspectRatio,
          tags = tags,
          type = type
      )
    } else {
      // The lookup signature lists the four property types, then the int mask, then the marker
      // type.
      val localConstructor: Constructor<ArticleComponent.Content> = this.cachedConstructor ?:
          ArticleComponent.Content::class.java.getDeclaredConstructor(ContentData::class.java, String::class.java,
              List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.cachedConstructor = it }
      return localConstructor.newInstance(
          contentData,
          aspectRatio,
          tags,
          type,
          mask0,
          null  // DefaultConstructorMarker
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleComponent.Content?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    contentDataAdapter.toJson(writer, value_.contentData)
    writer.name("mediaRatio")
    aspectRatioAdapter.toJson(writer, value_.aspectRatio)
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.name("type")
    aspectRatioAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("ArticleComponent.Content").append(')')
  }
}

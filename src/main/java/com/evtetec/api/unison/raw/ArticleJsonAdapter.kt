/*
 * Reads and writes Article as a JSON object with six keys, each value handled by an adapter taken
 * from the supplied Moshi. fromJson collects the fields into locals, rejects null or missing id,
 * metadata and content, and tracks in mask0 whether thumbnail was present. When it was, the plain
 * constructor is called. Otherwise a constructor taking the mask is looked up once, cached in
 * volatileConstructor and invoked so that thumbnail gets its default. toJson writes all six keys
 * in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleJsonAdapter(moshi: Moshi) : JsonAdapter<Article>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "subtitle",
      "metadata", "content", "thumbnail")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Used for both title and subtitle, which are nullable strings, so an explicit JSON null is kept
   * as null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter(Metadata::class.java,
      emptySet(), "metadata")

  private val contentAdapter: JsonAdapter<ArticleContent> =
      moshi.adapter(ArticleContent::class.java, emptySet(), "content")

  private val thumbnailAdapter: JsonAdapter<Thumbnail> = moshi.adapter(Thumbnail::class.java,
      emptySet(), "thumbnail")

  @Volatile
  private var volatileConstructor: Constructor<Article>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Article").append(')') }

  override fun fromJson(reader: JsonReader): Article {
    var id: String? = null
    var title: String? = null
    var subtitle: String? = null
    var metadata: Metadata? = null
    var content: ArticleContent? = null
    var thumbnail: Thumbnail? = null
    // Bit 5 stands for thumbnail and stays set unless that key is read; the other fields have no
    // bit here.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required field throws here, while a missing key is caught after
        // the loop by missingProperty.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader)
        2 -> subtitle = stringAdapter.fromJson(reader)
        3 -> metadata = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata",
            "metadata", reader)
        4 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        5 -> {
          thumbnail = thumbnailAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with thumbnail present, -1 and 0xffffffdf leaves exactly 0xffffffdf, so every
    // argument is known and no reflection is needed.
    if (mask0 == 0xffffffdf.toInt()) {
      return Article(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title,
        subtitle = subtitle,
        metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        thumbnail = thumbnail
      )
    } else {
      // Some defaults are needed: call the synthetic constructor that takes the mask
      var localConstructor = volatileConstructor
      if (localConstructor == null) {
        // Parameter types must follow the field order, followed by the Int mask and the marker
        // type; newInstance passes null for the marker.
        localConstructor = Article::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Metadata::class.java, ArticleContent::class.java,
            Thumbnail::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        volatileConstructor = localConstructor
      }
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        title,
        subtitle,
        metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
        content ?: throw Util.missingProperty("content", "content", reader),
        thumbnail,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Article?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("metadata")
    metadataAdapter.toJson(writer, value_.metadata)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.name("thumbnail")
    thumbnailAdapter.toJson(writer, value_.thumbnail)
    writer.endObject()
  }
}

/*
 * Converts ArticleEmbedComponent to and from a JSON object keyed type, data and refresh. Keys are
 * read in any order and unknown keys are skipped. A null or absent type or data throws. When
 * refresh is absent, the adapter builds the object through a cached default-argument constructor
 * so that the class default applies. Serialization emits all three keys in the same fixed order
 * and refuses a null value.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleEmbedComponentJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleEmbedComponent>() {
  /**
   * The key position gives the selectName index: 0 for type, 1 for data and 2 for refresh.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val articleEmbedAdapter: JsonAdapter<ArticleEmbed> =
      moshi.adapter(ArticleEmbed::class.java, emptySet(), "data")

  private val updatesAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java, emptySet(),
      "refresh")

  /**
   * The cached constructor is looked up lazily; volatile makes a value stored by one thread
   * visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<ArticleEmbedComponent>? = null

  override fun fromJson(reader: JsonReader): ArticleEmbedComponent {
    var type: String? = null
    var data_: ArticleEmbed? = null
    var refresh: Updates? = null
    // Every bit starts set, and each set bit asks for that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          // A JSON null under data throws at once; an absent data key throws after endObject.
          data_ = articleEmbedAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("data_", "data", reader)
        }
        2 -> {
          refresh = updatesAdapter.fromJson(reader)
          // Bit 2 (value 4) is cleared, so mask0 becomes -5 once refresh has been read, whatever
          // its value.
          mask0 = mask0 and -5
        }
      }
    }
    reader.endObject()
    // -5 means refresh was given, so the primary constructor suffices.
    if (mask0 == -5) {
      return ArticleEmbedComponent(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          data = data_ ?: throw Util.missingProperty("data_", "data", reader),
          refresh = refresh
      )
    } else {
      // The signature lists the three fields, then the int mask and the marker that the Kotlin
      // default-argument constructor expects.
      val localConstructor: Constructor<ArticleEmbedComponent> = this.constructorRef ?:
          ArticleEmbedComponent::class.java.getDeclaredConstructor(String::class.java,
          ArticleEmbed::class.java, Updates::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          data_ ?: throw Util.missingProperty("data_", "data", reader),
          refresh,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleEmbedComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    articleEmbedAdapter.toJson(writer, value_.data)
    writer.name("refresh")
    updatesAdapter.toJson(writer, value_.refresh)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ArticleEmbedComponent").append(')') }
}

/*
 * Converts ArticleComponent.Note to and from a JSON object whose keys are title, plaintext,
 * components, tags and type; the JSON key plaintext maps to the plainText property. Only tags and
 * type are tracked in mask0. When both keys were read the primary constructor is used; otherwise a
 * cached reflective constructor supplies defaults for whichever is missing. No field is required,
 * and every value may be null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleComponent_NoteJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleComponent.Note>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "plaintext", "components",
      "tags", "type")

  /**
   * One String adapter is shared by title, plaintext and type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val componentsAdapter: JsonAdapter<List<ArticleComponent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleComponent::class.java),
      emptySet(), "components")

  private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tags")

  /**
   * Set on the first object that lacks tags or type, and reused for later ones.
   */
  @Volatile
  private var constructorRef: Constructor<ArticleComponent.Note>? = null

  override fun fromJson(reader: JsonReader): ArticleComponent.Note {
    var mask0 = -1
    var title: String? = null
    var plainText: String? = null
    var components: List<ArticleComponent>? = null
    var tags: List<String>? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, and a repeated key replaces the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> title = stringAdapter.fromJson(reader)
        1 -> plainText = stringAdapter.fromJson(reader)
        2 -> components = componentsAdapter.fromJson(reader)
        3 -> {
          tags = tagsAdapter.fromJson(reader)
          // Clears bit 3, which matches tags' position in the constructor.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          type = stringAdapter.fromJson(reader)
          // Clears bit 4, type's position; bit 2 for components is never cleared.
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // With both cleared, -1 & ~8 & ~16 = 0xffffffe7. If only type was read, mask0 stays 0xffffffef
    // and tags takes its default.
    if (mask0 == 0xffffffe7.toInt()) {
      return ArticleComponent.Note(
          title = title,
          plainText = plainText,
          components = components,
          tags = tags,
          type = type
      )
    } else {
      @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
          "UNCHECKED_CAST")
      val localConstructor: Constructor<ArticleComponent.Note> =
          this.constructorRef ?:
          ArticleComponent.Note::class.java.getDeclaredConstructor(String::class.java,
                  String::class.java, List::class.java, List::class.java, String::class.java,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing Int tells the constructor which parameters to default, and the final null
      // fills the marker parameter.
      return localConstructor.newInstance(
          title,
          plainText,
          components,
          tags,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleComponent.Note?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("plaintext")
    stringAdapter.toJson(writer, value_.plainText)
    writer.name("components")
    componentsAdapter.toJson(writer, value_.components)
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * 43 = 21 for the prefix, 21 for ArticleComponent.Note and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.Note").append(')') }
}

/*
 * Converts ArticleComponent.Node to and from a JSON object with keys tags, components and type.
 * fromJson collects values into locals and notes in mask0 whether type appeared. With type present
 * it calls the primary constructor; otherwise a cached reflective constructor supplies type's
 * default. tags is required and non-null, while components and type may be null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleComponent_NodeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleComponent.Node>() {
  /**
   * Each name's index is what selectName returns, so this order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tags", "components", "type")

  private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tags")

  private val componentsAdapter: JsonAdapter<List<ArticleComponent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleComponent::class.java),
      emptySet(), "components")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  @Volatile
  private var constructorRef: Constructor<ArticleComponent.Node>? = null

  override fun fromJson(reader: JsonReader): ArticleComponent.Node {
    // Starts with all bits set. Reading type clears bit 2 even for a JSON null, so an explicit
    // null is kept instead of the default.
    var mask0 = -1
    var tags: List<String>? = null
    var components: List<ArticleComponent>? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for tags fails here, while an absent tags key fails after the loop.
          tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
        }
        1 -> components = componentsAdapter.fromJson(reader)
        2 -> {
          type = typeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // -1 with bit 2 cleared is 0xfffffffb, so equality means the type key was read.
    if (mask0 == 0xfffffffb.toInt()) {
      return ArticleComponent.Node(
          tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
          components = components,
          type = type
      )
    } else {
      @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
          "UNCHECKED_CAST")
      // Looked up once and then cached. The trailing Int is the mask whose set bits pick defaults,
      // and it is followed by a marker passed as null.
      val localConstructor: Constructor<ArticleComponent.Node> =
          this.constructorRef ?:
          ArticleComponent.Node::class.java.getDeclaredConstructor(List::class.java,
                  List::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          tags ?: throw Util.missingProperty("tags", "tags", reader),
          components,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleComponent.Node?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.name("components")
    componentsAdapter.toJson(writer, value_.components)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.Node").append(')') }
}

/*
 * Converts ArticleContent to and from JSON objects with keys lead and components, passing each
 * value to an adapter obtained from the Moshi instance given at construction. Reading walks the
 * object once and records in mask0 whether components appeared. It then builds the result with the
 * ordinary constructor, or, when components is absent, with a reflectively found constructor that
 * applies its default and is cached in volatileConstructor. Writing emits both keys in a fixed
 * order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleContentJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleContent>() {
  /**
   * Positions here are the indexes selectName returns in fromJson, so reordering the names would
   * change which branch handles which key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lead", "components")

  private val leadAdapter: JsonAdapter<Lead> = moshi.adapter(Lead::class.java, emptySet(), "lead")

  private val componentsAdapter: JsonAdapter<List<ArticleComponent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleComponent::class.java),
      emptySet(), "components")

  @Volatile
  private var volatileConstructor: Constructor<ArticleContent>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ArticleContent").append(')') }

  override fun fromJson(reader: JsonReader): ArticleContent {
    var lead: Lead? = null
    var components: List<ArticleComponent>? = null
    // All bits start set. Reading components clears bit 1, so -1 and 0xfffffffd gives 0xfffffffd,
    // while a missing key leaves -1 so that the default is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lead = leadAdapter.fromJson(reader)
        1 -> {
          // An explicit null for components fails here instead of falling back to the default.
          components = componentsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("components", "components", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffd.toInt()) {
      return ArticleContent(
        lead = lead,
        components = components!!
      )
    } else {
      // Some defaults are needed: call the synthetic constructor that takes the mask
      var localConstructor = volatileConstructor
      if (localConstructor == null) {
        localConstructor = ArticleContent::class.java.getDeclaredConstructor(Lead::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        volatileConstructor = localConstructor
      }
      return localConstructor.newInstance(
        lead,
        components,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lead")
    leadAdapter.toJson(writer, value_.lead)
    writer.name("components")
    componentsAdapter.toJson(writer, value_.components)
    writer.endObject()
  }
}

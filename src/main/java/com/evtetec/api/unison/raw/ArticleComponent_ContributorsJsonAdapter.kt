/*
 * Reads and writes ArticleComponent.Contributors as a JSON object with the keys plaintext,
 * contribution, tags and type. fromJson notes in a bit mask whether tags and type were present,
 * then calls either the primary constructor or the reflected and cached Kotlin default-arguments
 * constructor, so absent ones take their defaults. toJson writes the four keys in fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleComponent_ContributorsJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleComponent.Contributors>() {
  /**
   * The indices must match the when branches. The key contribution fills the local contributions,
   * which is passed as the constructor parameter contribution.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "contribution", "tags", "type")

  private val plainTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "plainText")

  private val contributionAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "contribution")

  /**
   * Marked volatile so a constructor cached on one thread is visible to others. A race only
   * repeats the lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<ArticleComponent.Contributors>? = null

  override fun fromJson(reader: JsonReader): ArticleComponent.Contributors {
    var plainText: String? = null
    var contributions: List<String>? = null
    var tags: List<String>? = null
    var type: String? = null
    // Starts with all bits set. Bit 2 is cleared for tags and bit 3 for type.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> plainText = plainTextAdapter.fromJson(reader)
        1 -> contributions = contributionAdapter.fromJson(reader)
        2 -> {
          // Reuses the List<String> adapter built for contribution, since tags has the same type.
          tags = contributionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          type = plainTextAdapter.fromJson(reader)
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
    // 0xfffffff3 means bits 2 and 3 are both cleared. If only type was present, the mask is
    // 0xfffffffb with bit 2 still set, so the else branch gives tags its default value.
    if (mask0 == 0xfffffff3.toInt()) {
      return ArticleComponent.Contributors(
          plainText = plainText,
          contribution = contributions,
          tags = tags,
          type = type
      )
    } else {
      // The signature lists the four property types, then the int mask, then the marker type,
      // matching the synthetic constructor.
      val localConstructor: Constructor<ArticleComponent.Contributors> = this.cachedConstructor ?:
          ArticleComponent.Contributors::class.java.getDeclaredConstructor(String::class.java, List::class.java,
              List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.cachedConstructor = it }
      return localConstructor.newInstance(
          plainText,
          contributions,
          tags,
          type,
          mask0,
          null  // DefaultConstructorMarker
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleComponent.Contributors?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plaintext")
    plainTextAdapter.toJson(writer, value_.plainText)
    writer.name("contribution")
    contributionAdapter.toJson(writer, value_.contribution)
    writer.name("tags")
    contributionAdapter.toJson(writer, value_.tags)
    writer.name("type")
    plainTextAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("ArticleComponent.Contributors").append(')')
  }
}

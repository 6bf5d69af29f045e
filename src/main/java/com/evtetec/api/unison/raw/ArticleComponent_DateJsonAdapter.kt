/*
 * Converts ArticleComponent.Date to and from a JSON object with the keys value, semantics,
 * showReadTime, tags and type. Each field goes through a Moshi adapter that is obtained once, when
 * this adapter is constructed. fromJson accepts the keys in any order and ignores unknown ones. It
 * records in a bit mask whether tags and type appeared, then builds the object through either the
 * plain constructor or a reflectively found default-argument constructor that fills in the absent
 * ones.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ArticleComponent_DateJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleComponent.Date>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "semantics",
      "showReadTime", "tags", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "value")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
      emptySet(), "showReadTime")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tags")

  @Volatile
  private var constructorRef: Constructor<ArticleComponent.Date>? = null

  override fun fromJson(reader: JsonReader): ArticleComponent.Date? {
    reader.beginObject()
    // Starts with every bit set. Bit 3 is cleared once "tags" is read and bit 4 once "type" is
    // read, matching those parameters' positions in the constructor. The other keys never touch
    // the mask.
    var mask = -1
    var value: String? = null
    var semantics: String? = null
    var showReadTime: Boolean? = null
    var tags: List<String>? = null
    var type: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> value = stringAdapter.fromJson(reader)
        1 -> semantics = stringAdapter.fromJson(reader)
        2 -> showReadTime = booleanAdapter.fromJson(reader)
        3 -> {
          tags = listOfStringAdapter.fromJson(reader)
          // Cleared as soon as the key is read, whatever value the adapter returns, so a null
          // result is passed on as null and not replaced by a default.
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          type = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
      }
    }
    reader.endObject()
    // -25 is -1 with bits 3 (8) and 4 (16) cleared, meaning both keys were seen. With "tags"
    // present but no "type" the mask is -9, so the else branch runs and the set bit 4 tells the
    // constructor to supply type's default.
    return if (mask == (-25)) {
          ArticleComponent.Date(
              value = value,
              semantics = semantics,
              showReadTime = showReadTime,
              tags = tags,
              type = type
          )
      } else {
          val localConstructor: Constructor<ArticleComponent.Date> = constructorRef ?:
          ArticleComponent.Date::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaObjectType, List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .apply {
              this@ArticleComponent_DateJsonAdapter.constructorRef = this
          }
          localConstructor.newInstance(
              value,
              semantics,
              showReadTime,
              tags,
              type,
              mask,
              null
          )
      }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleComponent.Date?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("semantics")
    stringAdapter.toJson(writer, value_.semantics)
    writer.name("showReadTime")
    booleanAdapter.toJson(writer, value_.showReadTime)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value_.tags)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.Date").append(')')
  }
}

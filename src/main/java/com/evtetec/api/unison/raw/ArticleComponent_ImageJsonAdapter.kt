/*
 * Converts ArticleComponent.Image to and from JSON with the keys mediaRatio, image, tags and type.
 * "mediaRatio" maps to the aspectRatio property, and image is handled by the Moshi adapter for
 * Image. fromJson records in a mask whether tags and type were present. It calls the direct
 * constructor when both were and the cached default-argument constructor otherwise.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ArticleComponent_ImageJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleComponent.Image>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mediaRatio", "image", "tags",
      "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "aspectRatio")

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter<Image>(Image::class.java, emptySet(),
      "image")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tags")

  @Volatile
  private var constructorRef: Constructor<ArticleComponent.Image>? = null

  override fun fromJson(reader: JsonReader): ArticleComponent.Image? {
    reader.beginObject()
    // Bits 2 and 3 follow tags and type, the third and fourth constructor parameters; only those
    // two keys clear bits.
    var mask = -1
    var aspectRatio: String? = null
    var image: Image? = null
    var tags: List<String>? = null
    var type: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> aspectRatio = stringAdapter.fromJson(reader)
        1 -> image = imageAdapter.fromJson(reader)
        2 -> {
          tags = listOfStringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          type = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
      }
    }
    reader.endObject()
    // -13 is -1 minus 4 and 8. JSON with only "mediaRatio" and "image" leaves the mask at -1. The
    // reflective constructor then receives bits 2 and 3 set and supplies defaults for tags and
    // type.
    return if (mask == (-13)) {
          ArticleComponent.Image(
              aspectRatio = aspectRatio,
              image = image,
              tags = tags,
              type = type
          )
      } else {
          // Looked up once and stored in constructorRef. The parameter list must match the class's
          // synthetic constructor: the four fields, the int mask, then the marker.
          val localConstructor: Constructor<ArticleComponent.Image> = constructorRef ?:
          ArticleComponent.Image::class.java.getDeclaredConstructor(String::class.java, Image::class.java,
          List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
              this@ArticleComponent_ImageJsonAdapter.constructorRef = this
          }
          localConstructor.newInstance(
              aspectRatio,
              image,
              tags,
              type,
              mask,
              null
          )
      }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleComponent.Image?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writes the aspect ratio under "mediaRatio", the same key that fromJson reads it from.
    writer.name("mediaRatio")
    stringAdapter.toJson(writer, value_.aspectRatio)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value_.tags)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.Image").append(')')
  }
}

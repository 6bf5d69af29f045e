/*
 * Builds a Body from a JSON object and writes it back. All four keys may be absent or null. links
 * and styling have defaults, so the mask tracks only those two, while plaintext and behaviors are
 * simply left null when missing. A constructor that fills in defaults is found by reflection and
 * cached for later calls.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.FormattedTextSpanStyle
import com.evtetec.api.unison.raw.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Body>() {
  /**
   * Index 0 is plaintext, 1 behaviors, 2 links and 3 styling, matching the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "behaviors", "links",
      "styling")

  private val plaintextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "plaintext")

  private val behaviorsAdapter: JsonAdapter<List<BodyBehaviour>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BodyBehaviour::class.java), emptySet(), "behaviors")

  private val linksAdapter: JsonAdapter<List<Link>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Link::class.java), emptySet(),
      "links")

  private val stylingAdapter: JsonAdapter<List<FormattedTextSpanStyle>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FormattedTextSpanStyle::class.java), emptySet(), "styling")

  @Volatile
  private var constructorRef: Constructor<Body>? = null

  override fun fromJson(reader: JsonReader): Body? {
    var plaintext: String?
    var behaviors: List<BodyBehaviour>?
    var links: List<Link>?
    var styling: List<FormattedTextSpanStyle>?

    plaintext = null
    behaviors = null
    links = null
    styling = null
    reader.beginObject()
    // Each cleared bit marks an optional parameter that was read from JSON.
    var mask0 = -1

    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // plaintext and behaviors have no default values, so they get no mask bit, and a JSON null
        // is kept as is.
        0 -> plaintext = plaintextAdapter.fromJson(reader)
        1 -> behaviors = behaviorsAdapter.fromJson(reader)
        2 -> {
          links = linksAdapter.fromJson(reader)
          // -5 clears bit 2 for links, and -9 below clears bit 3 for styling.
          mask0 = mask0 and -5
        }
        3 -> {
          styling = stylingAdapter.fromJson(reader)
          mask0 = mask0 and -9
        }
      }
    }

    reader.endObject()
    // -13 means both links and styling were present, so no default is used.
    if (mask0 == -13) {
      return Body(plaintext, behaviors, links, styling)
    } else {
      val _constructorRef = this.constructorRef
      val constructor: Constructor<Body> = if (_constructorRef == null) {
        val bodyClass = Body::class.java
        val parameterTypes = arrayOf(String::class.java,
            List::class.java, List::class.java, List::class.java,
            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
        val created = bodyClass.getDeclaredConstructor(*parameterTypes).also {
        this.constructorRef = it }
        created
      } else {
        _constructorRef
      }

      // Example: only plaintext is present, so mask0 is -1 and links and styling both take their
      // null defaults.
      return constructor.newInstance(plaintext, behaviors, links, styling, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: Body?) {
    var body : Body = value ?:
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    // Every key is written even when its value is null, so JSON output always has the same four
    // names.
    writer.name("plaintext")
    plaintextAdapter.toJson(writer, body.plaintext)
    writer.name("behaviors")
    behaviorsAdapter.toJson(writer, body.behaviors)
    writer.name("links")
    linksAdapter.toJson(writer, body.links)
    writer.name("styling")
    stylingAdapter.toJson(writer, body.styling)
    writer.endObject()
  }

  override fun toString(): String {
    // 26 is 21 characters for "GeneratedJsonAdapter(", plus 4 for "Body", plus 1.
    return StringBuilder(26).append("GeneratedJsonAdapter(").append("Body").append(')').toString()
  }
}

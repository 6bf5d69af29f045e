/*
 * Converts a JSON object with "components" and "associated" keys into a
 * PlaceholderComponentFeedResponse and back. Each value goes through an adapter taken from the
 * Moshi instance at construction. fromJson records which keys it read in a bit mask. If both were
 * read, it calls the ordinary constructor; otherwise it calls the Kotlin defaults constructor,
 * found by reflection and cached in constructorRef, so absent keys take their defaults.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Associated
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PlaceholderComponentFeedResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaceholderComponentFeedResponse>() {
  /**
   * Key order fixes what selectName returns: 0 for components, 1 for associated, -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("components", "associated")

  /**
   * Element type is Component<? extends Object>, so the list accepts components of any data type.
   */
  private val componentsAdapter: JsonAdapter<List<Component<*>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Component::class.java,
      Types.subtypeOf(Any::class.java))), emptySet(), "components")

  private val associatedAdapter: JsonAdapter<Associated> = moshi.adapter(Associated::class.java,
      emptySet(), "associated")

  @Volatile
  private var constructorRef: Constructor<PlaceholderComponentFeedResponse>? = null

  /**
   * Capacity 54 is the exact result length: 21 prefix characters, 32 for the class name, and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("PlaceholderComponentFeedResponse").append(')') }

  public override fun fromJson(reader: JsonReader): PlaceholderComponentFeedResponse {
    var components: List<Component<*>>? = null
    var associated: Associated? = null
    // Bit 0 stands for components and bit 1 for associated; a set bit means the key was absent and
    // its default applies, and -1 starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present key holding JSON null throws here; only an absent key falls back to a
          // default, and a repeated key overwrites the earlier value.
          components = componentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("components",
              "components", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          associated = associatedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("associated",
              "associated", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 and 1 cleared is -4, so this holds only when both keys were read; with only
    // components present mask0 is -2, and associated takes its default.
    return if (mask0 == -4) {
      // All parameters with defaults are set, invoke the constructor directly
      PlaceholderComponentFeedResponse(
          components = components as List<Component<*>>,
          associated = associated as Associated
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<PlaceholderComponentFeedResponse> = this.constructorRef ?:
          PlaceholderComponentFeedResponse::class.java.getDeclaredConstructor(List::class.java,
          Associated::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot, and null arguments whose bits
      // are still set are replaced by defaults.
      localConstructor.newInstance(components, associated, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: PlaceholderComponentFeedResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("components")
    componentsAdapter.toJson(writer, value_.components)
    writer.name("associated")
    associatedAdapter.toJson(writer, value_.associated)
    writer.endObject()
  }
}

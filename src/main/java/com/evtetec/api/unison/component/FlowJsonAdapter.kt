/*
 * Reads and writes Flow as a JSON object with the keys id, components and tags. fromJson collects
 * the values and marks in a bitmask which of components and tags appeared. It then calls the
 * direct constructor or a cached reflective one that applies defaults for absent keys. toJson
 * emits all three keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FlowJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Flow>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "components", "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The element type is Component with a wildcard argument, so each element is decoded by whatever
   * adapter Moshi resolves for Component.
   */
  private val componentsAdapter: JsonAdapter<List<Component<*>>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
          Types.newParameterizedType(Component::class.java, Types.subtypeOf(Any::class.java))),
          emptySet(), "components")

  private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "tags")

  @Volatile
  private var constructorRef: Constructor<Flow>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Flow").append(')') }

  override fun fromJson(reader: JsonReader): Flow {
    var id: String? = null
    var components: List<Component<*>>? = null
    var tags: List<String>? = null
    // Bit 1 tracks components and bit 2 tracks tags; id has no bit and is passed as read, or as
    // null when it is absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike type in the component adapters, a JSON null for id is kept without error.
        0 -> id = stringAdapter.fromJson(reader)
          1 -> {
              components = componentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("components", "components", reader)
              mask0 = mask0 and 0xfffffffd.toInt()
          }
          2 -> {
              tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
              mask0 = mask0 and 0xfffffffb.toInt()
          }
          -1 -> {
          reader.skipName()
        reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when both components and tags were read, which makes the non-null assertions
    // below hold.
    if (mask0 == 0xfffffff9.toInt()) {
      return Flow(
          id = id,
          components = components!!,
          tags = tags!!
      )
    } else {
      // Example: if tags is absent, bit 2 stays set (mask0 0xfffffffd), so the constructor gets
      // null tags and the mask tells it to use the default instead.
      val localConstructor: Constructor<Flow> = this.constructorRef ?:
          Flow::class.java.getDeclaredConstructor(String::class.java, MutableList::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
              id,
          components,
          tags,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Flow?) {
      val instance = value_ ?: throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, instance.id)
    writer.name("components")
    componentsAdapter.toJson(writer, instance.components)
    writer.name("tags")
    tagsAdapter.toJson(writer, instance.tags)
    writer.endObject()
  }
}

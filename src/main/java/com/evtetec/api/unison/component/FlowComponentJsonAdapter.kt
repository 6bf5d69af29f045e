/*
 * Reads and writes FlowComponent as a JSON object with the keys type, data, refresh and tags,
 * passing each value to an adapter taken from the Moshi instance at construction. fromJson records
 * in a bitmask which optional keys were present. It then calls either the plain constructor or,
 * when an optional key was absent, a reflectively found constructor that fills the missing values
 * with their declared defaults. toJson writes the four keys back in a fixed order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FlowComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FlowComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val flowAdapter: JsonAdapter<Flow> = moshi.adapter(Flow::class.java, emptySet(), "data")

  private val updatesAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java,
      emptySet(), "refresh")

  private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "tags")

  /**
   * Cached after the first lookup of the default-filling constructor; volatile so that other
   * threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<FlowComponent>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FlowComponent").append(')') }

  override fun fromJson(reader: JsonReader): FlowComponent {
    var type: String? = null
    var data_: Flow? = null
    var refresh: Updates? = null
    var tags: List<String>? = null
    // All bits start set; bit 2 is cleared when refresh is read and bit 3 when tags is read, and a
    // bit still set means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            type = stringAdapter.fromJson(reader)
            if (type == null) {
                throw Util.unexpectedNull("type", "type", reader)
            }
        }
        1 -> {
            data_ = flowAdapter.fromJson(reader)
            if (data_ == null) {
                throw Util.unexpectedNull("data_", "data", reader)
            }
        }
          2 -> {
              refresh = updatesAdapter.fromJson(reader)
              // An explicit JSON null is accepted here and still counts as present, so refresh
              // stays null rather than taking its default.
              mask0 = mask0 and 0xfffffffb.toInt()
          }
          3 -> {
              // A JSON null for tags fails at once with an unexpected-null error, unlike refresh.
              tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
              mask0 = mask0 and 0xfffffff7.toInt()
          }
          -1 -> {
          reader.skipName()
        reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, so both optional keys appeared, no default is
    // needed, and the tags assertion below holds.
    if (mask0 == 0xfffffff3.toInt()) {
      return FlowComponent(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          data = data_ ?: throw Util.missingProperty("data_", "data", reader),
          refresh = refresh,
          tags = tags!!
      )
    } else {
      // Example: JSON with only type and data leaves mask0 at -1, so this constructor receives
      // null for refresh and tags and substitutes their defaults; the trailing null fills the
      // marker parameter.
      val localConstructor: Constructor<FlowComponent> = this.constructorRef ?:
          FlowComponent::class.java.getDeclaredConstructor(String::class.java, Flow::class.java,
              Updates::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
              type ?: throw Util.missingProperty("type", "type", reader),
          data_ ?: throw Util.missingProperty("data_", "data", reader),
          refresh,
          tags,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FlowComponent?) {
      val instance = value_ ?: throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, instance.type)
    writer.name("data")
    flowAdapter.toJson(writer, instance.data)
    writer.name("refresh")
    updatesAdapter.toJson(writer, instance.refresh)
    writer.name("tags")
    tagsAdapter.toJson(writer, instance.tags)
    writer.endObject()
  }
}

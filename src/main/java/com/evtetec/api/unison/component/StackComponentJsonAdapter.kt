/*
 * Converts StackComponent to and from a JSON object with keys type, data and refresh, handing each
 * value to a Moshi adapter built once in the constructor. fromJson accepts keys in any order,
 * skips unknown ones and notes in a bit mask whether refresh appeared. If refresh is missing, it
 * finds the synthetic defaults constructor by reflection, caches it and uses it.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.practical.Stack
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class StackComponentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StackComponent>() {
  /**
   * selectName returns a name's index in this list, so the branches 0, 1 and 2 in fromJson rely on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

  private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

  private val stackAdapter: JsonAdapter<Stack> =
        moshi.adapter(Stack::class.java, emptySet(), "data")

  private val updatesAdapter: JsonAdapter<Updates> =
        moshi.adapter(Updates::class.java, emptySet(), "refresh")

  @Volatile
  private var cachedConstructor: Constructor<StackComponent>? = null

  /**
   * The capacity 36 is the exact length of GeneratedJsonAdapter(StackComponent): 21 + 14 + 1.
   */
  override fun toString(): kotlin.String = buildString(36) {
      append("GeneratedJsonAdapter(").append("StackComponent").append(')')
  }

  override fun fromJson(reader: JsonReader): StackComponent {
        var type: String? = null
      var stack_: Stack? = null
        var refresh: Updates? = null
        // All bits start set; bit 2 (value 4) stands for refresh, the third constructor parameter
        // and the only one this mask tracks.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }

        0 -> {
                  type = stringAdapter.fromJson(reader)
                  if (type == null) {
                      throw Util.unexpectedNull("type", "type", reader)
                  }
                }

        1 -> {
                  stack_ = stackAdapter.fromJson(reader)
                  if (stack_ == null) {
                      throw Util.unexpectedNull("data_", "data", reader)
                  }
                }

        2 -> {
                  refresh = updatesAdapter.fromJson(reader)
                  // Clearing bit 2 turns -1 into 0xfffffffb, which is -5; a JSON null here still
                  // counts as present.
                  mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Equals -5 only if the refresh key was read, so the plain constructor can take every
        // argument directly.
        if (mask0 == 0xfffffffb.toInt()) {
      // All parameters are present
      if (type == null) {
          throw Util.missingProperty("type", "type", reader)
      }
      if (stack_ == null) {
          throw Util.missingProperty("data_", "data", reader)
      }
            return StackComponent(
        type = type,
        data = stack_,
        refresh = refresh
            )
        } else {
      // Reflectively invoke the synthetic defaults constructor when there are absent parameters
            val localConstructor: Constructor<StackComponent> = this.cachedConstructor ?:
                StackComponent::class.java.getDeclaredConstructor(String::class.java, Stack::class.java,
                Updates::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.cachedConstructor = it }
      val `instance`: StackComponent
      `instance` = if (type == null) {
          throw Util.missingProperty("type", "type", reader)
      } else if (stack_ == null) {
          throw Util.missingProperty("data_", "data", reader)
      } else {
          // mask0 is still -1 here, which asks the constructor to default refresh; the trailing
          // null fills the marker parameter.
          localConstructor.newInstance(
              type,
              stack_,
              refresh,
              mask0,
              null
          )
      }
            return `instance`
        }
  }

  /**
   * Null input is refused rather than written; the keys go out in the order type, data, refresh,
   * and refresh is passed to its adapter even when null.
   */
  override fun toJson(writer: JsonWriter, value_: StackComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        stackAdapter.toJson(writer, value_.data)
        writer.name("refresh")
        updatesAdapter.toJson(writer, value_.refresh)
        writer.endObject()
    }
}

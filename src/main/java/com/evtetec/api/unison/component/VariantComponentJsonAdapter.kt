/*
 * Converts VariantComponent to and from a JSON object with "type", "data" and optional "refresh"
 * keys. Decoding collects each key into a local and uses a bit mask to record whether refresh was
 * present. It then builds the object through the normal constructor, or through a reflective one
 * when refresh is absent so the class default applies. The reflective constructor is cached in a
 * volatile field.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class VariantComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VariantComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val variantAdapter: JsonAdapter<Variant> = moshi.adapter(Variant::class.java,
      emptySet(), "data")

  private val refreshAdapter: JsonAdapter<Updates> = moshi.adapter(Updates::class.java,
      emptySet(), "refresh")

  public override fun fromJson(reader: JsonReader): VariantComponent {
    // Store nullable or transient constructor arguments in local vars.
    var mask0 = -1
    var type: String? = null
    var data: Variant? = null
    var refresh: Updates? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> {
            // type and data reject an explicit JSON null here; their absence is detected only
            // after the loop.
            type = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("type", "type", reader)
            continue
        }
        1 -> {
            data = variantAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("data_", "data", reader)
            continue
        }
        2 -> {
            refresh = refreshAdapter.fromJson(reader)
            // Unset the mask0 bit for the optional constructor parameter.
            mask0 = mask0 and 0xfffffffb.toInt()
            continue
        }
      }
    }
    reader.endObject()
    // Equal only when refresh appeared, so all three arguments are known and the direct
    // constructor is used.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are provided.
      return VariantComponent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        refresh = refresh
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VariantComponent> = this.constructorRef ?:
          VariantComponent::class.java.getDeclaredConstructor(String::class.java,
           Variant::class.java, Updates::class.java, Int::class.javaPrimitiveType,
           Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // mask0 tells the defaults constructor which arguments to replace with their defaults, and
      // the trailing null fills the marker parameter. A missing type or data still throws first.
      return localConstructor.newInstance(
        type ?: throw Util.missingProperty("type", "type", reader),
        data ?: throw Util.missingProperty("data_", "data", reader),
        refresh,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: VariantComponent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("data")
    variantAdapter.toJson(writer, value.data)
    writer.name("refresh")
    // refresh is written even when null; how a null is written is left to refreshAdapter.
    refreshAdapter.toJson(writer, value.refresh)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("VariantComponent").append(')') }

  @Volatile
  private var constructorRef: Constructor<VariantComponent>? = null
}

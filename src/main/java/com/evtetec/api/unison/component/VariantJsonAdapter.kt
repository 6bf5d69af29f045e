/*
 * Converts Variant to and from JSON with two required keys: a default variant name and a list of
 * conditional components. Decoding reads keys in any order and skips unknown ones. It checks for
 * missing values only after the object ends. The list is decoded by the adapter Moshi resolves for
 * a List of ConditionalComponent.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class VariantJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Variant>() {
  private val options: JsonReader.Options = JsonReader.Options.of("defaultVariant", "variantComponents")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "defaultVariant")

  /**
   * Built from a parameterized type, so Moshi supplies a list adapter whose elements use the
   * ConditionalComponent adapter.
   */
  private val variantComponentsAdapter: JsonAdapter<List<ConditionalComponent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConditionalComponent::class.java), emptySet(),
      "variantComponents")

  public override fun fromJson(reader: JsonReader): Variant {
    reader.beginObject()
    var defaultVariant: String? = null
    var variantComponents: List<ConditionalComponent>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
            // An explicit null fails at once, and a key given twice keeps its last value.
            defaultVariant = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("defaultVariant", "defaultVariant", reader)
        }
        1 -> {
            variantComponents = variantComponentsAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("variantComponents", "variantComponents", reader)
        }
      }
    }
    reader.endObject()
    // An empty list is accepted; only an absent list fails here.
    return Variant(
        defaultVariant = defaultVariant ?: throw Util.missingProperty("defaultVariant", "defaultVariant", reader),
        variantComponents = variantComponents ?: throw Util.missingProperty("variantComponents",
            "variantComponents", reader)
    )
  }

  /**
   * Writing does not check the list's contents, and both keys are always written in this fixed
   * order.
   */
  public override fun toJson(writer: JsonWriter, value: Variant?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("defaultVariant")
    stringAdapter.toJson(writer, value.defaultVariant)
    writer.name("variantComponents")
    variantComponentsAdapter.toJson(writer, value.variantComponents)
    writer.endObject()
  }

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Variant").append(')') }
}

/*
 * Converts a Variant to and from a JSON object by hand with Moshi. fromJson walks the object's
 * keys and passes the string and the ConditionalModule list to adapters fetched from the Moshi
 * instance at construction. It builds a Variant only once both keys have been seen, and toJson
 * writes the same two keys in a fixed order.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VariantJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Variant>() {
  /**
   * Key order fixes the indexes selectName returns: 0 is defaultVariant and 1 is variantModules.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("defaultVariant",
      "variantModules")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "defaultVariant")

  private val variantModulesAdapter: JsonAdapter<List<ConditionalModule>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConditionalModule::class.java),
      emptySet(), "variantModules")

  override fun fromJson(reader: JsonReader): Variant {
    var defaultVariant: String? = null
    var variantModules: List<ConditionalModule>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either key fails at once, while an absent key fails only after
        // the whole object has been read.
        0 -> defaultVariant = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("defaultVariant", "defaultVariant", reader)
        1 -> variantModules = variantModulesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("variantModules", "variantModules", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognized keys and their values, nested or not, are dropped, so extra fields do not
          // stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Variant(
        defaultVariant = defaultVariant ?: throw Util.missingProperty("defaultVariant",
            "defaultVariant", reader),
        variantModules = variantModules ?: throw Util.missingProperty("variantModules",
            "variantModules", reader)
    )
  }

  /**
   * Null is refused rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: Variant?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("defaultVariant")
    stringAdapter.toJson(writer, value.defaultVariant)
    writer.name("variantModules")
    variantModulesAdapter.toJson(writer, value.variantModules)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Variant").append(')') }
}

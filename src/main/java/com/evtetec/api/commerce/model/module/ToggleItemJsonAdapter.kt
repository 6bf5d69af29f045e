/*
 * Parses a JSON object into a ToggleItem and writes one back, using one String adapter for the
 * three required fields and another for the two optional ones. fromJson collects values by key and
 * tracks through mask0 whether subtitle and promo appeared. It then calls either the primary
 * constructor or a cached synthetic constructor that supplies their null defaults. toJson emits
 * all five keys in option order.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ToggleItemJsonAdapter(moshi: Moshi) : JsonAdapter<ToggleItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "title", "sku", "subtitle", "promo")
    /**
     * Shared by identifier, title and sku, which are all non-null strings; subtitleAdapter
     * likewise serves subtitle and promo.
     */
    private val identifierAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "identifier")
    private val subtitleAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "subtitle")
    /**
     * Filled on first use by the synthetic-constructor branch and reused after that; concurrent
     * first calls may each perform the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<ToggleItem>? = null

    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter(")
            append("ToggleItem")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ToggleItem {
        var identifier: String? = null
        var title: String? = null
        var sku: String? = null
        var subtitle: String? = null
        var promo: String? = null
        // Bits 3 and 4 match the positions of subtitle and promo among the constructor parameters;
        // a set bit makes the synthetic constructor use the declared null default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null fails here; a missing key is reported only when the
                    // ToggleItem is constructed.
                    identifier = identifierAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("identifier", "identifier", reader)
                }

                1 -> {
                    title = identifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                            reader)
                }

                2 -> {
                    sku = identifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku",
                            reader)
                }

                3 -> {
                    subtitle = subtitleAdapter.fromJson(reader)
                    // An explicit null still clears the bit, which yields the same null the
                    // default would.
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    promo = subtitleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe7 is -1 with 0x08 and 0x10 cleared, meaning both optional keys were present.
        if (mask0 == 0xffffffe7.toInt()) {
            // Every parameter with a default value was present, so the primary
            // constructor can be called directly.
            @Suppress("UNCHECKED_CAST")
            return ToggleItem(identifier = identifier ?:
            throw Util.missingProperty("identifier", "identifier", reader), title = title ?:
            throw Util.missingProperty("title", "title", reader), sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
                    subtitle = subtitle,
                    promo = promo)
        } else {
            // Some defaulted parameters are missing; the synthetic constructor fills
            // them in according to the mask. It is looked up once and cached.
            val localConstructor: Constructor<ToggleItem> = this.constructorCache ?:
            ToggleItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorCache = it }
            // With only identifier, title, sku and subtitle in the JSON, mask0 is 0xfffffff7, so
            // promo takes its default while the required three are still checked for absence here.
            return localConstructor.newInstance(
                    identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                    title ?: throw Util.missingProperty("title", "title", reader),
                    sku ?: throw Util.missingProperty("sku", "sku", reader),
                    subtitle,
                    promo,
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ToggleItem?) {
        // A null item is refused; callers that need to write null must wrap the adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        identifierAdapter.toJson(writer, value.identifier)
        writer.name("title")
        identifierAdapter.toJson(writer, value.title)
        writer.name("sku")
        identifierAdapter.toJson(writer, value.sku)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value.subtitle)
        writer.name("promo")
        subtitleAdapter.toJson(writer, value.promo)
        writer.endObject()
    }
}

/*
 * Converts Offer objects to and from JSON with five keys, where only "url" must be present and
 * non-null. fromJson collects each recognised key into a local variable, skips unknown ones, and
 * builds the Offer after endObject. toJson throws on a null Offer and otherwise writes all five
 * keys in order.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class OfferJsonAdapter(moshi: Moshi) : JsonAdapter<Offer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subheading", "price",
        "url", "storeIconUrl")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "price")
    /**
     * A separate String adapter for the required url, typed non-null so that the result read below
     * is checked against null.
     */
    private val urlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): Offer {
        var title: String? = null
        var subheading: String? = null
        var price: Double? = null
        var url: String? = null
        var storeIconUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = stringAdapter.fromJson(reader)
                1 -> subheading = stringAdapter.fromJson(reader)
                2 -> price = doubleAdapter.fromJson(reader)
                // "url": null fails here with unexpectedNull, while {"title":"x"} with no url
                // passes the loop and then fails with missingProperty when the Offer is built.
                3 -> url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                4 -> storeIconUrl = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Offer(
            title = title,
            subheading = subheading,
            price = price,
            url = url ?: throw Util.missingProperty("url", "url", reader),
            storeIconUrl = storeIconUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: Offer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subheading")
        stringAdapter.toJson(writer, value.subheading)
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.name("storeIconUrl")
        stringAdapter.toJson(writer, value.storeIconUrl)
        writer.endObject()
    }

    /**
     * Capacity 27: 21 characters of prefix, 5 for the class name and one closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Offer").append(')')
    }
}

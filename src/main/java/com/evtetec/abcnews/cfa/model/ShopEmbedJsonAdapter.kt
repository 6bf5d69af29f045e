/*
 * Converts between JSON objects and ShopEmbed values with Moshi. fromJson walks the object key by
 * key and matches each key against the options table by its position. It decodes each value with
 * one of the delegate adapters built in the constructor. Only after the closing brace does it
 * check that title, thumbnails, ctaTitle and offers were all seen, and then it builds the
 * ShopEmbed. toJson writes the sixteen keys in that same table order. Each delegate adapter is
 * shared by every property of the same declared type, and all fields are vals, so nothing changes
 * between calls.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Description
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [ShopEmbed].
 */
class ShopEmbedJsonAdapter(moshi: Moshi) : JsonAdapter<ShopEmbed>() {
    /**
     * The position in this list is the index that selectName returns, and the when branches in
     * fromJson depend on it: "title" is 0 and "displayCountdown" is 15. Inserting or reordering a
     * name here shifts every later branch unless the branches are renumbered to match.
     */
    private val options = JsonReader.Options.of(
        "title",
        "category",
        "type",
        "thumbnails",
        "discountPrice",
        "normalPrice",
        "dates",
        "vendor",
        "additionalPriceDetails",
        "additionalPromoDetails",
        "discountBadge",
        "description",
        "ctaTitle",
        "offers",
        "mediaAspectRatio",
        "displayCountdown"
    )

    /**
     * This non-null String adapter is used for both title and ctaTitle. fromJson rejects a JSON
     * null for either of them with unexpectedNull.
     */
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * One nullable String adapter serves category, type, vendor, additionalPriceDetails,
     * additionalPromoDetails and mediaAspectRatio, despite its "category" label. None of these
     * properties is null-checked in fromJson.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "category")

    private val thumbnailsAdapter: JsonAdapter<List<Thumbnail>> = moshi.adapter(Types.newParameterizedType(List::class.java, Thumbnail::class.java), emptySet(), "thumbnails")

    /**
     * discountPrice and normalPrice share this adapter. javaObjectType supplies the boxed
     * java.lang.Double element type that a parameterized List type needs.
     */
    private val discountPriceAdapter: JsonAdapter<List<Double>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType), emptySet(), "discountPrice")

    private val datesAdapter: JsonAdapter<Dates?> = moshi.adapter(Dates::class.java, emptySet(), "dates")

    private val discountBadgeAdapter: JsonAdapter<Badge?> = moshi.adapter(Badge::class.java, emptySet(), "discountBadge")

    private val descriptionAdapter: JsonAdapter<Description?> = moshi.adapter(Description::class.java, emptySet(), "description")

    private val offersAdapter: JsonAdapter<List<Offer>> = moshi.adapter(Types.newParameterizedType(List::class.java, Offer::class.java), emptySet(), "offers")

    private val displayCountdownAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "displayCountdown")

    /**
     * A capacity of 31 is exactly the length of the result: "GeneratedJsonAdapter(" (21) plus
     * "ShopEmbed" (9) plus ")" (1).
     */
    override fun toString(): String = StringBuilder(31).run {
        append("GeneratedJsonAdapter(").append("ShopEmbed").append(')')
        toString()
    }

    override fun fromJson(reader: JsonReader): ShopEmbed {
        // Every slot starts as null, so after the loop a null required slot means its key never
        // appeared. A null optional slot means its key was absent or held JSON null.
        var title: String? = null
        var category: String? = null
        var type: String? = null
        var thumbnails: List<Thumbnail>? = null
        var discountPrice: List<Double>? = null
        var normalPrice: List<Double>? = null
        var dates: Dates? = null
        var vendor: String? = null
        var additionalPriceDetails: String? = null
        var additionalPromoDetails: String? = null
        var discountBadge: Badge? = null
        var description: Description? = null
        var ctaTitle: String? = null
        var offers: List<Offer>? = null
        var mediaAspectRatio: String? = null
        var displayCountdown: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the name is not in options, and selectName leaves that
                    // name unread. skipName must consume it before skipValue discards its value,
                    // otherwise the reader would be out of step with the object.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key repeated in the object is decoded each time, and the last value wins.
                    // For example, {"title":"A","title":"B"} yields the title B.
                    title = titleAdapter.fromJson(reader)
                    if (title == null) {
                        // This catches a key that is present with a JSON null value. An absent key
                        // is caught separately after endObject.
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> category = stringAdapter.fromJson(reader)
                2 -> type = stringAdapter.fromJson(reader)
                3 -> {
                    thumbnails = thumbnailsAdapter.fromJson(reader)
                    if (thumbnails == null) {
                        throw Util.unexpectedNull("thumbnails", "thumbnails", reader)
                    }
                }
                4 -> discountPrice = discountPriceAdapter.fromJson(reader)
                // normalPrice reuses the discountPrice adapter because both properties have the
                // same List<Double> type.
                5 -> normalPrice = discountPriceAdapter.fromJson(reader)
                6 -> dates = datesAdapter.fromJson(reader)
                7 -> vendor = stringAdapter.fromJson(reader)
                8 -> additionalPriceDetails = stringAdapter.fromJson(reader)
                9 -> additionalPromoDetails = stringAdapter.fromJson(reader)
                10 -> discountBadge = discountBadgeAdapter.fromJson(reader)
                11 -> description = descriptionAdapter.fromJson(reader)
                12 -> {
                    // ctaTitle goes through the non-null title adapter and gets the same explicit
                    // null check.
                    ctaTitle = titleAdapter.fromJson(reader)
                    if (ctaTitle == null) {
                        throw Util.unexpectedNull("ctaTitle", "ctaTitle", reader)
                    }
                }
                13 -> {
                    offers = offersAdapter.fromJson(reader)
                    if (offers == null) {
                        throw Util.unexpectedNull("offers", "offers", reader)
                    }
                }
                14 -> mediaAspectRatio = stringAdapter.fromJson(reader)
                15 -> displayCountdown = displayCountdownAdapter.fromJson(reader)
                else -> Unit
            }
        }
        reader.endObject()

        // Required keys are checked only once the whole object has been read, because keys may
        // arrive in any order. When several are missing, the first in the order title, thumbnails,
        // ctaTitle, offers is the one reported.
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (thumbnails == null) {
            throw Util.missingProperty("thumbnails", "thumbnails", reader)
        }
        if (ctaTitle == null) {
            throw Util.missingProperty("ctaTitle", "ctaTitle", reader)
        }
        if (offers == null) {
            throw Util.missingProperty("offers", "offers", reader)
        }
        return ShopEmbed(
            title!!,
            category,
            type,
            thumbnails!!,
            discountPrice,
            normalPrice,
            dates,
            vendor,
            additionalPriceDetails,
            additionalPromoDetails,
            discountBadge,
            description,
            ctaTitle!!,
            offers!!,
            mediaAspectRatio,
            displayCountdown
        )
    }

    /**
     * Properties are written in the same order as the options table. Whether a null optional
     * appears in the output is left to the writer and to the delegate adapters.
     */
    override fun toJson(writer: JsonWriter, value: ShopEmbed?): Unit = writer.run {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        beginObject()
        run {
            name("title")
            titleAdapter.toJson(this, value.title)
        }
        run {
            name("category")
            stringAdapter.toJson(this, value.category)
        }
        run {
            name("type")
            stringAdapter.toJson(this, value.type)
        }
        run {
            name("thumbnails")
            thumbnailsAdapter.toJson(this, value.thumbnails)
        }
        run {
            name("discountPrice")
            discountPriceAdapter.toJson(this, value.discountPrice)
        }
        run {
            name("normalPrice")
            discountPriceAdapter.toJson(this, value.normalPrice)
        }
        run {
            name("dates")
            datesAdapter.toJson(this, value.dates)
        }
        run {
            name("vendor")
            stringAdapter.toJson(this, value.vendor)
        }
        run {
            name("additionalPriceDetails")
            stringAdapter.toJson(this, value.additionalPriceDetails)
        }
        run {
            name("additionalPromoDetails")
            stringAdapter.toJson(this, value.additionalPromoDetails)
        }
        run {
            name("discountBadge")
            discountBadgeAdapter.toJson(this, value.discountBadge)
        }
        run {
            name("description")
            descriptionAdapter.toJson(this, value.description)
        }
        run {
            name("ctaTitle")
            titleAdapter.toJson(this, value.ctaTitle)
        }
        run {
            name("offers")
            offersAdapter.toJson(this, value.offers)
        }
        run {
            name("mediaAspectRatio")
            stringAdapter.toJson(this, value.mediaAspectRatio)
        }
        run {
            name("displayCountdown")
            displayCountdownAdapter.toJson(this, value.displayCountdown)
        }
        endObject()
    }
}

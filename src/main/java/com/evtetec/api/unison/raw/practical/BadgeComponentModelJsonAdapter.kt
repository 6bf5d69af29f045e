/*
 * Converts BadgeComponentModel to and from a JSON object holding badge and accessibilityTitle.
 * Both property adapters are fetched from Moshi once, at construction. fromJson gathers values
 * into locals while scanning keys in any order, and skips unknown keys. It then requires badge to
 * be present and non-null before calling the internal constructor. toJson writes both names in
 * fixed order.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.Badge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BadgeComponentModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BadgeComponentModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("badge", "accessibilityTitle")

    private val badgeAdapter: JsonAdapter<Badge> = moshi.adapter(
        Badge::class.java,
        emptySet(), "badge"
    )

    private val accessibilityTitleAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "accessibilityTitle"
    )

    override fun fromJson(reader: JsonReader): BadgeComponentModel {
        var badge: Badge? = null
        var accessibilityTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"badge": null} throws here as an unexpected null, while {} passes the loop and
                // throws at the return as a missing property.
                0 -> badge = badgeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "badge", "badge",
                    reader
                )
                // Absent and JSON null both leave accessibilityTitle null. A repeated key
                // overwrites the earlier value, so the last occurrence wins.
                1 -> accessibilityTitle = accessibilityTitleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BadgeComponentModel(
            badge = badge ?: throw Util.missingProperty("badge", "badge", reader),
            accessibilityTitle = accessibilityTitle
        )
    }

    override fun toJson(writer: JsonWriter, value: BadgeComponentModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("badge")
        badgeAdapter.toJson(writer, value.badge)
        writer.name("accessibilityTitle")
        accessibilityTitleAdapter.toJson(writer, value.accessibilityTitle)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BadgeComponentModel)"
}

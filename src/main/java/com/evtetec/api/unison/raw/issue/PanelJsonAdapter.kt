/*
 * Reads and writes Panel as a JSON object, delegating each property to an adapter obtained once
 * from the given Moshi instance. fromJson walks the keys, matching them by their position in
 * options, keeps the last value seen for each, then builds the Panel. id and masking are required,
 * while rectangle and actions may be null or absent. toJson writes all four keys in a fixed order.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PanelJsonAdapter(moshi: Moshi) : JsonAdapter<Panel>() {

    /**
     * Each name's index in this list is the branch number used in fromJson's when.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "masking", "rectangle", "actions")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "masking")

    private val rectangleAdapter: JsonAdapter<Rectangle> = moshi.adapter(Rectangle::class.java,
        emptySet(), "rectangle")

    private val actionsAdapter: JsonAdapter<List<Action>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Action::class.java),
        emptySet(), "actions")

    override fun fromJson(reader: JsonReader): Panel? {
        var id: Int? = null
        var masking: String? = null
        var rectangle: Rectangle? = null
        var actions: List<Action>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here, while an absent id is caught only
                    // after the loop.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    masking = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("masking",
                        "masking", reader)
                }
                // There is no null check, so rectangle and actions may end up null.
                2 -> rectangle = rectangleAdapter.fromJson(reader)
                3 -> actions = actionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"masking":"m"} fails with missingProperty for id, while
        // {"id":1,"masking":"m"} gives a Panel with null rectangle and actions.
        return Panel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
        masking = masking ?: throw Util.missingProperty("masking", "masking", reader),
        rectangle = rectangle,
        actions = actions
            )
    }

    override fun toJson(writer: JsonWriter, value_: Panel?) {
        // Null input fails before anything is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("masking")
        stringAdapter.toJson(writer, value_.masking)
        writer.name("rectangle")
        rectangleAdapter.toJson(writer, value_.rectangle)
        writer.name("actions")
        actionsAdapter.toJson(writer, value_.actions)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Panel)"
    }
}

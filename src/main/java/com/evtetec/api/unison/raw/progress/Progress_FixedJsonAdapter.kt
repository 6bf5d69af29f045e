/*
 * Reads and writes Progress.Fixed as a JSON object through Moshi, with five child adapters
 * obtained once and reused across fields of the same type. fromJson reads keys in any order into
 * nullable locals, rejects explicit nulls for the non-null fields, and records in a bitmask which
 * of origin, originId and hidden appeared. It calls the plain constructor only when all three
 * appeared. Otherwise it calls the default-argument constructor through a cached reflective handle
 * and passes it the mask, so that absent fields take their defaults. toJson writes all nine
 * properties back in a fixed order.
 */
package com.evtetec.api.unison.raw.progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class Progress_FixedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Progress.Fixed>() {
    /**
     * Nine names, indexed 0 to 8 by selectName; the when branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentId",
            "completed", "postedTime", "parent", "position", "total", "origin", "originId",
            "hidden")

    /**
     * Serves contentId, postedTime and position, which are all plain strings.
     */
    private val contentIdAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "contentId")

    /**
     * Also used for hidden; both fields reject a JSON null in fromJson.
     */
    private val completedAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "completed")

    private val parentAdapter: JsonAdapter<Parent> =
            moshi.adapter(Parent::class.java, emptySet(), "parent")

    /**
     * Returns a boxed Int so that a JSON null can be seen and turned into unexpectedNull by the
     * caller.
     */
    private val totalAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "total")

    /**
     * Shared by origin and originId, and its null results are kept as they come.
     */
    private val originAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "origin")

    @Volatile
    private var constructor: Constructor<Progress.Fixed>? = null

    override fun toString(): String {
        // A capacity of 36 fits exactly: 21 prefix characters, 14 for the type name and one
        // parenthesis.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("Progress.Fixed").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Progress.Fixed {
        var contentId: String? = null
        var completed: Boolean? = null
        var postedTime: String? = null
        var parent: Parent? = null
        var position: String? = null
        var total: Int? = null
        var origin: String? = null
        var originId: String? = null
        // Placeholder only; when hidden is absent, bit 0x100 stays set and the constructor ignores
        // this false in favour of its default.
        var hidden: Boolean = false
        // Starts with every bit set; origin, originId and hidden clear bits 0x40, 0x80 and 0x100,
        // which match their parameter positions 6, 7 and 8.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key, index -1, is dropped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws now, while an absent key throws later through
                    // missingProperty.
                    contentId = contentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentId",
                            "contentId", reader)
                }
                1 -> {
                    completed = completedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed",
                            "completed", reader)
                }
                2 -> {
                    postedTime = contentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postedTime",
                            "postedTime", reader)
                }
                3 -> {
                    // Nullable and untracked by the mask, so absent and null both yield null.
                    parent = parentAdapter.fromJson(reader)
                }
                4 -> {
                    // position is read with the String adapter, and a JSON null here throws
                    // unexpectedNull.
                    position = contentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                            "position", reader)
                }
                5 -> {
                    // total cannot be null; an explicit null throws here rather than leaving the
                    // local unset.
                    total = totalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                            "total", reader)
                }
                6 -> {
                    origin = originAdapter.fromJson(reader)
                    // Cleared even if origin reads as null, so a present null is kept and not
                    // defaulted.
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    originId = originAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    hidden = completedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hidden",
                            "hidden", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffe3f is every bit except 0x40, 0x80 and 0x100. If only originId is missing, the
        // mask is 0xfffffebf, the else branch runs, and bit 0x80 tells the constructor to default
        // originId.
        return if (mask0 == 0xfffffe3f.toInt()) {
            Progress.Fixed(
                    contentId = contentId ?: throw Util.missingProperty("contentId", "contentId",
                            reader),
                    completed = completed ?: throw Util.missingProperty("completed", "completed",
                            reader),
                    postedTime = postedTime ?: throw Util.missingProperty("postedTime", "postedTime",
                            reader),
                    parent = parent,
                    position = position ?: throw Util.missingProperty("position", "position",
                            reader),
                    total = total ?: throw Util.missingProperty("total", "total",
                            reader),
                    origin = origin,
                    originId = originId,
                    hidden = hidden
            )
        } else {
            // The lookup lists the nine property types, then the int mask, then the marker type;
            // it must change in step with the parameters of Progress.Fixed and with the mask bits.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructor ?:
            Progress.Fixed::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, Parent::class.java,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructor = it
            }
            // Required fields are checked again here, so a missing contentId, completed,
            // postedTime, position or total throws on this branch too.
            localConstructor.newInstance(
                    contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
                    completed ?: throw Util.missingProperty("completed", "completed", reader),
                    postedTime ?: throw Util.missingProperty("postedTime", "postedTime", reader),
                    parent,
                    position ?: throw Util.missingProperty("position", "position", reader),
                    total ?: throw Util.missingProperty("total", "total", reader),
                    origin,
                    originId,
                    hidden,
                    mask0,
                    /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Progress.Fixed?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written on each call, nullable ones included; whether a null is
        // emitted depends on the writer's settings.
        writer.beginObject()
        writer.name("contentId")
        contentIdAdapter.toJson(writer, value_.contentId)
        writer.name("completed")
        completedAdapter.toJson(writer, value_.completed)
        writer.name("postedTime")
        contentIdAdapter.toJson(writer, value_.postedTime)
        writer.name("parent")
        parentAdapter.toJson(writer, value_.parent)
        writer.name("position")
        contentIdAdapter.toJson(writer, value_.position)
        writer.name("total")
        totalAdapter.toJson(writer, value_.total)
        writer.name("origin")
        originAdapter.toJson(writer, value_.origin)
        writer.name("originId")
        originAdapter.toJson(writer, value_.originId)
        writer.name("hidden")
        completedAdapter.toJson(writer, value_.hidden)
        writer.endObject()
    }
}

/*
 * Reads and writes Progress.Nested as a JSON object through Moshi. It has the same nine fields and
 * the same flow as the Fixed adapter. fromJson accepts keys in any order and skips unknown ones.
 * It fails on explicit nulls or missing keys for the five required fields. It marks in a bitmask
 * which of origin, originId and hidden were seen, and it picks the plain constructor or a cached
 * reflective default-argument constructor depending on that mask. toJson emits all properties
 * under the same names.
 */
package com.evtetec.api.unison.raw.progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class Progress_NestedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Progress.Nested>() {
    /**
     * Index order from selectName drives the when branches in fromJson: contentId is 0 and hidden
     * is 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentId",
            "completed", "postedTime", "parent", "position", "total", "origin", "originId",
            "hidden")

    /**
     * Reused for postedTime and position, because all three are String values.
     */
    private val contentIdAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "contentId")

    /**
     * Reused for hidden; nulls are rejected by the caller, not by this adapter.
     */
    private val completedAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "completed")

    private val parentAdapter: JsonAdapter<Parent> =
            moshi.adapter(Parent::class.java, emptySet(), "parent")

    /**
     * Gives a boxed Int, letting fromJson detect a JSON null for total and throw.
     */
    private val totalAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "total")

    /**
     * Reused for originId; fromJson keeps null results for both fields.
     */
    private val originAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "origin")

    @Volatile
    private var constructor: Constructor<Progress.Nested>? = null

    override fun toString(): String {
        // 37 is the exact length: a 21-character prefix, a 15-character type name and a closing
        // parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("Progress.Nested").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Progress.Nested {
        var contentId: String? = null
        var completed: Boolean? = null
        var postedTime: String? = null
        var parent: Parent? = null
        var position: String? = null
        var total: Int? = null
        var origin: String? = null
        var originId: String? = null
        // Only a placeholder when hidden is absent, because its still-set mask bit makes the
        // constructor use its default.
        var hidden: Boolean = false
        // Bits 0x40, 0x80 and 0x100 stand for parameters 6, 7 and 8 (origin, originId and hidden)
        // and are cleared when those keys are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Extra keys produce -1 and are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Explicit null fails here, while an absent key fails when the object is
                    // built.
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
                    // No mask bit, so a missing parent and a null parent look the same to the
                    // constructor.
                    parent = parentAdapter.fromJson(reader)
                }
                4 -> {
                    // A JSON null for position throws unexpectedNull.
                    position = contentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                            "position", reader)
                }
                5 -> {
                    // A JSON null for total throws, so total stays non-null whenever it is set.
                    total = totalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                            "total", reader)
                }
                6 -> {
                    origin = originAdapter.fromJson(reader)
                    // The bit is cleared even when origin is null, so a present null overrides the
                    // default.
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
        // All three optional keys present leaves 0xfffffe3f. Missing only hidden gives 0xfffffeff,
        // which sends the read to the reflective constructor with bit 0x100 set.
        return if (mask0 == 0xfffffe3f.toInt()) {
            Progress.Nested(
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
            // The signature is the nine property types plus an int mask and the marker type; keep
            // it and the mask bits in step with the parameters of Progress.Nested.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructor ?:
            Progress.Nested::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, Parent::class.java,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructor = it
            }
            // The five required fields are checked on this path as well, so absence throws
            // missingProperty.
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

    override fun toJson(writer: JsonWriter, value_: Progress.Nested?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all nine names in a fixed order; how null values are emitted is left to the
        // writer.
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

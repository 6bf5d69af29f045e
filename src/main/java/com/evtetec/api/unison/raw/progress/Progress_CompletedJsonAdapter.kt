/*
 * Reads and writes Progress.Completed as a JSON object through Moshi, passing each field's value
 * to a child adapter that is fetched once from the Moshi instance. fromJson gathers fields into
 * locals in whatever order they arrive. It records in a bitmask which of origin, originId and
 * hidden were present. It then builds the object with the plain constructor when all three
 * appeared, or otherwise with Kotlin's default-argument constructor, which it finds by reflection
 * and caches. toJson writes every property back under the same names in a fixed order.
 */
package com.evtetec.api.unison.raw.progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class Progress_CompletedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Progress.Completed>() {
    /**
     * The order of these names fixes the index selectName returns, and the when branches in
     * fromJson match on those indexes, so inserting a name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentId",
            "completed", "postedTime", "parent", "origin", "originId", "hidden")

    /**
     * Also serves postedTime in both directions, because both are plain String values with no
     * qualifier annotations.
     */
    private val contentIdAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "contentId")

    /**
     * Shared with hidden; a JSON null for either field becomes an exception in fromJson, not in
     * this adapter.
     */
    private val completedAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "completed")

    private val parentAdapter: JsonAdapter<Parent> =
            moshi.adapter(Parent::class.java, emptySet(), "parent")

    /**
     * Shared with originId; fromJson keeps its null results, so both fields may end up null.
     */
    private val originAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "origin")

    @Volatile
    private var constructor: Constructor<Progress.Completed>? = null

    override fun toString(): String {
        // A capacity of 40 fits the result exactly: 21 characters of prefix, 18 of type name and
        // one closing parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("Progress.Completed").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Progress.Completed {
        var contentId: String? = null
        var completed: Boolean? = null
        var postedTime: String? = null
        var parent: Parent? = null
        var origin: String? = null
        var originId: String? = null
        // Needs a starting value because it is non-null; when hidden is absent, its mask bit stays
        // set and the constructor uses its own default in place of this false.
        var hidden: Boolean = false
        // All bits start set; each optional field clears its own bit when read, where bit n stands
        // for constructor parameter n counting from zero, so origin is 0x10, originId 0x20 and
        // hidden 0x40.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not in options gives index -1, and the name and its value are skipped
                    // so extra JSON fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here at once, while a key that never appears is
                    // caught later by missingProperty.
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
                    // parent accepts null and has no mask bit, so an absent parent and a null
                    // parent both reach the constructor as null.
                    parent = parentAdapter.fromJson(reader)
                }
                4 -> {
                    origin = originAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // origin is passed through rather than replaced by the default.
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    originId = originAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    hidden = completedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hidden",
                            "hidden", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff8f is every bit except 0x10, 0x20 and 0x40, meaning all three optional fields
        // appeared; JSON with origin and originId but no hidden leaves 0xffffffcf and takes the
        // else branch.
        return if (mask0 == 0xffffff8f.toInt()) {
            Progress.Completed(
                    contentId = contentId ?: throw Util.missingProperty("contentId", "contentId",
                            reader),
                    completed = completed ?: throw Util.missingProperty("completed", "completed",
                            reader),
                    postedTime = postedTime ?: throw Util.missingProperty("postedTime", "postedTime",
                            reader),
                    parent = parent,
                    origin = origin,
                    originId = originId,
                    hidden = hidden
            )
        } else {
            // The parameter types are the seven properties followed by the int mask and the marker
            // type; any change to the parameters of Progress.Completed must be mirrored here and
            // in the mask bits.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructor ?:
            Progress.Completed::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java,
                    Parent::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructor = it
            }
            // The required fields are checked again here, so a missing contentId, completed or
            // postedTime throws on both branches.
            localConstructor.newInstance(
                    contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
                    completed ?: throw Util.missingProperty("completed", "completed", reader),
                    postedTime ?: throw Util.missingProperty("postedTime", "postedTime", reader),
                    parent,
                    origin,
                    originId,
                    hidden,
                    mask0,
                    /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Progress.Completed?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are written on every call, including nullable parent, origin and
        // originId; whether a null value and its name reach the output is left to the writer's own
        // null handling.
        writer.beginObject()
        writer.name("contentId")
        contentIdAdapter.toJson(writer, value_.contentId)
        writer.name("completed")
        completedAdapter.toJson(writer, value_.completed)
        writer.name("postedTime")
        contentIdAdapter.toJson(writer, value_.postedTime)
        writer.name("parent")
        parentAdapter.toJson(writer, value_.parent)
        writer.name("origin")
        originAdapter.toJson(writer, value_.origin)
        writer.name("originId")
        originAdapter.toJson(writer, value_.originId)
        writer.name("hidden")
        completedAdapter.toJson(writer, value_.hidden)
        writer.endObject()
    }
}

/*
 * Reads and writes Progress.TimeInterval as a JSON object of nine named fields, passing each value
 * to an adapter from the Moshi instance. Unlike Percent, position is a string and a required Long
 * total is added. fromJson matches names through a fixed options table, throws on explicit nulls
 * for non-null fields, and marks the defaulted origin, originId and hidden in a bit mask. It then
 * calls the primary constructor or a cached reflective constructor that supplies the defaults.
 * toJson writes all nine fields in a fixed order and rejects a null value.
 */
package com.evtetec.api.unison.raw.progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class Progress_TimeIntervalJsonAdapter(moshi: Moshi) : JsonAdapter<Progress.TimeInterval>() {
    /**
     * Each name's index here is the branch number in fromJson's when; changing the order requires
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentId", "completed",
        "postedTime", "parent", "position", "total", "origin", "originId", "hidden")

    /**
     * Used for contentId, postedTime and position.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "contentId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "completed")

    private val parentAdapter: JsonAdapter<Parent?> = moshi.adapter(Parent::class.java,
        emptySet(), "parent")

    /**
     * total is the only numeric field here and is required.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "total")

    private val originAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "origin")

    /**
     * Looked up lazily and reused; Volatile publishes it across threads, and concurrent first
     * calls only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Progress.TimeInterval>? = null

    /**
     * 21 for "GeneratedJsonAdapter(", 21 for "Progress.TimeInterval" and 1 for ')' make the exact
     * capacity of 43.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("Progress.TimeInterval").append(')') }

    override fun fromJson(reader: JsonReader): Progress.TimeInterval {
        var contentId: String? = null
        var completed: Boolean? = null
        var postedTime: String? = null
        var parent: Parent? = null
        var position: String? = null
        var total: Long? = null
        var origin: String? = null
        var originId: String? = null
        // Placeholder value; when hidden is absent its mask bit stays set and the constructor
        // ignores this false in favour of the class default.
        var hidden: Boolean = false
        // Bits are cleared for each parameter with a default value that was read.
        var mask0 = -1
        // Starting from -1, bit n stands for constructor parameter n; origin, originId and hidden
        // are parameters seven to nine, so they own 0x40, 0x80 and 0x100.
        with(reader) {
            beginObject()
            while (hasNext()) {
                // -1 means an unknown name, whose value is skipped so extra fields do not fail the
                // decode.
                when (selectName(options)) {
                    0 -> contentId = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("contentId", "contentId", reader)
                    1 -> completed = booleanAdapter.fromJson(reader) ?:
                        throw unexpectedNull("completed", "completed", reader)
                    2 -> postedTime = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("postedTime", "postedTime", reader)
                    3 -> parent = parentAdapter.fromJson(reader)
                    // position is a non-null string here; a JSON null throws, while an absent
                    // value is reported only after the loop.
                    4 -> position = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("position", "position", reader)
                    5 -> total = longAdapter.fromJson(reader) ?:
                        throw unexpectedNull("total", "total", reader)
                    6 -> {
                        // A null origin still clears its bit, so an explicit null replaces the
                        // default.
                        origin = originAdapter.fromJson(reader)
                        mask0 = mask0 and 0x40.inv()
                    }
                    7 -> {
                        originId = originAdapter.fromJson(reader)
                        mask0 = mask0 and 0x80.inv()
                    }
                    8 -> {
                        hidden = booleanAdapter.fromJson(reader) ?:
                            throw unexpectedNull("hidden", "hidden", reader)
                        mask0 = mask0 and 0x100.inv()
                    }
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
        }
        // 0x40 + 0x80 + 0x100 is 448, and -1 with those bits cleared is -449, so only when all
        // three defaulted fields were seen is the primary constructor used.
        if (mask0 == -449) {
            // Every parameter with a default value was read, so the primary constructor suffices.
            return Progress.TimeInterval(
                contentId = contentId ?: throw missingProperty("contentId", "contentId", reader),
                completed = completed ?: throw missingProperty("completed", "completed", reader),
                postedTime = postedTime ?: throw missingProperty("postedTime", "postedTime", reader),
                parent = parent,
                position = position ?: throw missingProperty("position", "position", reader),
                total = total ?: throw missingProperty("total", "total", reader),
                origin = origin,
                originId = originId,
                hidden = hidden
            )
        }
        // The synthetic defaults constructor fills in the parameters whose mask bit is still set.
        val localConstructor: Constructor<Progress.TimeInterval> = this.constructorRef
            ?: Progress.TimeInterval::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, Parent::class.java,
                String::class.java, Long::class.javaPrimitiveType, String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the declared order, then mask0 and null for the marker. If only origin
        // and originId were present, mask0 is -257, leaving hidden's bit set, so the default
        // hidden is used.
        return localConstructor.newInstance(
            contentId ?: throw missingProperty("contentId", "contentId", reader),
            completed ?: throw missingProperty("completed", "completed", reader),
            postedTime ?: throw missingProperty("postedTime", "postedTime", reader),
            parent,
            position ?: throw missingProperty("position", "position", reader),
            total ?: throw missingProperty("total", "total", reader),
            origin,
            originId,
            hidden,
            mask0,
            null
        )
    }

    /**
     * Writes every field in options order, defaulted ones included, so output always carries all
     * nine names.
     */
    override fun toJson(writer: JsonWriter, value: Progress.TimeInterval?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("contentId")
            stringAdapter.toJson(writer, value.contentId)
            name("completed")
            booleanAdapter.toJson(writer, value.completed)
            name("postedTime")
            stringAdapter.toJson(writer, value.postedTime)
            name("parent")
            parentAdapter.toJson(writer, value.parent)
            name("position")
            stringAdapter.toJson(writer, value.position)
            name("total")
            longAdapter.toJson(writer, value.total)
            name("origin")
            originAdapter.toJson(writer, value.origin)
            name("originId")
            originAdapter.toJson(writer, value.originId)
            name("hidden")
            booleanAdapter.toJson(writer, value.hidden)
            endObject()
        }
    }
}

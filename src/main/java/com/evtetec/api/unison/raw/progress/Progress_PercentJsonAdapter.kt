/*
 * Reads and writes Progress.Percent as a JSON object of eight named fields, passing each value to
 * an adapter taken from the Moshi instance. fromJson matches names against a fixed options table
 * and rejects explicit nulls for non-null fields. It records in a bit mask which defaulted fields
 * (origin, originId, hidden) were present, then builds the object either directly or through a
 * cached reflective constructor that supplies the class defaults. toJson writes all eight fields
 * in a fixed order and refuses a null value.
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

class Progress_PercentJsonAdapter(moshi: Moshi) : JsonAdapter<Progress.Percent>() {
    /**
     * The position of each name in this list is the branch number selectName returns in fromJson,
     * so reordering the list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentId", "completed",
        "postedTime", "parent", "position", "origin", "originId", "hidden")

    /**
     * Shared by contentId and postedTime; origin and originId use originAdapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "contentId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "completed")

    /**
     * Nullable and outside the mask, so an absent parent and an explicit null both reach the
     * constructor as null.
     */
    private val parentAdapter: JsonAdapter<Parent?> = moshi.adapter(Parent::class.java, emptySet(),
        "parent")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "position")

    private val originAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "origin")

    /**
     * Filled on the first decode that needs defaults; Volatile makes one thread's lookup visible
     * to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Progress.Percent>? = null

    /**
     * The capacity is the exact length: 21 for "GeneratedJsonAdapter(", 16 for "Progress.Percent",
     * 1 for ')' gives 38.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("Progress.Percent").append(')') }

    override fun fromJson(reader: JsonReader): Progress.Percent {
        var contentId: String? = null
        var completed: Boolean? = null
        var postedTime: String? = null
        var parent: Parent? = null
        var position: Double? = null
        var origin: String? = null
        var originId: String? = null
        // false is only a placeholder; if hidden is absent, its mask bit stays set and the
        // constructor applies the class default instead.
        var hidden: Boolean = false
        // Bits are cleared for each parameter with a default value that was read.
        var mask0 = -1
        // mask0 starts at -1 with every bit set; bit n stands for constructor parameter n, so
        // origin, originId and hidden, the sixth to eighth parameters, own 0x20, 0x40 and 0x80.
        with(reader) {
            beginObject()
            while (hasNext()) {
                // Unknown names return -1 and are skipped together with their values, so extra
                // fields are ignored.
                when (selectName(options)) {
                    // An explicit JSON null throws at once; an absent contentId is only detected
                    // after the loop.
                    0 -> contentId = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("contentId", "contentId", reader)
                    1 -> completed = booleanAdapter.fromJson(reader) ?:
                            throw unexpectedNull("completed", "completed", reader)
                    2 -> postedTime = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("postedTime", "postedTime", reader)
                    3 -> parent = parentAdapter.fromJson(reader)
                    4 -> position = doubleAdapter.fromJson(reader) ?:
                            throw unexpectedNull("position", "position", reader)
                    5 -> {
                        origin = originAdapter.fromJson(reader)
                        // The bit is cleared even when origin is read as null, so an explicit null
                        // overrides the default.
                        mask0 = mask0 and 0x20.inv()
                    }
                    6 -> {
                        originId = originAdapter.fromJson(reader)
                        mask0 = mask0 and 0x40.inv()
                    }
                    7 -> {
                        hidden = booleanAdapter.fromJson(reader) ?:
                                throw unexpectedNull("hidden", "hidden", reader)
                        mask0 = mask0 and 0x80.inv()
                    }
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
        }
        // -1 with 0xE0 (224) cleared is -225, so equality means all three defaulted fields
        // appeared; required fields are still checked.
        if (mask0 == -225) {
            // Every parameter with a default value was read, so the primary constructor suffices.
            return Progress.Percent(
                contentId = contentId ?: throw missingProperty("contentId", "contentId", reader),
                completed = completed ?: throw missingProperty("completed", "completed", reader),
                postedTime = postedTime ?: throw missingProperty("postedTime", "postedTime",
                    reader),
                parent = parent,
                position = position ?: throw missingProperty("position", "position", reader),
                origin = origin,
                originId = originId,
                hidden = hidden
            )
        }
        // The synthetic defaults constructor fills in the parameters whose mask bit is still set.
        val localConstructor: Constructor<Progress.Percent> = this.constructorRef
            ?: Progress.Percent::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, Parent::class.java,
                Double::class.javaPrimitiveType, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments are the eight fields, then the mask, then null for the marker slot. If only
        // hidden was present, mask0 is -129, and the constructor fills in origin and originId
        // defaults.
        return localConstructor.newInstance(
            contentId ?: throw missingProperty("contentId", "contentId", reader),
            completed ?: throw missingProperty("completed", "completed", reader),
            postedTime ?: throw missingProperty("postedTime", "postedTime", reader),
            parent,
            position ?: throw missingProperty("position", "position", reader),
            origin,
            originId,
            hidden,
            mask0,
            null
        )
    }

    /**
     * Writes every field in options order, including defaulted ones.
     */
    override fun toJson(writer: JsonWriter, value: Progress.Percent?) {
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
            doubleAdapter.toJson(writer, value.position)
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

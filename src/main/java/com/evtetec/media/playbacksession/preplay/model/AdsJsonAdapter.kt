/*
 * Reads and writes the Ads wrapper, whose single JSON key, breaks, holds a list of AdBreak objects
 * decoded by a list adapter from Moshi. Reading tracks in a one-bit mask whether breaks appeared,
 * and that choice decides between the plain constructor and the reflective default-argument
 * constructor.
 */
package com.evtetec.media.playbacksession.preplay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [Ads], generated at compile-time.
 */
class AdsJsonAdapter(moshi: Moshi) : JsonAdapter<Ads>() {

    private val options = JsonReader.Options.of("breaks")

    /**
     * Builds a parameterized List<AdBreak> type so that Moshi resolves an adapter for the elements
     * rather than for a raw list.
     */
    private val adBreaksAdapter = moshi.adapter<List<AdBreak>>(Types.newParameterizedType(
            MutableList::class.java,
            AdBreak::class.java), emptySet(), "adBreaks")

    @Volatile
    private var constructorRef: Constructor<Ads>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Ads)"
    }


    override fun fromJson(reader: JsonReader): Ads {
        reader.beginObject()
        var adBreaks: List<AdBreak>? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    adBreaks = adBreaksAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Only bit 0 is tracked. It is cleared when breaks was read, even if its value was null,
        // and the plain constructor then receives that value; otherwise the default applies.
        if (mask == 0xfffffffe.toInt()) {
            return Ads(adBreaks)
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<Ads>? = this.constructorRef
            if (localConstructor == null) {
                // Looks up the default-argument constructor that takes the list, the mask and the
                // marker, once per adapter instance.
                localConstructor = Ads::class.java.getDeclaredConstructor(
                        MutableList::class.java,
                        java.lang.Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)

                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(adBreaks, mask, null)

        }
    }

    override fun toJson(writer: JsonWriter, value: Ads?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("breaks")
            adBreaksAdapter.toJson(writer, value.adBreaks)
            writer.endObject()
        }
    }
}

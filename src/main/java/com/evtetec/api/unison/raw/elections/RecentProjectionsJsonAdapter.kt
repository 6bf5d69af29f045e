/*
 * Converts RecentProjections to and from a two-key JSON object. Each Projection in the list goes
 * through the adapter Moshi returns for a List of Projection, and keys not in options are skipped.
 */
package com.evtetec.api.unison.raw.elections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RecentProjectionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecentProjections>() {

    /**
     * Index 0 fills recentProjections and index 1 fills notYetProjected in fromJson, so this order
     * must not change on its own.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recentProjections", "notYetProjected")

    private val projectionAdapter: JsonAdapter<List<Projection>> = moshi.adapter(Types.newParameterizedType(List::class.java, Projection::class.java), setOf(), "recentProjections")

    private val notYetProjectedAdapter: JsonAdapter<NotYetProjected> = moshi.adapter(NotYetProjected::class.java, setOf(), "notYetProjected")

    override fun fromJson(reader: JsonReader): RecentProjections {
        reader.beginObject()

        // Both stay null when their key is absent.
        var recentProjections: List<Projection>? = null
        var notYetProjected: NotYetProjected? = null

        while (reader.hasNext()){
            when(reader.selectName(options)){
                0 -> recentProjections = projectionAdapter.fromJson(reader)
                1 -> notYetProjected = notYetProjectedAdapter.fromJson(reader)
                -1 -> {
                    // On -1 the name is not consumed, so it is skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return RecentProjections(recentProjections, notYetProjected)
    }

    override fun toJson(writer: JsonWriter, value_: RecentProjections?) {
        // Null input throws instead of writing JSON null.
        if(value_ == null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        with(writer){

            name("recentProjections")
            projectionAdapter.toJson(writer, value_.recentProjections)

            name("notYetProjected")
            notYetProjectedAdapter.toJson(writer, value_.notYetProjected)
        }

        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(RecentProjections)"


}

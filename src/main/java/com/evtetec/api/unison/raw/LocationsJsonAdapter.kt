/*
 * Converts a JSON object holding a list of LocationResponse values into Locations and back.
 * fromJson records in a bitmask whether "locations" appeared. If it did, fromJson calls the plain
 * constructor. If it did not, fromJson calls a cached reflective constructor that takes the mask,
 * which leaves the value to Locations itself.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * <p>
 * JsonAdapter is responsible for transforming json string into pojo which is `Locations`
 * </p>
 */
class LocationsJsonAdapter(moshi: Moshi) : JsonAdapter<Locations>() {
    private val options: JsonReader.Options = JsonReader.Options.of("locations")
    /**
     * Each list element is parsed by the LocationResponse adapter that Moshi resolves for this
     * list type.
     */
    private val listOfLocationResponseAdapter: JsonAdapter<List<LocationResponse>> = moshi.adapter<List<LocationResponse>>(Types.newParameterizedType(MutableList::class.java, LocationResponse::class.java),
      emptySet(), "locations")

    /**
     * Looked up on first need and then reused. Volatile makes the cached reference visible to
     * other threads, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Locations>? = null

    override fun fromJson(reader: JsonReader): Locations {
        var locations: List<LocationResponse>? = null
        // -1 sets every bit; a set bit means the parameter at that position was not read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected, so bit 0 is cleared only for a real list.
                    locations = listOfLocationResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locations", "locations", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With "locations" present, mask0 becomes -1 and 0xfffffffe, which is 0xfffffffe. The cast
        // is sound because null was already rejected.
        return if (mask0 == 0xfffffffe.toInt()) {
            // Non-null value `locations` was found
            Locations(locations as List<LocationResponse>)
        } else {
            val constructor = constructorRef ?:
            Locations::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Passes the mask with bit 0 still set and null for the marker argument, so the
            // constructor handles locations itself.
            constructor.newInstance(locations, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Locations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locations")
        listOfLocationResponseAdapter.toJson(writer, value_.locations)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(31)
      .append("GeneratedJsonAdapter(")
      .append("Locations")
      .append(')')
      .toString()
}

/*
 * Converts AdEvents to and from JSON with Moshi, using one list-of-strings adapter for all ten
 * tracking lists. Reading stores each recognized list, clears one mask bit per key and skips
 * unknown keys. When all ten keys appeared, the constructor is called directly; otherwise the mask
 * goes to Kotlin's synthetic defaults constructor, which is found by reflection and cached.
 * Writing emits the ten lowercase keys in the same order as the options.
 */
package com.evtetec.media.playbacksession.preplay.model

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AdEventsJsonAdapter(
  moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<AdEvents>() {
  /**
   * The index of each name sets both its when branch and its mask bit, so adding or reordering
   * names must keep all three in step.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("impressions", "firstquartiles", "midpoints",
      "thirdquartiles", "completes", "clickthroughs", "acceptinvitationlinears", "closelinears",
      "exitfullscreens", "clicktrackings")

  /**
   * All ten properties share the List<String> type, so this one adapter serves every field even
   * though it is requested under the impressions name.
   */
  private val listOfStringAdapter: com.squareup.moshi.JsonAdapter<List<String>?> =
      moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "impressions")

  /**
   * Filled on the first reflective construction and reused after that; a race only repeats the
   * same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AdEvents>? = null

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("AdEvents").append(')') }

  public override fun fromJson(reader: com.squareup.moshi.JsonReader): AdEvents {
    reader.beginObject()
    var impressions: List<String>? = null
    var firstQuartiles: List<String>? = null
    var midPoints: List<String>? = null
    var thirdQuartiles: List<String>? = null
    var completes: List<String>? = null
    var clickThroughs: List<String>? = null
    var acceptInvitationLinears: List<String>? = null
    var closeLinears: List<String>? = null
    var exitFullScreens: List<String>? = null
    var clickTrackings: List<String>? = null
    // Starts with every bit set. Reading key n clears bit n whatever value it held, including
    // null, and a repeated key clears the same bit while its later value wins.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          impressions = listOfStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          firstQuartiles = listOfStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          midPoints = listOfStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          thirdQuartiles = listOfStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          completes = listOfStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          clickThroughs = listOfStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          acceptInvitationLinears = listOfStringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          closeLinears = listOfStringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          exitFullScreens = listOfStringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          clickTrackings = listOfStringAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // The low ten bits being cleared means all ten keys appeared. For example, JSON with only
    // impressions and completes leaves the mask at 0xffffffee, so the reflective path runs even
    // though every unread list is null and its default is null as well.
    if (mask == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AdEvents(
        impressions = impressions,
        firstQuartiles = firstQuartiles,
        midPoints = midPoints,
        thirdQuartiles = thirdQuartiles,
        completes = completes,
        clickThroughs = clickThroughs,
        acceptInvitationLinears = acceptInvitationLinears,
        closeLinears = closeLinears,
        exitFullScreens = exitFullScreens,
        clickTrackings = clickTrackings
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    var localConstructor = this.constructorRef
    // The signature lists ten List parameters, then the Int mask, then the marker type, matching
    // the synthetic constructor Kotlin emits for a class whose parameters have defaults.
    if (localConstructor == null) {
      localConstructor = AdEvents::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, List::class.java, List::class.java, List::class.java, List::class.java,
          List::class.java, List::class.java, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    }
    // The trailing null fills the marker slot, and bits still set in the mask make the constructor
    // replace those arguments with their defaults.
    return localConstructor.newInstance(
        impressions,
        firstQuartiles,
        midPoints,
        thirdQuartiles,
        completes,
        clickThroughs,
        acceptInvitationLinears,
        closeLinears,
        exitFullScreens,
        clickTrackings,
        mask,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Each list, even a null one, is handed to the shared list adapter, which decides how it is
   * written.
   */
  public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: AdEvents?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("impressions")
    listOfStringAdapter.toJson(writer, value_.impressions)
    writer.name("firstquartiles")
    listOfStringAdapter.toJson(writer, value_.firstQuartiles)
    writer.name("midpoints")
    listOfStringAdapter.toJson(writer, value_.midPoints)
    writer.name("thirdquartiles")
    listOfStringAdapter.toJson(writer, value_.thirdQuartiles)
    writer.name("completes")
    listOfStringAdapter.toJson(writer, value_.completes)
    writer.name("clickthroughs")
    listOfStringAdapter.toJson(writer, value_.clickThroughs)
    writer.name("acceptinvitationlinears")
    listOfStringAdapter.toJson(writer, value_.acceptInvitationLinears)
    writer.name("closelinears")
    listOfStringAdapter.toJson(writer, value_.closeLinears)
    writer.name("exitfullscreens")
    listOfStringAdapter.toJson(writer, value_.exitFullScreens)
    writer.name("clicktrackings")
    listOfStringAdapter.toJson(writer, value_.clickTrackings)
    writer.endObject()
  }
}

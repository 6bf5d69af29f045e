/*
 * Reads and writes CongressElectionResultDetail JSON with Moshi. fromJson collects each known key
 * into a local variable, then builds the object one of two ways. When bottomText was present it
 * calls the constructor directly. When bottomText was absent it uses Kotlin's synthetic
 * default-argument constructor, found by reflection and cached, so the declared default applies. A
 * bit mask records which defaulted parameters were supplied, and toJson writes every key in
 * declared order.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.evtetec.api.unison.raw.Badge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CongressElectionResultDetailJsonAdapter(moshi: Moshi) : JsonAdapter<CongressElectionResultDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("leadingText", "showCheck", "checkStyle",
      "trailingParagraphs", "progressBar", "bottomText", "leadingBadge", "showRunoff")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "leadingText")

  /**
   * The boxed Boolean type lets a JSON null map to a null value; this adapter is shared by
   * showCheck and showRunoff.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "showCheck")

  /**
   * Also reused for bottomText, since both fields are nullable Strings.
   */
  private val checkStyleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "checkStyle")

  private val paragraphsAdapter: JsonAdapter<List<Paragraph>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Paragraph::class.java), emptySet(),
      "trailingParagraphs")

  private val progressBarAdapter: JsonAdapter<ProgressBar?> = moshi.adapter(ProgressBar::class.java,
      emptySet(), "progressBar")

  private val badgeAdapter: JsonAdapter<Badge?> = moshi.adapter(Badge::class.java, emptySet(), "leadingBadge")

  /**
   * Caches the reflective constructor; Volatile makes one thread's lookup visible to others, and a
   * race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CongressElectionResultDetail>? = null

  /**
   * 50 is the exact length: 21 prefix characters, 28 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("CongressElectionResultDetail").append(')') }

  override fun fromJson(reader: JsonReader): CongressElectionResultDetail {
    var constructor = constructorRef
    // Starts with every bit set, meaning no defaulted parameter was supplied; bit 5 (value 0x20)
    // stands for bottomText, the sixth constructor parameter counting from zero.
    var `mask` = -1
    var leadingText: String? = null
    var showCheck: Boolean? = null
    var checkStyle: String? = null
    var trailingParagraphs: List<Paragraph>? = null
    var progressBar: ProgressBar? = null
    var bottomText: String? = null
    var leadingBadge: Badge? = null
    var showRunoff: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          leadingText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leadingText", "leadingText",
              reader)
        }

        1 -> {
          showCheck = booleanAdapter.fromJson(reader)
        }

        2 -> {
          checkStyle = checkStyleAdapter.fromJson(reader)
        }

        3 -> {
          trailingParagraphs = paragraphsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trailingParagraphs",
              "trailingParagraphs", reader)
        }

        4 -> {
          progressBar = progressBarAdapter.fromJson(reader)
        }

        5 -> {
          bottomText = checkStyleAdapter.fromJson(reader)
          // Clearing bit 5 marks bottomText as supplied even when its JSON value is null, so an
          // explicit null still overrides the default.
          `mask` = `mask` and 0xffffffdf.toInt()
        }

        6 -> {
          leadingBadge = badgeAdapter.fromJson(reader)
        }

        7 -> {
          showRunoff = booleanAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only if bit 5 was cleared, that is, bottomText appeared; for example, input without it
    // leaves the mask at -1, and control falls through to the reflective path.
    if (`mask` == 0xffffffdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CongressElectionResultDetail(
          leadingText =
              leadingText ?: throw Util.missingProperty("leadingText", "leadingText", reader),
          showCheck = showCheck,
          checkStyle = checkStyle,
          trailingParagraphs =
              trailingParagraphs
              ?: throw Util.missingProperty("trailingParagraphs", "trailingParagraphs",
              reader),
          progressBar = progressBar,
          bottomText = bottomText,
          leadingBadge = leadingBadge,
          showRunoff = showRunoff
      )
    }
    // The parameter types mirror the synthetic constructor: the eight declared parameters, then an
    // int mask and the marker. A set mask bit tells it to use that parameter's default, while the
    // required fields are still checked here before the call.
    return (constructor ?: CongressElectionResultDetail::class.java.getDeclaredConstructor(String::class.java,
        Boolean::class.javaObjectType, String::class.java, List::class.java, ProgressBar::class.java,
        String::class.java, Badge::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      constructorRef = it
    }).newInstance(
        leadingText ?: throw Util.missingProperty("leadingText", "leadingText", reader),
        showCheck,
        checkStyle,
        trailingParagraphs ?: throw Util.missingProperty("trailingParagraphs", "trailingParagraphs", reader),
        progressBar,
        bottomText,
        leadingBadge,
        showRunoff,
        `mask`,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CongressElectionResultDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("leadingText")
    stringAdapter.toJson(writer, value_.leadingText)
    writer.name("showCheck")
    booleanAdapter.toJson(writer, value_.showCheck)
    writer.name("checkStyle")
    checkStyleAdapter.toJson(writer, value_.checkStyle)
    writer.name("trailingParagraphs")
    paragraphsAdapter.toJson(writer, value_.trailingParagraphs)
    writer.name("progressBar")
    progressBarAdapter.toJson(writer, value_.progressBar)
    writer.name("bottomText")
    checkStyleAdapter.toJson(writer, value_.bottomText)
    writer.name("leadingBadge")
    badgeAdapter.toJson(writer, value_.leadingBadge)
    writer.name("showRunoff")
    booleanAdapter.toJson(writer, value_.showRunoff)
    writer.endObject()
  }
}

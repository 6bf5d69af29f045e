/*
 * Converts PresidentElectionResult to and from JSON with Moshi. fromJson collects the seven keys
 * into locals and records in a bit mask whether bottomText appeared, because bottomText is the
 * only constructor parameter with a default. If bottomText appeared, the ordinary constructor is
 * called. Otherwise fromJson uses a reflected constructor that applies the default; it looks this
 * constructor up once and caches it in constructorRef. toJson writes all seven keys in declaration
 * order.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class PresidentElectionResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PresidentElectionResult>() {
    /**
     * Indices 0 to 6 follow the constructor parameter order, which is also the bit position used
     * in the mask, so bottomText is index 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "leadingText",
        "showCheck", "checkStyle", "trailingParagraphs", "progressBar", "bottomText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "image")

    private val leadingTextAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "leadingText")

    /**
     * The boxed Boolean type is requested so that showCheck can be read as null.
     */
    private val showCheckAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
        emptySet(), "showCheck")

    private val trailingParagraphsAdapter: JsonAdapter<List<Paragraph>> =
        moshi.adapter<List<Paragraph>>(Types.newParameterizedType(List::class.java,
        Paragraph::class.java), emptySet(), "trailingParagraphs")

    private val progressBarAdapter: JsonAdapter<ProgressBar> =
        moshi.adapter<ProgressBar>(ProgressBar::class.java, emptySet(), "progressBar")

    @Volatile
    private var constructorRef: Constructor<PresidentElectionResult>? = null

    override fun fromJson(reader: JsonReader): PresidentElectionResult {
        // Bit mask of parameters that were read; a cleared bit means the value was present.
        var mask0 = -1
        var image: String? = null
        var leadingText: String? = null
        var showCheck: Boolean? = null
        var checkStyle: String? = null
        var trailingParagraphs: List<Paragraph>? = null
        var progressBar: ProgressBar? = null
        var bottomText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // image has no null check, so a JSON null and a missing key both leave it null.
                0 -> image = stringAdapter.fromJson(reader)
                1 -> leadingText = leadingTextAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("leadingText", "leadingText", reader)
                2 -> showCheck = showCheckAdapter.fromJson(reader)
                3 -> checkStyle = stringAdapter.fromJson(reader)
                4 -> trailingParagraphs = trailingParagraphsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("trailingParagraphs", "trailingParagraphs",
                        reader)
                5 -> progressBar = progressBarAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("progressBar", "progressBar", reader)
                6 -> {
                    bottomText = stringAdapter.fromJson(reader)
                    // -65 is -1 with bit 6 (value 64) cleared, which marks bottomText as supplied
                    // even when its JSON value is null.
                    mask0 = -65
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bottomText changes the mask, so -65 means every defaulted parameter was given and
        // the ordinary constructor is enough.
        if (mask0 == -65) {
            return PresidentElectionResult(image = image,
                showCheck = showCheck,
                checkStyle = checkStyle,
                leadingText = leadingText ?: throw Util.missingProperty("leadingText",
                    "leadingText", reader),
                trailingParagraphs = trailingParagraphs ?:
                        throw Util.missingProperty("trailingParagraphs",
                        "trailingParagraphs", reader),
                progressBar = progressBar ?: throw Util.missingProperty("progressBar",
                    "progressBar", reader),
                bottomText = bottomText)
        }
        // bottomText was absent: use the synthetic constructor so its default value applies.
        val localConstructor: Constructor<PresidentElectionResult> = this.constructorRef
            ?: PresidentElectionResult::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaObjectType, String::class.java,
                List::class.java, ProgressBar::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The synthetic constructor takes nine arguments: the seven fields, the mask, in which a
        // set bit 6 makes it use the default null for bottomText, and a null marker. Required
        // fields are still checked before the call.
        return localConstructor.newInstance(
            image,
            leadingText ?: throw Util.missingProperty("leadingText", "leadingText", reader),
            showCheck,
            checkStyle,
            trailingParagraphs ?: throw Util.missingProperty("trailingParagraphs",
                "trailingParagraphs", reader),
            progressBar ?: throw Util.missingProperty("progressBar", "progressBar", reader),
            bottomText,
            mask0,
            null
        )
    }

    /**
     * An absent bottomText and a null bottomText both come back as null, so writing the key
     * explicitly loses nothing on a later read.
     */
    override fun toJson(writer: JsonWriter, value_: PresidentElectionResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("leadingText")
        leadingTextAdapter.toJson(writer, value_.leadingText)
        writer.name("showCheck")
        showCheckAdapter.toJson(writer, value_.showCheck)
        writer.name("checkStyle")
        stringAdapter.toJson(writer, value_.checkStyle)
        writer.name("trailingParagraphs")
        trailingParagraphsAdapter.toJson(writer, value_.trailingParagraphs)
        writer.name("progressBar")
        progressBarAdapter.toJson(writer, value_.progressBar)
        writer.name("bottomText")
        stringAdapter.toJson(writer, value_.bottomText)
        writer.endObject()
    }

    /**
     * 45 is the exact length of the result: 21 for the prefix, 23 for PresidentElectionResult and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PresidentElectionResult").append(')')
    }
}

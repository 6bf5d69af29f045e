/*
 * Reads and writes a SearchResponse as a JSON object keyed by its nine property names, and hands
 * each value to a Moshi adapter for its type. fromJson collects values into locals, ignores
 * unknown keys, then builds the object. Only title and reflection declare defaults, so only their
 * presence is tracked in mask0. Any other property missing from the input simply stays null, and
 * no error is raised. When either defaulted key is missing, the object is built through a
 * defaults-aware constructor, found by reflection and cached in constructorRef. toJson writes all
 * nine keys in declaration order.
 */
package com.evtetec.api.unison.raw.search

import com.evtetec.api.unison.raw.componentfeed.Card
import com.evtetec.api.unison.raw.componentfeed.PageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "RedundantVisibilityModifier", "LocalVariableName",
    "RedundantModalityModifier", "RedundantUnitReturnType",
    "SpellCheckingInspection")
public class SearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "reflection", "cards",
            "filters", "requestedSearchTerm", "actualSearchTerm", "suggestedTerm", "pageInfo",
            "autoCorrect")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "title")

    /**
     * Types.newParameterizedType builds the List<Card> type, so Moshi returns a list adapter whose
     * elements go through the Card adapter. filtersAdapter does the same for Filter.
     */
    private val cardsAdapter: JsonAdapter<List<Card>?> =
            moshi.adapter<List<Card>?>(Types.newParameterizedType(List::class.java,
            Card::class.java), emptySet(), "cards")

    private val filtersAdapter: JsonAdapter<List<Filter>?> =
            moshi.adapter<List<Filter>?>(Types.newParameterizedType(List::class.java,
            Filter::class.java), emptySet(), "filters")

    private val suggestedTermAdapter: JsonAdapter<SuggestedTerm?> =
            moshi.adapter<SuggestedTerm?>(SuggestedTerm::class.java, emptySet(), "suggestedTerm")

    private val pageInfoAdapter: JsonAdapter<PageInfo?> =
            moshi.adapter<PageInfo?>(PageInfo::class.java, emptySet(), "pageInfo")

    /**
     * javaObjectType requests the boxed Boolean, so a null autoCorrect can be read and written.
     */
    private val autoCorrectAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "autoCorrect")

    @Volatile
    private var constructorRef: Constructor<SearchResponse>? = null

    public override fun fromJson(reader: JsonReader): SearchResponse {
        var title: String? = null
        var reflection: String? = null
        var cards: List<Card>? = null
        var filters: List<Filter>? = null
        var requestedSearchTerm: String? = null
        var actualSearchTerm: String? = null
        var suggestedTerm: SuggestedTerm? = null
        var pageInfo: PageInfo? = null
        var autoCorrect: Boolean? = null
        // Bit 0 stands for title and bit 1 for reflection. A set bit tells the defaults-aware
        // constructor to use that parameter's default. Giving another property a default would
        // require clearing its own bit at its parameter index.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key, whose name
            // and value are then skipped. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    reflection = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // No mask bit is cleared here because cards has no default, so a missing value is
                // passed as null on either path.
                2 -> cards = cardsAdapter.fromJson(reader)
                3 -> filters = filtersAdapter.fromJson(reader)
                4 -> requestedSearchTerm = stringAdapter.fromJson(reader)
                5 -> actualSearchTerm = stringAdapter.fromJson(reader)
                6 -> suggestedTerm = suggestedTermAdapter.fromJson(reader)
                7 -> pageInfo = pageInfoAdapter.fromJson(reader)
                8 -> autoCorrect = autoCorrectAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading both title and reflection clears bits 0 and 1, giving 0xfffffffc. For example, a
        // body containing only "cards" leaves mask0 at -1, so both defaults apply.
        if (mask0 == 0xfffffffc.toInt()) {
            return SearchResponse(
                title = title,
                reflection = reflection,
                cards = cards,
                filters = filters,
                requestedSearchTerm = requestedSearchTerm,
                actualSearchTerm = actualSearchTerm,
                suggestedTerm = suggestedTerm,
                pageInfo = pageInfo,
                autoCorrect = autoCorrect
            )
        } else {
            // The type list must mirror SearchResponse's nine constructor parameters in order,
            // followed by the Int mask and the marker. Reordering or adding a property without
            // updating this list and the arguments below makes the lookup fail with
            // NoSuchMethodException. Racing threads may each fill the volatile cache with the same
            // constructor.
            val localConstructor: Constructor<SearchResponse> = this.constructorRef ?:
                    SearchResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, List::class.java, String::class.java,
                    String::class.java, SuggestedTerm::class.java, PageInfo::class.java,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                title,
                reflection,
                cards,
                filters,
                requestedSearchTerm,
                actualSearchTerm,
                suggestedTerm,
                pageInfo,
                autoCorrect,
                mask0,
                null
            )
        }
    }

    /**
     * A null response throws instead of being written as JSON null. Null properties are handed to
     * their adapters, and whether they appear in the output depends on the writer's
     * null-serialization setting.
     */
    public override fun toJson(writer: JsonWriter, value_: SearchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("reflection")
        stringAdapter.toJson(writer, value_.reflection)
        writer.name("cards")
        cardsAdapter.toJson(writer, value_.cards)
        writer.name("filters")
        filtersAdapter.toJson(writer, value_.filters)
        writer.name("requestedSearchTerm")
        stringAdapter.toJson(writer, value_.requestedSearchTerm)
        writer.name("actualSearchTerm")
        stringAdapter.toJson(writer, value_.actualSearchTerm)
        writer.name("suggestedTerm")
        suggestedTermAdapter.toJson(writer, value_.suggestedTerm)
        writer.name("pageInfo")
        pageInfoAdapter.toJson(writer, value_.pageInfo)
        writer.name("autoCorrect")
        autoCorrectAdapter.toJson(writer, value_.autoCorrect)
        writer.endObject()
    }

    /**
     * 36 is the exact length of "GeneratedJsonAdapter(SearchResponse)".
     */
    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("SearchResponse").append(')') }
}

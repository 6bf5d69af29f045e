/*
 * Builds a card's text label for three card variants. Each public extension passes its tags,
 * context map and type to one shared builder. That builder may put a position string before the
 * card type, so the variants differ only in the data they pass in.
 */
package com.evtetec.cuento.compose.abcnews.components.cards

import com.evtetec.cuento.compose.abc.StringResources
import com.evtetec.helper.app.StringHelper
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardType

internal fun Card2.CardVariant.CondensedCard.buildLabelForSeries(stringHelper: StringHelper): String {
    return buildLabelText(
        tags = tags,
        context = context,
        type = type,
        stringHelper = stringHelper
    )
}

internal fun Card2.CardVariant.EnhancedCard.buildLabelForItem(stringHelper: StringHelper): String {
    return buildLabelText(
        tags = tags,
        context = context,
        type = type,
        stringHelper = stringHelper
    )
}

internal fun Card2.CardVariant.RegularCard.buildLabelForFeature(stringHelper: StringHelper): String {
    return buildLabelText(
        tags = tags,
        context = context,
        type = type,
        stringHelper = stringHelper
    )
}

private fun buildLabelText(
    tags: List<String>,
    context: Map<String, String>,
    type: CardType,
    stringHelper: StringHelper
): String {
    val isNested = tags.contains("NestedInNode")
    val isLinear = context["GroupType"] == "LINEAR"
    val isHorizontal = context["GroupOrientation"] == "HORIZONTAL"
    // Index is zero-based in the context map, so it is shifted to a one-based position; for
    // example, Index "2" with ParentChildCount "5" gives position "3" of "5".
    val index = context["Index"]?.toInt()?.plus(1)?.toString()
    val total = context["ParentChildCount"]
    return StringBuilder().apply {
        // Number it if it's a nested card in a horizontal linear group
        if (isNested && isLinear && isHorizontal && index != null && total != null) {
            append(stringHelper.getString(StringResources.cardPositionFormat, index, total))
        }
        // The type is always appended, so a card that fails any numbering condition gets only its
        // type's string form.
        append(type)
    }.toString()
}

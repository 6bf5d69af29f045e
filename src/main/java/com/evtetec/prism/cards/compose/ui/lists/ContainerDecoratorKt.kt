/*
 * Derives a list's top padding from the tags of its first component and falls back to a supplied
 * padding when there is no first component. It forces zero padding when that component's detail is
 * a CardKey with id "body". It also exposes tag checks for top-padding styles and compact gutter
 * spacing.
 */
package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.prism.card.CardKey
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.helper.calculateTopPadding

@Composable
private fun calculateTopPadding(card: Card2, backupPadding: Dp): Dp {
    // Only Node2 and ListNode2 cards carry components to inspect; any other card keeps the backup
    // padding unchanged.
    return when (card) {
        is Card2.AdCard.Node2 ->
            determineTopPadding(card.components, backupPadding)

        is Card2.AdCard.ListNode2 ->
            determineTopPadding(card.components, backupPadding)

        else ->
            backupPadding
    }
}

@Composable
private fun calculateTopPadding(
    components: List<ComponentData<out Card2>>,
    backupPadding: Dp,
) : Dp {
    // An empty list yields the backup padding, so no components with a 16.dp backup gives 16.dp.
    return components.firstOrNull()?.let { component ->
        val tags = component.detail.tags
        // The tag helper works on a raw float, so the backup's Dp value goes in and the result is
        // turned back into Dp.
        tags.calculateTopPadding(backupPadding.value).dp
    } ?: backupPadding
}

@Composable
private fun determineTopPadding(
    components: List<ComponentData<out Card2>>,
    backupPadding: Dp,
) : Dp {
    val listTopPadding = calculateTopPadding(components, backupPadding)
    val firstComponent = components.firstOrNull()
    // The "body" check overrides whatever the tags gave, so a list led by that component starts
    // flush at 0.dp.
    return if ((firstComponent?.detail as? CardKey)?.id == "body") {
        0.dp
    } else
        listTopPadding
}

val ComponentData<out Card2>.hasTopPaddingStyle: Boolean
    get() = detail.tags.any { it in topPaddingStyles }

internal val ComponentData<out Card2>.hasCompactGutterSpacing: Boolean
    get() = detail.tags.contains("decoration:compactGutterSpacing")

/**
 * Any single one of these tags makes hasTopPaddingStyle true.
 */
private val topPaddingStyles = setOf(
    "style:leadCard",
    "style:stackedHero",
    "style:interestModule",
    "decoration:hasBackground",
    "style:stackedLive",
    "style:epgModule"
)

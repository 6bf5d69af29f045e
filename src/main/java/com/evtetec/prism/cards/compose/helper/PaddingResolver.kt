/*
 * Turns a list of tag strings into top or bottom padding values. Each calculator first narrows the
 * list to its own recognised tags with findMatchingPadding. It then maps the chosen size name to
 * the avatarStyle entry of the same name in the theme accessor, and falls back to the caller's
 * default. Both calculators are marked @Composable, so they can only be called from composable
 * code.
 */
package com.evtetec.prism.cards.compose.helper

import androidx.compose.runtime.Composable
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor

/**
 * Only these exact tags count as top padding. A tag with another size name or different letter
 * case never matches.
 */
private val topPaddingOptions: Set<String> = setOf(
    "topPadding:none",
    "topPadding:extraSmall",
    "topPadding:small",
    "topPadding:medium",
    "topPadding:standard",
    "topPadding:large",
    "topPadding:extraLarge"
)

private val bottomPaddingOptions: Set<String> = setOf(
    "bottomPadding:none",
    "bottomPadding:extraSmall",
    "bottomPadding:small",
    "bottomPadding:medium",
    "bottomPadding:standard",
    "bottomPadding:large",
    "bottomPadding:extraLarge"
)

// Calculate top padding based on the selected padding option
@Composable
fun List<String>.calculateTopPadding(defaultPadding: Float): Float {
    // When several top tags are present, the first one in the list's own order wins, because
    // intersect keeps the receiver's order. For example, ["topPadding:large", "topPadding:small"]
    // gives large.
    val selectedPaddingOption = this.findMatchingPadding(topPaddingOptions, "topPadding")
    // Each size returns the float value of its avatarStyle entry. A list with no recognised tag,
    // including an empty list, returns defaultPadding.
    return when (selectedPaddingOption) {
        "topPadding:extraLarge" ->
            CuentoComponentFeedThemeAccessor.style.avatarStyle.extraLarge.value
        "topPadding:extraSmall" ->
            CuentoComponentFeedThemeAccessor.style.avatarStyle.extraSmall.value
        "topPadding:large" ->
            CuentoComponentFeedThemeAccessor.style.avatarStyle.large.value
        "topPadding:medium" ->
            CuentoComponentFeedThemeAccessor.style.avatarStyle.medium.value
        "topPadding:none" ->
            CuentoComponentFeedThemeAccessor.style.avatarStyle.none.value
        "topPadding:small" ->
            CuentoComponentFeedThemeAccessor.style.avatarStyle.small.value
        "topPadding:standard" ->
            CuentoComponentFeedThemeAccessor.style.avatarStyle.standard.value
        else -> defaultPadding // Return the default if not matched
    }
}

// Calculate bottom padding based on the selected padding option
@Composable
fun List<String>.calculateBottomPadding(defaultPadding: Float): Float {
    // This is the same lookup restricted to bottom tags, so top and bottom tags in one list
    // resolve independently of each other.
    val selectedPaddingOption = this.findMatchingPadding(bottomPaddingOptions, "bottomPadding")
    return when (selectedPaddingOption) {
        "bottomPadding:extraLarge" ->
            CuentoComponentFeedThemeAccessor.style.avatarStyle.extraLarge.value
        "bottomPadding:extraSmall" ->
            CuentoComponentFeedThemeAccessor.style.avatarStyle.extraSmall.value
        "bottomPadding:large" ->
            CuentoComponentFeedThemeAccessor.style.avatarStyle.large.value
        "bottomPadding:medium" ->
            CuentoComponentFeedThemeAccessor.style.avatarStyle.medium.value
        "bottomPadding:none" ->
            CuentoComponentFeedThemeAccessor.style.avatarStyle.none.value
        "bottomPadding:small" ->
            CuentoComponentFeedThemeAccessor.style.avatarStyle.small.value
        "bottomPadding:standard" ->
            CuentoComponentFeedThemeAccessor.style.avatarStyle.standard.value
        else -> defaultPadding
    }
}

// Find the matching padding option based on the matcher (e.g., "topPadding" or "bottomPadding")
fun List<String>.findMatchingPadding(paddingList: Set<String>, matcher: String): String? {
    // intersect keeps only entries found in paddingList, without duplicates and in receiver order.
    // The contains check also requires the matcher text, and null means nothing matched.
    return this.intersect(paddingList).firstOrNull { it.contains(matcher) }
}

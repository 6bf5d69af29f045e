/*
 * Gives each of the two sides, leading and trailing, its own set of string ids for the image,
 * title, title box and labels. The two sets differ only in their Leading or Trailing part.
 */
package com.evtetec.cuento.compose.abcnews.components

internal enum class BalanceOfPowerSide(
    val imageId: String,
    val titleId: String,
    val titleBoxId: String,
    val labelsId: String,
) {
    LEADING(
        imageId = "balanceOfPowerLeadingImage",
        titleId = "balanceOfPowerLeadingTitle",
        titleBoxId = "balanceOfPowerLeadingTitleBox",
        labelsId = "balanceOfPowerLeadingLabels",
    ),
    TRAILING(
        imageId = "balanceOfPowerTrailingImage",
        titleId = "balanceOfPowerTrailingTitle",
        titleBoxId = "balanceOfPowerTrailingTitleBox",
        labelsId = "balanceOfPowerTrailingLabels",
    ),
}

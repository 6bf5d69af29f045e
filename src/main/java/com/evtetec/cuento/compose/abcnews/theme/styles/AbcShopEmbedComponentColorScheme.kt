package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Colors of the embedded article content (body, quotes, share button, footnotes, credits) that
 * CustomThemeComponents holds as shopEmbedComponent; the fields are the ones the app's themes set.
 */
@Immutable
data class AbcShopEmbedComponentColorScheme(
    val articleBackground: Color,
    val articleDeck: Color,
    val articleHeadline: Color,
    val articleAuthor: Color,
    val articleAffiliateLink: Color,
    val articleAffiliateLinkCounter: Color,
    val articleUnorderListArrow: Color,
    val articleOrderListNumber: Color,
    val articleBlockQuoteSlash: Color,
    val articleBlockQuoteSlashBackground: Color,
    val articleBlockQuoteSlashForeground: Color,
    val articleBlockQuoteText: Color,
    val articleBlockQuoteAuthor: Color,
    val articleShareButtonText: Color,
    val articleShareButtonBackground: Color,
    val articleHorizontalDivider: Color,
    val articleFootnotesText: Color,
    val articleFootnotesNumber: Color,
    val articleSocialMediaIcon: Color,
    val articleSocialMediaIconBackground: Color,
    val articleCreditText: Color,
    val articleCreditBackground: Color,
    val articleImageCaptionText: Color,
    val articleImageCredit: Color,
    val articleImageCreditIcon: Color,
)

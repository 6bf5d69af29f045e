/*
 * Draws the header and footer for group card sections styled as takeover or breaking-news blocks.
 * Both headers hand their content to one private banner, which applies shared outer padding, a
 * screen-width cap, a minimum height, a background color and inner padding, then centers that
 * content. The footer is a divider colored by the section's breaking-news tag. Three extension
 * functions test a section's tags, and each returns false for a null section or a null tag list.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.extension.nullIfBlank
import com.evtetec.model.core.GroupCardSection
import com.evtetec.prism.cards.compose.helper.maxScreenWidth
import com.evtetec.prism.compose.cards.CardStrings
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions

/**
 * When the logo or its ratioUrl is null, the banner still draws as an empty colored box at its
 * minimum height.
 */
@Composable
internal fun BrandedTakeoverHeader(header: GroupCardSection) {
    val cardSectionStyle = CuentoComponentFeedThemeAccessor.style.listStyle

    TakeoverHeaderBanner(values = cardSectionStyle.brandedImagePadding) {
        header.logo?.ratioUrl?.let { primaryRatioUrl ->
            CuentoImage(
                primaryRatioUrl, Modifier
                    .fillMaxWidth()
                    .heightIn(max = cardSectionStyle.brandedImageMaxHeight)
                    .testTag("TAKEOVER_BANNER_IMAGE"), options = ImageOptions(contentScale = ContentScale.Fit)
            )
        }
    }
}

@Composable
internal fun BreakingNewsTakeoverHeader(header: GroupCardSection) {
    val cardSectionStyle = CuentoComponentFeedThemeAccessor.style.listStyle
    val themeNodeColors = CuentoComponentFeedThemeAccessor.colorScheme.nodeComponentColorScheme

    // Replaces the banner's default branded color with the breaking-news color.
    TakeoverHeaderBanner(color = themeNodeColors.breakingNewsBanner, values = cardSectionStyle.breakingNewsTitlePadding) {
        // If nullIfBlank gives null for primaryText, the default card title string is shown. The
        // heading semantics mark the text as a heading for accessibility services.
        cuentoStringText(
            Modifier.semantics { heading() }.testTag("TAKEOVER_BREAKING_NEWS_BANNER_TITLE"), (header.primaryText.nullIfBlank() ?: stringResource(CardStrings.defaultTitle)), cardSectionStyle.breakingNews, color= themeNodeColors.breakingNewsTitle
        )
    }
}

@Composable
internal fun TakeoverFooter(footer: GroupCardSection) {
    val themeNodeColors = CuentoComponentFeedThemeAccessor.colorScheme.nodeComponentColorScheme
    val cardSectionStyle = CuentoComponentFeedThemeAccessor.style.listStyle
    // Only a footer tagged "style:breakingnews" gets the breaking-news color. Any other footer,
    // including a takeover-only one, uses the branded color.
    HorizontalDivider(
        modifier = Modifier.padding(cardSectionStyle.breakingNewsFooterPadding).maxScreenWidth()
            .testTag("TAKEOVER_BANNER_FOOTER"), color = if (footer.isBreakingNews()) themeNodeColors.breakingNewsBanner else themeNodeColors.brandedBanner, thickness = cardSectionStyle.breakingNewsFooterHeight
    )
}

/**
 * Outer padding comes before the background, so it stays outside the colored area. The values
 * padding comes after it, which insets the content within the color.
 */
@Composable
private fun TakeoverHeaderBanner(
    color: Color = CuentoComponentFeedThemeAccessor.colorScheme.nodeComponentColorScheme.brandedBanner,
    values: PaddingValues,
    content: @Composable (() -> Unit)
) {
    val cardSectionStyle = CuentoComponentFeedThemeAccessor.style.listStyle

    Box(
        modifier = Modifier.padding(cardSectionStyle.breakingNewsOuterPadding).maxScreenWidth()
            .heightIn(min = cardSectionStyle.breakingNewsMinHeight)
            .background(color)
            .padding(values)
            .testTag("TAKEOVER_BANNER_HEADER"),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

internal fun GroupCardSection?.isTakeover() = this?.tags?.contains("style:takeover")== true
internal fun GroupCardSection?.isBreakingNews()= this?.tags?.contains("style:breakingnews")== true
/**
 * Exact, case-sensitive matches, so the result equals isTakeover() || isBreakingNews(). For
 * example, tags ["style:breakingnews"] give true, and a null section gives false.
 */
internal fun GroupCardSection?.isTakeoverOrBreakingNews()= this?.tags?.any { it=="style:takeover" || it=="style:breakingnews" }== true

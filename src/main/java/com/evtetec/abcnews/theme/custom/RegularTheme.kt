package com.evtetec.abcnews.theme.custom

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp
import com.evtetec.abcnews.theme.AbcNewsDefaultTypography
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcBadgeComponentStyle
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.compose.theme.defaults.ShapeDefaults
import com.evtetec.model.core.AspectRatio

@Immutable
class RegularTheme(
    abcNewsLocalTypographyRegular: AbcNewsDefaultTypography
) : BaseTheme(abcNewsLocalTypographyRegular) {

    override val breakpointStyle = super.breakpointStyle.copy(
        contentPadding = PaddingValues(start = 48f.dp, top = 16f.dp, end = 48f.dp)
    )

    override val mediaStyle = super.mediaStyle.copy(
        containerPadding = PaddingValues(start = 48f.dp, end = 16f.dp),
        logoSize = 68f.dp,
        title = 24f.dp
    )

    /**
     * The nested copy replaces only the padding and keeps every other input field setting from the
     * base.
     */
    override val searchLocationStyle = super.searchLocationStyle.copy(
        inputFieldStyle = super.searchLocationStyle.inputFieldStyle.copy(
            paddingValues = PaddingValues(start = 106f.dp, end = 106f.dp)
        )
    )

    /**
     * These four button values repeat CompactTheme's, so a change in one class does not reach the
     * other.
     */
    override val listItemStyle = super.listItemStyle.copy(
        horizontalPadding = 48f.dp,
        verticalPadding = 96f.dp,
        ctaButtonStartPadding = 12f.dp,
        playButtonPadding = 12f.dp,
        ctaButtonEndPadding = 12f.dp,
        ctaButtonMinHeight = 32f.dp
    )

    /**
     * Built from scratch rather than copied from super, so nothing from the base badge style
     * carries over. Titles use the regular body style and are cut to one line.
     */
    override val surfaceStyle = AbcBadgeComponentStyle(
        padding = PaddingValues(horizontal = 12f.dp, vertical = 4f.dp),
        title = CuentoTextStyle(
            style = abcNewsLocalTypographyRegular.body, maxLines = 1
        ),
        shape = ShapeDefaults.mediumShape,
        height = 32f.dp
    )

    override val sectionStyle = super.sectionStyle.copy(
        componentAspectRatioOverride = AspectRatio.Ratio.Ratio3x1,
        thumbnailAspectRatioOverride = AspectRatio.Ratio.ContentScale2
    )

    /**
     * itemCount is set together with the wider horizontal padding for this layout.
     */
    override val weatherStyle = super.weatherStyle.copy(
        contentPaddingHorizontal = 120f.dp,
        itemCount = 8
    )

    override val browseLandingHeaderStyle = super.browseLandingHeaderStyle.copy(
        padding = PaddingValues(horizontal = 120f.dp, vertical = 20f.dp)
    )

    /**
     * Only the logo padding and the start container padding change; the other link values stay as
     * in the base.
     */
    override val link = super.link.copy(
        logoPadding = 40f.dp,
        containerPadding = PaddingValues(start = 62f.dp)
    )

    override val titleStyle = super.titleStyle.copy(
        componentAspectRatioOverride = AspectRatio.Ratio.ContentScale2,
        thumbnailAspectRatioOverride = AspectRatio.Ratio.ContentScale2
    )
}

/*
 * Builds the regular theme variant on BaseTheme by widening paddings and changing aspect ratios
 * across many components. Every override except badge copies the parent style through super and
 * changes only the named fields. Badge is built from scratch, so any field not passed takes the
 * constructor's default, and its title uses bodyMedium from the typography given to the
 * constructor.
 */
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

    override val breakingNewsStyle = super.breakingNewsStyle.copy(
        contentPadding = PaddingValues(start = 48f.dp, top = 16f.dp, end = 48f.dp)
    )

    override val airingLiveNowStyle = super.airingLiveNowStyle.copy(
        containerPadding = PaddingValues(start = 48f.dp, end = 16f.dp),
        logoSize = 68f.dp
    )

    /**
     * The nested input field style is also copied from super, so only its padding changes and the
     * rest of the search style stays as inherited.
     */
    override val searchLocationComponentStyle = super.searchLocationComponentStyle.copy(
        cuentoInputFieldStyle = super.searchLocationComponentStyle.cuentoInputFieldStyle.copy(
            paddingValues = PaddingValues(start = 106f.dp, end = 106f.dp)
        )
    )

    /**
     * The button values match CompactTheme; this variant adds 48 dp horizontal and 96 dp vertical
     * padding.
     */
    override val immersiveVideoLeadCardStyle = super.immersiveVideoLeadCardStyle.copy(
        horizontalPadding = 48f.dp,
        verticalPadding = 96f.dp,
        ctaButtonStartPadding = 12f.dp,
        playButtonPadding = 12f.dp,
        ctaButtonEndPadding = 12f.dp,
        ctaButtonMinHeight = 32f.dp
    )

    override val badge = AbcBadgeComponentStyle(
        padding = PaddingValues(horizontal = 12f.dp, vertical = 4f.dp),
        title = CuentoTextStyle(
            textStyle = abcNewsLocalTypographyRegular.bodyMedium, maxLines = 1
        ),
        shape = ShapeDefaults.mediumShape,
        height = 32f.dp
    )

    /**
     * Topic leads are forced to a 3:1 component ratio, while show leads below use Fit for both
     * component and thumbnail.
     */
    override val topicLead = super.topicLead.copy(
        componentAspectRatioOverride = AspectRatio.Ratio._3x1,
        thumbnailAspectRatioOverride = AspectRatio.Fit
    )

    /**
     * Forecast content gets 120 dp horizontal padding and a static forecast count of 8.
     */
    override val weatherComponentStyle = super.weatherComponentStyle.copy(
        contentPaddingHorizontal = 120f.dp,
        staticForecastCount = 8
    )

    override val avatarStyle = super.avatarStyle.copy(
        padding = PaddingValues(horizontal = 120f.dp, vertical = 20f.dp)
    )

    /**
     * Program times get a fixed 40 dp width, with the container inset 62 dp at the start only.
     */
    override val scheduledAiring = super.scheduledAiring.copy(
        programTimeWidth = 40f.dp,
        containerPadding = PaddingValues(start = 62f.dp)
    )

    override val showLead = super.showLead.copy(
        componentAspectRatioOverride = AspectRatio.Fit,
        thumbnailAspectRatioOverride = AspectRatio.Fit
    )
}

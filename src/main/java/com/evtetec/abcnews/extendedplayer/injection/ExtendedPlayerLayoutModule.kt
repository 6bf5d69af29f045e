/*
 * Tunes two list presentation settings for the extended player through Dagger. The feed theme gets
 * one color scheme shared by light and dark mode. The inner list factory gets fixed horizontal
 * padding for each window width class, with no gap between items. The theme provider returns a
 * modified copy of the configuration it receives rather than changing the one passed in.
 */
package com.evtetec.abcnews.extendedplayer.injection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.prism.PrismListItemSpacingConfiguration
import com.evtetec.cuento.compose.prism.PrismListItemSpacingConfiguration.Spacing
import com.evtetec.cuento.compose.prism.PrismListItemSpacingConfiguration.ForWindowWidthSizeClass
import com.evtetec.cuento.compose.theme.ColorPalette
import com.evtetec.cuento.compose.theme.components.PageBackground
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration
import com.evtetec.prism.cards.compose.ui.lists.DefaultInnerListFactory
import com.evtetec.prism.cards.compose.ui.lists.InnerListContainerDecorator
import com.evtetec.prism.cards.compose.ui.lists.ShelfFactory
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration
import dagger.Module
import dagger.Provides

@Module
class ExtendedPlayerLayoutModule {

    @Provides
    fun provideThemeConfiguration(themeConfiguration: ComponentFeedThemeConfiguration, prismColorPalette: ColorPalette): ComponentFeedThemeConfiguration =
            themeConfiguration.run {
                // One color scheme, with the palette's surface color as page background, serves light and dark mode
                val colorScheme = lightColorScheme.copy(
                        pageBackground = PageBackground(Color(prismColorPalette.surfaceColor))
                )
                // The dark scheme is the same copy of lightColorScheme, so any dark-only colors of
                // the incoming theme are dropped.
                copy(
                        lightColorScheme = colorScheme,
                        darkColorScheme = colorScheme
                )
            }

    /**
     * Provides the spacing configuration for the player list items.
     */
    @Provides
    fun provideLayoutConfiguration(layoutConfiguration: PrismLayoutConfiguration): ShelfFactory {
        // Zero spacing puts list items directly against each other; only the horizontal padding
        // varies.
        val itemSpacing = 0.dp
        // The three paddings are 6dp, 20dp and 48dp, and all three use the same zero item spacing.
        val smallSpacing = Spacing(PaddingValues(horizontal = 6.dp), itemSpacing)
        val mediumSpacing = Spacing(PaddingValues(horizontal = 20.dp), itemSpacing)
        val largeSpacing = Spacing(PaddingValues(horizontal = 48.dp), itemSpacing)
        // The two width-class sets differ only in their second slot, 20dp against 48dp; every
        // other slot uses the 6dp padding.
        val listItemPrismSpacingConfiguration = PrismListItemSpacingConfiguration(
            ForWindowWidthSizeClass(smallSpacing, mediumSpacing, smallSpacing, smallSpacing),
            ForWindowWidthSizeClass(smallSpacing, largeSpacing, smallSpacing, smallSpacing)
        )
        // The injected PrismLayoutConfiguration is handed on as given, together with the spacing
        // above and a new InnerListContainerDecorator.
        return DefaultInnerListFactory(
            layoutConfiguration = layoutConfiguration,
            itemSpacingConfiguration = listItemPrismSpacingConfiguration,
            contentDecorator = InnerListContainerDecorator()
        )
    }
}

/*
 * Builds an adjusted feed theme configuration from a base one. The base configuration's light and
 * dark color schemes are copied with a few colors changed. Its three style slots are dropped and
 * replaced by two nested styles that center title and body text. Each nested style forwards every
 * other property to a base style instance through Kotlin property delegation, so only title and
 * body differ from that base.
 */
package com.evtetec.abcnews.application.componentfeed.injection.theme

import androidx.compose.ui.text.style.TextAlign
import com.evtetec.abcnews.theme.componentfeed.ComponentFeedTheme
import com.evtetec.abcnews.theme.AbcNewsColorPalette
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedStyle
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration
import com.evtetec.cuento.compose.theme.componentfeed.TitleStyle
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

class ComponentFeedThemeOverrides {
    /**
     * Only the input's light and dark color schemes are read. Each `copy` changes just the named
     * field and carries every other scheme value over from the input.
     */
    fun applyOverrides(componentFeedThemeConfiguration: ComponentFeedThemeConfiguration): ComponentFeedThemeConfiguration {
        // A single secondary instance fills both the second and third style slots, so those two
        // slots render identically.
        val secondaryThemeDelegate = SecondaryThemeDelegate()
        return ComponentFeedThemeConfiguration(
            componentFeedThemeConfiguration.lightColorScheme.copy(
                pageBackground = componentFeedThemeConfiguration.lightColorScheme.pageBackground.copy(
                    componentColor = AbcNewsColorPalette.gray1
                ),
                body = componentFeedThemeConfiguration.lightColorScheme.body.copy(
                    titleColor = AbcNewsColorPalette.gray8
                )
            ),
            componentFeedThemeConfiguration.darkColorScheme.copy(
                body = componentFeedThemeConfiguration.darkColorScheme.body.copy(
                    titleColor = AbcNewsColorPalette.gray3
                )
            ),
            PrimaryThemeDelegate(),
            secondaryThemeDelegate,
            secondaryThemeDelegate
        )
    }

    // Feature style with centered title and body text; everything else comes from the base style.
    private class PrimaryThemeDelegate : ComponentFeedStyle {
        /**
         * Base feature style instance. Every property except title and body is read through it on
         * access.
         */
        private val delegate = ComponentFeedTheme.featureStyle()

        /**
         * Builds a new TitleStyle from the feature style's title text style with centered
         * alignment. Any other TitleStyle parameters take their defaults rather than the feature
         * style's title values.
         */
        override val title = TitleStyle(
            textStyle = CuentoTextStyle(
                ComponentFeedTheme.featureStyle().localTypography.titleTextStyle,
                alignment = TextAlign.Center
            )
        )

        /**
         * Unlike title, body starts from a copy of the feature style's body, so all its other
         * settings are kept and only the text style is swapped for a centered one.
         */
        override val body = ComponentFeedTheme.featureStyle().body.copy(
            textStyle = CuentoTextStyle(
                ComponentFeedTheme.featureStyle().localTypography.bodyTextStyle,
                alignment = TextAlign.Center
            )
        )

        /**
         * `by delegate::cardStyle` delegates to the referenced property, so each read returns the
         * delegate's current value rather than a copy taken at construction.
         */
        override val cardStyle by delegate::cardStyle

        override val textStyle by delegate::textStyle

        override val informationDialogStyle by delegate::informationDialogStyle

        override val buttonStyle by delegate::buttonStyle

        override val chipStyle by delegate::chipStyle

        override val dialogStyle by delegate::dialogStyle

        override val dividerStyle by delegate::dividerStyle

        override val menuStyle by delegate::menuStyle

        override val switchStyle by delegate::switchStyle

        override val tabStyle by delegate::tabStyle

        override val toggleStyle by delegate::toggleStyle

        override val tooltipStyle by delegate::tooltipStyle

        override val snackbarStyle by delegate::snackbarStyle

        override val sliderStyle by delegate::sliderStyle

        override val purchaseBadgeStyle by delegate::purchaseBadgeStyle

        override val badgeStyle by delegate::badgeStyle

        override val searchStyle by delegate::searchStyle

        override val progressStyle by delegate::progressStyle

        override val avatarStyle by delegate::avatarStyle

        override val iconStyle by delegate::iconStyle

        override val listStyle by delegate::listStyle

        override val tabBarStyle by delegate::tabBarStyle

        /**
         * The bottom bar style is still the base feature style's own value.
         */
        override val bottomBarStyle by delegate::bottomBarStyle
    }

    // Dark card style with centered title and body text; everything else comes from the base style.
    private class SecondaryThemeDelegate : ComponentFeedStyle {
        /**
         * Base dark card style instance, which backs every forwarded property below.
         */
        private val delegate = ComponentFeedTheme.darkCardStyle()

        /**
         * Built the same way as the primary title, but from the dark card style's title text
         * style.
         */
        override val title = TitleStyle(
            textStyle = CuentoTextStyle(
                ComponentFeedTheme.darkCardStyle().localTypography.titleTextStyle,
                alignment = TextAlign.Center
            )
        )

        /**
         * Keeps the dark card body's other settings and swaps only its text style for a centered
         * one.
         */
        override val body = ComponentFeedTheme.darkCardStyle().body.copy(
            textStyle = CuentoTextStyle(
                ComponentFeedTheme.darkCardStyle().localTypography.bodyTextStyle,
                alignment = TextAlign.Center
            )
        )

        /**
         * Forwarded like the primary style's delegated properties, so card appearance matches the
         * base dark card style exactly.
         */
        override val cardStyle by delegate::cardStyle

        override val textStyle by delegate::textStyle

        override val informationDialogStyle by delegate::informationDialogStyle

        override val buttonStyle by delegate::buttonStyle

        override val chipStyle by delegate::chipStyle

        override val dialogStyle by delegate::dialogStyle

        override val dividerStyle by delegate::dividerStyle

        override val menuStyle by delegate::menuStyle

        override val switchStyle by delegate::switchStyle

        override val tabStyle by delegate::tabStyle

        override val toggleStyle by delegate::toggleStyle

        override val tooltipStyle by delegate::tooltipStyle

        override val snackbarStyle by delegate::snackbarStyle

        override val sliderStyle by delegate::sliderStyle

        override val purchaseBadgeStyle by delegate::purchaseBadgeStyle

        override val badgeStyle by delegate::badgeStyle

        override val searchStyle by delegate::searchStyle

        override val progressStyle by delegate::progressStyle

        override val avatarStyle by delegate::avatarStyle

        override val iconStyle by delegate::iconStyle

        override val listStyle by delegate::listStyle

        override val tabBarStyle by delegate::tabBarStyle

        /**
         * The bottom bar style is still the base dark card style's own value.
         */
        override val bottomBarStyle by delegate::bottomBarStyle
    }
}

/*
 * Builds the fallback badge configuration and hands out the provider that uses it. Callers get a
 * style provider from defaultBadgeStyleProvider; when composed, that provider calls
 * createDefaultStyle. The badge it builds has a null icon, empty red label text with the default
 * text style, a left-placed icon, and a 56 dp width constraint on a fit-sized root view.
 */
package com.evtetec.prism.cards.compose.ui.practical.badge

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.evtetec.practical.Alignment2
import com.evtetec.practical.ColorSource
import com.evtetec.practical.ContentSize
import com.evtetec.practical.DimensionConstraint
import com.evtetec.practical.defaults.BadgeConfiguration
import com.evtetec.practical.defaults.BadgeContentConfiguration
import com.evtetec.practical.icon.IconConfiguration
import com.evtetec.practical.icon.IconContentConfiguration
import com.evtetec.practical.label.LabelConfiguration
import com.evtetec.practical.label.LabelStyleConfiguration
import com.evtetec.practical.label.LabelStyleVariant
import com.evtetec.practical.label.LabelText
import com.evtetec.practical.view.ViewConfiguration
import com.evtetec.practical.view.ViewLayoutConfiguration

/**
 * Defaults for rendering a badge using the `Practical Components Library`.
 */
object BadgeDefaults {
    /**
     * The default style for a badge.
     */
    private val defaultStyle =
        IconConfiguration(
            content = IconContentConfiguration(null),
            rootView = ViewConfiguration(
                layout = ViewLayoutConfiguration(
                    contentSize = ContentSize.Hide,
                ),
            ),
        )

    /**
     * Builds a new BadgeConfiguration on each call, with nothing cached, so every caller gets its
     * own instance. No text or icon value is taken from component data: only the color, placement
     * and width are fixed here.
     */
    internal fun createDefaultStyle(): BadgeConfiguration {
        return BadgeConfiguration(
            content = BadgeContentConfiguration(
                icon = IconConfiguration(
                    content = IconContentConfiguration(null),
                ),
                text = LabelConfiguration(
                    content = LabelText(""),
                    style = LabelStyleConfiguration(
                        textColor = ColorSource.ColorValue(Color.Red),
                        textStyle = LabelStyleVariant.LabelStyle(TextStyle.Default),
                    ),
                ),
                iconPlacement = Alignment2.LEFT,
            ),
            rootView = ViewConfiguration(
                layout = ViewLayoutConfiguration(
                    contentSize = ContentSize.Fit(
                        width = DimensionConstraint(56.dp),
                    ),
                ),
            ),
        )
    }

    /**
     * Returns a fresh DefaultBadgeStyleProvider on each call; that provider ignores its arguments,
     * so every badge it styles gets the same default look.
     */
    fun defaultBadgeStyleProvider(): BadgeStyleProvider {
        return DefaultBadgeStyleProvider()
    }
}

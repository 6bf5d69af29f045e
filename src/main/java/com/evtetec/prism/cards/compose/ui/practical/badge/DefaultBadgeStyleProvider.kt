/*
 * Supplies the fallback badge look: whatever badge detail or interaction source is passed, it
 * returns the fixed configuration from BadgeDefaults.createDefaultStyle.
 */
package com.evtetec.prism.cards.compose.ui.practical.badge

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import com.evtetec.practical.defaults.BadgeConfiguration
import com.evtetec.prism.card.Card2.AdCard.BadgeComponent2

/**
 * Default implementation of [BadgeStyleProvider] that provides default badge styles.
 */
internal class DefaultBadgeStyleProvider : BadgeStyleProvider {
    @Composable
    override fun provideStyle(
        detail: BadgeComponent2,
        interactionSource: MutableInteractionSource,
    ): BadgeConfiguration {
        // Not remembered, so a new configuration is built on every recomposition.
        return BadgeDefaults.createDefaultStyle()
    }
}

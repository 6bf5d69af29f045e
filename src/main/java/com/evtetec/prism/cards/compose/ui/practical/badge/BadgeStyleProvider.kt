package com.evtetec.prism.cards.compose.ui.practical.badge

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import com.evtetec.practical.defaults.BadgeConfiguration
import com.evtetec.prism.card.Card2.AdCard.BadgeComponent2

/**
 * Provider for badge component styling
 */
@Stable
fun interface BadgeStyleProvider {
    /**
     * Provides the badge configuration for the given component.
     *
     * @param detail The badge component detail
     * @param interactionSource The interaction source for the badge
     * @return The badge configuration
     */
    @Composable
    fun provideStyle(
        detail: BadgeComponent2,
        interactionSource: MutableInteractionSource,
    ): BadgeConfiguration
}

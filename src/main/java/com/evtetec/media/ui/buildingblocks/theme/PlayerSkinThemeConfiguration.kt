/*
 * Holds all theme inputs for the player skin in one immutable value. Each field defaults to a
 * token set, so callers override only what they change.
 */
package com.evtetec.media.ui.buildingblocks.theme

import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.ImmutableSet

/**
 * Overflow and sticky schemes come in light and dark pairs, while colorScheme is a single scheme.
 * compactStyle and regularStyle share the same default text styles.
 */
data class PlayerSkinThemeConfiguration(
    val colorScheme: PlayerSkinColorScheme = ColorSchemeTokens.colorScheme,
    val overflowLightColorScheme: OverflowMenuColorScheme = OverflowColorSchemes.lightScheme,
    val overflowDarkColorScheme: OverflowMenuColorScheme = OverflowColorSchemes.darkScheme,
    val stickyLightColorScheme: StickyColorScheme = StickyColorSchemeDefaults.lightColorScheme,
    val stickyDarkColorScheme: StickyColorScheme = StickyColorSchemeDefaults.darkColorScheme,
    val shapes: PlayerSkinShapes = ShapeTokens.shapes,
    val compactStyle: PlayerTextStyles = PlayerTextStylesDefaults.textStyles,
    val regularStyle: PlayerTextStyles = PlayerTextStylesDefaults.textStyles,
    val epeStyle: DividerWidth = BorderTokens.border,
    /**
     * Custom skin providers for this theme.
     */
    val customSkinProviders: ImmutableSet<PlayerSkinProvider<*>> = persistentSetOf(),
)

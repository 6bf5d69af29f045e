/*
 * Exposes the current player theme values from composition locals as read-only composable
 * properties, and builds skins for skin providers from them. Each property reads its local where
 * it is called, so the value comes from the nearest provider above the caller. getSkin combines
 * five of these values and caches the result in a per-composition cache keyed by the provider's
 * key.
 */
package com.evtetec.media.ui.buildingblocks.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object PlayerSkinThemeAccessor {
    val colorScheme: PlayerSkinColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalPlayerColorScheme.current

    val epeStyle: DividerWidth
        @Composable
        @ReadOnlyComposable
        get() = LocalDividerWidth.current

    val overflowColorScheme: OverflowMenuColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalSurfaceColors.current

    val shapes: PlayerSkinShapes
        @Composable
        @ReadOnlyComposable
        get() = LocalPlayerShapes.current

    /**
     * Returns the [PlayerSkin] for the given [PlayerSkinProvider], creating it from the current theme values.
     * The result is cached by the provider's key.
     */
    @Composable
    fun getSkin(skinProvider: PlayerSkinProvider<*>): PlayerSkin {
        val cache = LocalCustomSkins.current
        // The factory runs only when the key is absent. A cached skin is therefore not rebuilt if
        // the theme values read here change later.
        return cache.getOrPut(skinProvider.skinKey) {
            skinProvider.createSkin(
                colorScheme,
                overflowColorScheme,
                stickyColorScheme,
                textStyles,
                shapes,
            )
        }
    }

    val stickyColorScheme: StickyColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalStickyColorScheme.current

    val textStyles: PlayerTextStyles
        @Composable
        @ReadOnlyComposable
        get() = LocalPlayerTextStyles.current
}

package com.evtetec.media.ui.buildingblocks.theme

import androidx.compose.runtime.Composable

/**
 * Builds the skin of one control from the current player theme. [skinKey] identifies the skin in
 * the theme's cache, so a custom provider registered under the same key replaces the default.
 */
interface PlayerSkinProvider<S : PlayerSkin> {
    val skinKey: String

    fun createSkin(
        colorScheme: PlayerSkinColorScheme,
        overflowColorScheme: OverflowMenuColorScheme,
        stickyColorScheme: StickyColorScheme,
        textStyles: PlayerTextStyles,
        shapes: PlayerSkinShapes,
    ): S

    /**
     * The skin for the current theme: a custom skin stored under [skinKey], else this provider's
     * own, created once and cached.
     */
    @Composable
    fun provideSkin(): S = findOrDefault()
}

/**
 * Looks the skin up by the provider's key in the current theme, creating it from the provider
 * when no skin is stored under that key.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <S : PlayerSkin> PlayerSkinProvider<S>.findOrDefault(): S =
    PlayerSkinThemeAccessor.getSkin(this) as S

@Composable
@JvmName("findOrDefaultOf")
fun <S : PlayerSkin> findOrDefault(provider: PlayerSkinProvider<S>): S = provider.findOrDefault()

package com.evtetec.media.ui.buildingblocks.theme

/**
 * Wraps an existing [PlayerSkinProvider] and customizes the resulting skin.
 *
 * This is the implementation backing [withSkin]; it is not constructed directly. Applies [customize]
 * to whatever [provider] produced.
 */
class CustomizedSkin<S : PlayerSkin>(
    private val provider: PlayerSkinProvider<S>,
    override val skinKey: String,
    private val customize: (S) -> S,
) : PlayerSkinProvider<S> {
    override fun createSkin(
        colorScheme: PlayerSkinColorScheme,
        overflowColorScheme: OverflowMenuColorScheme,
        stickyColorScheme: StickyColorScheme,
        textStyles: PlayerTextStyles,
        shapes: PlayerSkinShapes,
    ): S {
        // All five inputs are forwarded unchanged, so customize always starts from the wrapped
        // provider's skin.
        val skinFlow =
            provider.createSkin(
                colorScheme = colorScheme,
                overflowColorScheme = overflowColorScheme,
                stickyColorScheme = stickyColorScheme,
                textStyles = textStyles,
                shapes = shapes,
            )
        // Whatever customize returns becomes the skin, and exceptions from it propagate to the
        // caller.
        return customize(skinFlow)
    }
}

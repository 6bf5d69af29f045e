/*
 * Builds the default text styles from TextStyleValues; the theme uses them as its fallback, and
 * named arguments put each style in its matching slot.
 */
package com.evtetec.media.ui.buildingblocks.theme

object PlayerTextStylesDefaults {
    val textStyles: PlayerTextStyles =
        PlayerTextStyles(
            t50 = TextStyleValues.headline(),
            t40 = TextStyleValues.title(),
            t30 = TextStyleValues.subtitle(),
            t20 = TextStyleValues.body(),
            t10 = TextStyleValues.caption(),
            t05 = TextStyleValues.label()
        )
}

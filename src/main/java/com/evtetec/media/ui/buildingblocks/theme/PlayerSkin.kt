package com.evtetec.media.ui.buildingblocks.theme

/**
 * The skin of one player control: the colours, text styles, shapes and sizes it is drawn with.
 * Each control defines its own skin type and a [PlayerSkinProvider] that builds it from the theme.
 */
interface PlayerSkin

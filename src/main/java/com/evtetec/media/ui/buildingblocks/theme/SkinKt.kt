package com.evtetec.media.ui.buildingblocks.theme

/**
 * Returns a provider that produces the same skin as the receiver but customized by [customize].
 *
 * The [skinKey] defaults to the receiver's key.
 */
fun <S : PlayerSkin> PlayerSkinProvider<S>.withSkin(
    skinKey: String = this.skinKey,
    customize: (S) -> S,
): PlayerSkinProvider<S> = CustomizedSkin(this, skinKey, customize)

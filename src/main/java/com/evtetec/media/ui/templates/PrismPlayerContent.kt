package com.evtetec.media.ui.templates

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinTheme
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel

/**
 * The Prism player inside the player skin theme: the screens' and cards' entry point to
 * [PrismPlayer]. The dark or light skin follows [isDarkMode]; cast controls show only when
 * [isVideoCastingEnabled] is set.
 */
@Composable
fun PrismPlayerContent(
    viewModel: FeatureViewModel,
    modifier: Modifier = Modifier,
    isDarkMode: Boolean = isSystemInDarkTheme(),
    isVideoCastingEnabled: Boolean = false,
    controls: PrismPlayerControls = rememberPrismPlayerControls {},
    playerSkin: PrismPlayerSkin = PrismPlayerSkin(),
) {
    PlayerSkinTheme(darkTheme = isDarkMode) {
        PrismPlayer(
            viewModel = viewModel,
            modifier = modifier,
            controls = controls,
            skin = playerSkin,
            isCastSupported = isVideoCastingEnabled,
        )
    }
}

/*
 * Lays out a player screen as a column: a header, a full-width box drawn from the collected
 * PlayerViewState, an optional divider and a controls slot, followed by a footer, and the caller
 * can replace every slot. previewViewModel is a ready view model whose player is match-parent and
 * which holds closed-caption, mute and metadata states under fixed keys.
 */
package com.evtetec.media.ui.templates

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinThemeAccessor
import com.evtetec.media.ui.buildingblocks.viewmodel.DefaultFeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerState
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.controls.experience.ClosedCaptionsControlViewState
import com.evtetec.media.ui.feature.controls.experience.ForceLandspaceOrientation
import com.evtetec.media.ui.feature.controls.experience.ImmersiveMode
import com.evtetec.media.ui.feature.controls.experience.MuteControlViewState
import com.evtetec.media.ui.feature.metadata.MetadataViewState

private val defaultMetadata = MetadataViewState("Title", "Tags")

/**
 * Because isMatchParent is true here, a player driven by this view model computes isFullscreen as
 * false and draws no divider.
 */
val previewViewModel = DefaultFeatureViewModel(
    PlayerViewState(
        PlayerState(isMatchParent = true),
        mapOf(
            "base.closedCaptionsControl" to ClosedCaptionsControlViewState(),
            "base.muteControl" to MuteControlViewState(),
            "base.metadataControl" to defaultMetadata
        )
    )
)

/**
 * viewModel.viewStateFlow is collected once, and the resulting State goes to ImmersiveMode and to
 * the derived control flag, and its current value goes to boxContent, so each new emission
 * recomposes those readers.
 */
@Composable
fun ExtendedPlayerExperiencePlayer(
    viewModel: FeatureViewModel,
    modifier: Modifier = Modifier,
    footer: @Composable () -> Unit = ExtendedPlayerExperienceComposables.defaultFooter,
    header: @Composable () -> Unit = ExtendedPlayerExperienceComposables.defaultHeader,
    boxContent: @Composable (PlayerViewState) -> Unit = ExtendedPlayerExperienceComposables.defaultBoxContent,
    controlsContent: @Composable (Boolean) -> Unit = ExtendedPlayerExperienceComposables.defaultControlsContent
) {
    val viewState = viewModel.viewStateFlow.collectAsState()

    ImmersiveMode(viewState = viewState)
    viewModel.ForceLandspaceOrientation()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        header()
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            boxContent(viewState.value)
        }

        // remember keeps one derivedStateOf across recompositions; it reads through the same State
        // object returned by collectAsState, so it follows isMatchParent changes without needing a
        // key.
        val showHiddenControls = remember { derivedStateOf { shouldShowControls(viewState) } }
        // isFullscreen is true only when isMatchParent is false and the device is in portrait:
        // false in portrait gives true and draws the divider, while true, or any landscape
        // orientation, gives false.
        val isFullscreen = !isExpanded(showHiddenControls) && LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT

        if (isFullscreen) {
            HorizontalDivider(
                color = PlayerSkinThemeAccessor.colorScheme.dividerColor,
                thickness = PlayerSkinThemeAccessor.epeStyle.dividerThickness
            )
        }

        controlsContent(isFullscreen)
    }

    // footer is called after the Column closes, so it is emitted next to the Column in the
    // caller's layout rather than inside it.
    footer()
}

private fun shouldShowControls(
    viewState: State<PlayerViewState>
): Boolean = viewState.value.player.isMatchParent

private fun isExpanded(
    showHiddenControls: State<Boolean>
): Boolean = showHiddenControls.value

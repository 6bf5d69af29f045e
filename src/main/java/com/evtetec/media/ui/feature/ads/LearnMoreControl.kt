/*
 * Renders the learn-more button during an ad and reports a LearnMoreAction carrying the ad's URL
 * when tapped. It checks the ad state, fetches its skin, and sets the button height from the skin
 * while its width follows the label.
 */
package com.evtetec.media.ui.feature.ads

import com.evtetec.abcnews.R
import android.webkit.URLUtil
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.composables.Control
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

object LearnMoreControl: Control {

    @Composable
    override fun Render(playerViewState: PlayerViewState, onControlClick: (Action2) -> Unit, modifier: Modifier) {
        val config = playerViewState.player.adState
        // Shown only while an ad plays with its controls and URLUtil.isValidUrl accepts the URL,
        // which rules out null.
        if (config.isInAd && config.showAdControls && URLUtil.isValidUrl(config.learnMoreUrl)) {
            // The provided skin must be a LearnMoreSkin, or the cast throws.
            val skin = LearnMoreControlStyle.provideSkin() as LearnMoreSkin
            // The click handler reads learnMoreUrl again at tap time instead of reusing the value
            // checked above, and sends an empty string if it is null by then.
            Button(
                modifier = modifier
                    .height(skin.height)
                    .wrapContentWidth(),
                onClick = { onControlClick(LearnMoreAction(playerViewState.player.adState.learnMoreUrl ?: "")) },
                shape = skin.shape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = skin.backgroundColor,
                ),
                contentPadding = PaddingValues(horizontal = skin.padding)
            ) {
                // The label comes from a string resource, so it follows the device locale.
                Text(
                    text = stringResource(R.string.player_ad_learn_more),
                    color = skin.textColor,
                    style = skin.textStyle
                )
            }
        }

    }
}

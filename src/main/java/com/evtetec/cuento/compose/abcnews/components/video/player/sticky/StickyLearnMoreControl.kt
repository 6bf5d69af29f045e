/*
 * Draws an outlined Learn More button over the sticky player while an ad plays. Render checks the
 * ad state and fetches its skin from StickyLearnMoreTheme. On tap it passes a LearnMoreAction
 * carrying the ad's learnMoreUrl to onControlClick.
 */
package com.evtetec.cuento.compose.abcnews.components.video.player.sticky

import android.webkit.URLUtil
import androidx.compose.foundation.BorderStroke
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
import com.evtetec.abcnews.R
import com.evtetec.media.ui.feature.ads.LearnMoreAction

/**
 * A Learn More button that sends the playing ad's click-through URL as a [LearnMoreAction].
 */
object StickyLearnMoreControl: Control {

    @Composable
    override fun Render(playerViewState: PlayerViewState, onControlClick: (Action2) -> Unit, modifier: Modifier) {
        // All three conditions must hold: an ad is playing, ad controls are showing, and
        // learnMoreUrl is a valid URL. URLUtil.isValidUrl returns false for null or empty strings,
        // so a missing URL hides the button.
        val shouldShowButton = playerViewState.player.adState.isInAd &&
            playerViewState.player.adState.showAdControls &&
            URLUtil.isValidUrl(playerViewState.player.adState.learnMoreUrl)

        // When hidden, return before emitting any composable, so nothing is drawn in this slot.
        if (!shouldShowButton){
            return
        }

        // The cast throws ClassCastException if the provider ever yields a different skin type.
        val skin = StickyLearnMoreTheme.provideSkin() as StickyLearnMoreSkin

        // The button sizes itself to its label: a fixed skin height (24.dp by default), wrapped
        // width and horizontal skin padding (8.dp by default). The URL is read from the state
        // again at tap time, with an empty-string fallback.
        Button(
            onClick = {
                onControlClick(LearnMoreAction(playerViewState.player.adState.learnMoreUrl ?: ""))
            },
            modifier = modifier
                .height(skin.height)
                .wrapContentWidth(),
            shape = skin.shape,
            colors = ButtonDefaults.buttonColors(containerColor = skin.backgroundColor),
            border = BorderStroke(skin.buttonBorderWidth, skin.buttonBorderColor),
            contentPadding = PaddingValues(horizontal = skin.padding)
        ) {
            // The label comes from the app's string resources and is colored and styled by the
            // skin.
            Text(
                text = stringResource(R.string.player_ad_learn_more),
                color = skin.textColor,
                style = skin.textStyle,
            )
        }
    }
}

package com.evtetec.prism.cards.compose.ui

import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import com.evtetec.cuento.ad.display.AdSource
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.ui.AdCardPresenter
import com.evtetec.prism.compose.cards.ComposeCardLayoutIds

/**
 * Compose renderer for a [Card2.AdCard.AdSlotCard], hosting an inflated ad view
 * driven by an [AdCardPresenter].
 */
@Stable
class AdSlotComponentBinder(
    private val adBinderSource: AdSource,
) : CardRenderer.StandardCardRenderer<Card2.AdCard.AdSlotCard> {
    @Composable
    override fun Render(componentData: ComponentData<Card2.AdCard.AdSlotCard>) {
        // Kept in composition state so that assigning it from the view factory triggers a
        // recomposition, which then installs the effect below.
        var binder by remember {
            mutableStateOf<AdCardPresenter?>(null)
        }
        // Once the view has created the presenter, reload it whenever the component data changes
        val currentBinder = binder
        // On the first composition the factory has not run yet, so no effect exists until the
        // presenter is set.
        if (currentBinder != null) {
            // Keyed on componentData: a new value disposes the previous effect, releasing the
            // presenter, then runs this body again with the new data.
            DisposableEffect(componentData) {
                currentBinder.apply {
                    // Release previous resources before loading new data
                    release()
                    loadDetails(componentData).subscribe()
                }

                onDispose {
                    // Release this binder when removed from composition
                    currentBinder.release()
                }
            }
        }

        // The factory runs once per view, so the componentData it loads is the value present at
        // creation; later changes go through the effect.
        AndroidView(
            factory = { context ->
                val escapeHatchView = LayoutInflater
                    .from(context)
                    .inflate(ComposeCardLayoutIds.adCardLayout, null, false)
                AdCardPresenter(
                    view = escapeHatchView,
                    adBinderSource = adBinderSource,
                ).also { cardPresenter ->
                    // Load details and keep the presenter for the effect above
                    cardPresenter.loadDetails(componentData).subscribe()
                    binder = cardPresenter
                }
                escapeHatchView
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag("adSlotComposeContainer"),
        )
    }
}

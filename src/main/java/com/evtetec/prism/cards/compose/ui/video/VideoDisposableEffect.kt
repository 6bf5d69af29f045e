/*
 * Cleans up a video card when its DisposableEffect ends. It may call startPlayback for non-sticky
 * binders, drops focus, and sends a loading action if autoplay is off. It then disposes Rx
 * subscriptions, disables orientation listening, and finally stores the view model id in the
 * visibility state.
 */
package com.evtetec.prism.cards.compose.ui.video

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions.ActionLoading
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.helper.isOrientationMatch

class VideoDisposableEffect(
    private val videoBinder: VideoComposePlayerComponentBinder,
    private val id: String,
    private val initialOrientation: Int,
    private val data: ComponentData,
    private val detail: VideoBinding,
    private val viewModel: FeatureViewModel,
    private val disposable: io.reactivex.disposables.CompositeDisposable,
    private val isPlayerVisible: MutableState<String?>,
    private val intState: MutableIntState
) : DisposableEffectResult {

        override fun dispose() {
            videoBinder.logEvent("onDispose", id, "")
            // startPlayback is considered only if the live orientation matches the value captured
            // at construction.
            if (isOrientationMatch(intState.intValue, initialOrientation)) {
                // Binders implementing StickyPlayerCallbacks are skipped even if isNonSticky
                // returns true.
                if (videoBinder !is StickyPlayerCallbacks && videoBinder.isNonSticky(data)) {
                    videoBinder.startPlayback(data, videoBinder.focusManager, detail, viewModel.playerViewState.playerEvent.state)
                }
            }
            videoBinder.focusManager.setFocus(id, false)

            val isAutoplayEnabled = videoBinder.featureFlags.isAutoplayEnabled()
            if (!isAutoplayEnabled) {
                viewModel.sendEvent(ActionLoading())
            }
            // After this call, any disposable later added to the composite is disposed at once.
            disposable.dispose()

            if (videoBinder.supportSticky(data.detail) && videoBinder.orientationEventListener != null) {
                videoBinder.orientationEventListener?.disable()
            }
            isPlayerVisible.value = viewModel.id
        }
    }

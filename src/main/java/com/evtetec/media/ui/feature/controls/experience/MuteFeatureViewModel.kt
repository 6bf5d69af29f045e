/*
 * Keeps the player's volume, an optional MuteService and the mute control state consistent. Button
 * presses, player attach and values from MuteService.observeMute all go through applyMute, which
 * sets player volume and writes the value back to the service. bind must run first: it seeds the
 * mute slice and starts the service and picture-in-picture subscriptions, which unbind disposes.
 * The control is enabled on attach or when the player reports video dimensions, and disabled on
 * detach.
 */
package com.evtetec.media.ui.feature.controls.experience

import android.util.Log
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import com.evtetec.media.ui.buildingblocks.viewmodel.BaseFeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewstate.FeatureStateInitializer
import com.evtetec.media.ui.feature.controls.experience.tracker.MuteListener
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.Observable

class MuteFeatureViewModel (
    private val muteAttributeTracker: MuteListener,
    private val muteService: MuteService? = null,
    private val initialState: MuteControlViewState = MuteControlViewState(isMute = muteService?.isMute() == true),
    private val pictureInPictureSubject: Observable<String>? = null
): BaseFeatureViewModel() {

    private var stateDisposable: Disposable? = null
    private var pipDisposable: Disposable? = null

    /**
     * Compares before acting, so a call that matches the player's current state leaves volume and
     * the tracker untouched.
     */
    private fun applyMute(isMute: Boolean) {
        // Skip when this player is the current picture-in-picture source
        if (currentVideoId.isNotEmpty() && currentVideoId == parent.id) {
            return
        }
        player?.let { player ->
            if(player.isMuted != isMute) {
                // Volume is all or nothing: unmuting restores both channels to 1, not any earlier
                // level.
                val volume = if(isMute) 0f else 1f
                player.setVolume(volume, volume)

                // Report the resulting mute state
                muteAttributeTracker.onMuteChanged(player.isMuted)
            }
        }

        // Avoids setting the service to a value it already holds, including one that just arrived
        // from observeMute.
        if(muteService == null || muteService.isMute() != isMute) {
            muteService?.setMute(isMute)
        }
    }

    private fun subscribeToMuteState() {
        muteService?.let {
            val disposable = it.observeMute().subscribe({ isMute ->
                applyMute(isMute)

                // With no player attached, applyMute has nothing to change, so the view state is
                // updated here and the control stays disabled.
                if(player == null && parent.playerViewState.muteControlState.isMute != isMute) {
                    parent.applyModifier(VolumeStateModifier(isMute = isMute, isMuteEnabled = false))
                }
            }, { e ->
                Log.e("MuteFeatureViewModel", "Mute State Changed Error: $e", e)
            })
            stateDisposable = disposable
            // Subscribed only when a MuteService exists, because it sits inside the let block.
            pipDisposable = pictureInPictureSubject?.subscribe { sourceId ->
                currentVideoId = sourceId
            }
        }
    }

    /**
     * Empty until the picture-in-picture subject emits; while it is empty, applyMute never skips.
     */
    private var currentVideoId: String = ""

    override fun onEvent(event: Action2) {
        super.onEvent(event)

        when(event) {
            is PlayerActions.AttachPlayer -> {
                // Applies the state the control already shows to the newly attached player.
                applyMute(parent.playerViewState.muteControlState.isMute)

                if(!parent.playerViewState.muteControlState.isMuteEnabled) {
                    // Enable the mute control once a player is attached
                    parent.applyModifier(VolumeStateModifier(isMute = parent.playerViewState.muteControlState.isMute, isMuteEnabled = true))
                }
            }
            is PlayerActions.DetachPlayer -> {
                // Keeps the mute value but disables the control until another player attaches.
                parent.applyModifier(VolumeStateModifier(parent.playerViewState.muteControlState.isMute, false))
            }
            MuteAction -> { applyMute(true) }
            UnmuteAction -> { applyMute(false) }
        }
    }

    override fun bind(parent: FeatureViewModel) {
        super.bind(parent)
        parent.applyModifier(FeatureStateInitializer("base.muteControl", initialState))
        // Runs after the initializer, so the observeMute callback always finds the mute slice
        // present.
        subscribeToMuteState()
    }

    override fun unbind() {
        super.unbind()
        // These subscriptions sit outside disposables, so the clear in onPlayerChanged never
        // touches them and they must be disposed here.
        stateDisposable?.dispose()
        pipDisposable?.dispose()
    }

    override fun MediaPlayer.onPlayerChanged() {
        disposables.clear()
        // Each dimensions emission reads isMuted from this player, so the state follows the
        // player's actual volume.
        disposables += videoDimensionsObservable().subscribeNext {
            parent.applyModifier(VolumeStateModifier(isMute = isMuted, isMuteEnabled = true))
        }
    }

    companion object
}

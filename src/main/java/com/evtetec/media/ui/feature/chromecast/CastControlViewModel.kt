/*
 * Keeps the cast control's feature state in step with the cast connection and the player's ads. On
 * bind it seeds the state under "base.castControl" and subscribes to connection changes; each
 * change updates the state, reports cast availability and, through setCasting, switches dock
 * navigation, forced visibility and local controls. Activate resyncs this from the current
 * connection. Ad start and end events disable the control during IMA ads.
 */
package com.evtetec.media.ui.feature.chromecast

import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.ads.AdType
import com.evtetec.media.player.creation.cast.CastState
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.viewmodel.BaseFeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewstate.FeatureStateInitializer
import com.evtetec.media.ui.feature.core.visibility.SetControlVisibilityStateAction
import com.evtetec.media.ui.feature.core.visibility.SetThumbnailVisibilityStateAction
import com.evtetec.media.ui.feature.core.visibility.VisibilityState
import com.evtetec.media.ui.feature.navigation.DockNavigation
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

class CastControlViewModel(
    private val castConnectionService: CastState,
    private val isEnabled: Boolean = true,
    private val initialState: CastViewState = CastViewState(
        isEnabled = isEnabled,
        isCasting = castConnectionService.isConnected(),
        displayName = castConnectionService.sessionId.orEmpty()
    )
) : BaseFeatureViewModel() {
    /**
     * Connection subscription, held apart from disposables; observeConnection replaces it and
     * unbind disposes it.
     */
    private var disposable: Disposable? = null
    /**
     * Last casting state sent out by setCasting; the connection filter drops values equal to it,
     * so repeats are ignored.
     */
    private var casting = castConnectionService.isConnected()

    private fun onAdStateChanged(isInAd: Boolean) {
        // The control is disabled only while an IMA ad plays: isEnabled true, in ad, IMA type
        // gives false, while a non-IMA ad or a null player keeps it true. A false isEnabled from
        // the constructor always wins.
        val isIma = player?.adsManager?.adState == AdType.ImaType
        parent.applyModifier(CastEnabledViewStateModifier(isEnabled && !(isInAd && isIma)))
    }

    private fun observeConnection() {
        // Disposing first leaves only one live subscription if bind runs again.
        disposable?.dispose()
        // Only react when the connection state differs from the current casting state
        disposable = castConnectionService.observeConnection()
            .filter { casting != it }
            .subscribeNext(::onCastingChanged)
    }

    private fun onCastingChanged(isCasting: Boolean) {
        // A null isSessionAllowed counts as allowed; only an explicit false blocks casting, and a
        // lost connection always does.
        val canCast = castConnectionService.isConnected() && (castConnectionService.isSessionAllowed != false)
        parent.applyModifier(
            CastViewStateModifier(
                isCasting = isCasting,
                displayName = castConnectionService.sessionId.orEmpty()
            )
        )
        parent.sendEvent(PlayerActions.CastAvailable(canCast))

        setCasting(isCasting)
    }

    private fun setCasting(isCasting: Boolean) {
        casting = isCasting
        // Casting forces controls and thumbnail to show and turns local controls off; not casting
        // clears the forced state with null and turns them back on.
        parent.sendEvent(DockNavigation(isCasting))
        parent.sendEvent(
            SetControlVisibilityStateAction(
                featureKey = "base.castControl",
                visibilityState = if (isCasting) VisibilityState.FORCE_SHOW else null
            )
        )
        parent.sendEvent(
            SetThumbnailVisibilityStateAction(
                featureKey = "base.castControl",
                visibilityState = if (isCasting) VisibilityState.FORCE_SHOW else null
            )
        )
        parent.sendEvent(PlayerActions.SetLocalControls(!isCasting))
    }

    override fun onEvent(event: Action2) {
        super.onEvent(event)
        if (event is PlayerActions.Activate) {
            // The connection stream is filtered to changes, so activation reads the current
            // connection directly to resend the derived actions.
            setCasting(castConnectionService.isConnected())
        }
    }

    override fun bind(parent: FeatureViewModel) {
        super.bind(parent)
        // The initial state is put in place before the subscription starts, so connection updates
        // are applied on top of it.
        parent.applyModifier(FeatureStateInitializer("base.castControl", initialState))
        observeConnection()
    }

    override fun unbind() {
        super.unbind()
        // Ends the connection subscription, which is not part of disposables.
        disposable?.dispose()
    }

    override fun MediaPlayer.onPlayerChanged() {
        // With no ads manager nothing is subscribed and the enabled flag keeps its current value.
        val adsManager = this.adsManager ?: return
        // Applies the current ad state at once, then follows start and end events.
        onAdStateChanged(adsManager.isActive)
        disposables += adsManager.adStartEvents
            .subscribeNext { onAdStateChanged(true) }
        disposables += adsManager.adEndEvents
            .subscribeNext { onAdStateChanged(false) }
    }
}

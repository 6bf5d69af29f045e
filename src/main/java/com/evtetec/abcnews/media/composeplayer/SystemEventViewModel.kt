/*
 * Forwards volume key presses from the system event bus to the parent view model as UnmuteAction.
 * The subscription lives until unbind disposes it.
 */
package com.evtetec.abcnews.media.composeplayer

import com.evtetec.extension.rx.addDisposable
import com.evtetec.media.ui.buildingblocks.viewmodel.BaseFeatureViewModel
import com.evtetec.media.ui.feature.controls.experience.UnmuteAction
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.VolumeKeyPressed
import io.reactivex.disposables.CompositeDisposable

/**
 * System event view model.
 * Emits unmute when volume keys are pressed.
 */
class SystemEventViewModel(
    systemEventRelay: EventBus
) : BaseFeatureViewModel() {
    private val systemEventDisposables = CompositeDisposable()

    /**
     * Subscribes at construction, but reads parent only when a key event arrives.
     */
    init {
        systemEventDisposables.addDisposable(
            systemEventRelay.ofType(VolumeKeyPressed::class.java).subscribeNext { parent.sendEvent(UnmuteAction) }
        )
    }

    override fun unbind() {
        super.unbind()
        // Disposed after super.unbind, so no further key presses are forwarded from then on.
        systemEventDisposables.dispose()
    }
}

/*
 * Holds the mute flag in a BehaviorSubject that defaults to true and publishes only real changes.
 */
package com.evtetec.media.ui.feature.controls.experience

import androidx.lifecycle.ViewModel
import io.reactivex.subjects.BehaviorSubject

internal class MuteViewModel(
    initialMuteState: Boolean = true
) : ViewModel(), MuteService {

    private val muteState = BehaviorSubject.createDefault(initialMuteState)

    override fun isMute() = muteState.value == true

    override fun setMute(value: Boolean) {
        // Equal values are dropped, so subscribers never see the same state twice in a row.
        if (muteState.value != value) muteState.onNext(value)
    }

    /**
     * hide() stops callers from pushing values, and new subscribers first receive the current
     * flag.
     */
    override fun observeMute() = muteState.hide()

}

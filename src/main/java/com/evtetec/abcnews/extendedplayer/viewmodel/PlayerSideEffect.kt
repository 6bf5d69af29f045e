package com.evtetec.abcnews.extendedplayer.viewmodel

import com.evtetec.mvi.SideEffect

// These are once shot events that are not applied to the viewstate.
sealed class PlayerSideEffect : SideEffect {
    /**
     * Built by PlayerSideEffectFactory from the PlayerResult of the same name.
     */
    data class OpenBrowser(val url: String) : PlayerSideEffect()
    data class Share(val videoId: String, val title: String?, val url: String?) : PlayerSideEffect()
}

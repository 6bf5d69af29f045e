/*
 * Sealed set of MVI intents for the player; Initialize carries media id, type and string
 * parameters, the others carry nothing.
 */
package com.evtetec.media.audio.fullscreen.view

import com.evtetec.mvi.MviIntent

sealed class PlayerIntent : MviIntent {
    data class Initialize(val mediaId: String, val mediaType: String, val params: Map<String, String>) : PlayerIntent()
    object Dismiss : PlayerIntent()
    object Reset : PlayerIntent()
    object Close : PlayerIntent()
    object Release : PlayerIntent()
}

/*
 * Intents for the bootstrap screen. The splash view emits StartIntent and ContinueIntent, and
 * Initialize carries a navigation strategy.
 */
package com.evtetec.bootstrap.activity.bootstrap.viewmodel

import com.evtetec.mvi.MviIntent

sealed class BootstrapIntent : MviIntent {

    object StartIntent : BootstrapIntent()
    object ContinueIntent : BootstrapIntent()

    data class Initialize(val strategy: NavigationStrategy) : BootstrapIntent()
}

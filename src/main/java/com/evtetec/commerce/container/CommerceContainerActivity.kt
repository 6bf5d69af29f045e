/*
 * Activity host for the container presenter; finishing the screen posts a BackPressed system
 * event.
 */
package com.evtetec.commerce.container

import com.evtetec.mvi.MviActivity
import com.evtetec.mvi.relay.BackPressed

internal class CommerceContainerActivity : MviActivity<CommerceContainerPresenter>() {
    override fun finishScreen() = postSystemEvent(BackPressed)
}

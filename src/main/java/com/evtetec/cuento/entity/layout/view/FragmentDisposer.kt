package com.evtetec.cuento.entity.layout.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

/**
 * Saves the state of the fragment in the container and caps its lifecycle at STARTED on dispose.
 */
class FragmentDisposer(
        private val fragmentManager: FragmentManager,
        private val containerId: Int,
        private val stateHolder: FragmentStateHolder) : DisposableEffectResult {

    override fun dispose() {
        fragmentManager.findFragmentById(containerId)?.run {
            // Saved before the lifecycle is capped, so the holder keeps the state the fragment had
            // while it was shown.
            stateHolder.state.value = this@FragmentDisposer.fragmentManager.saveFragmentInstanceState(this)
            // commitAllowingStateLoss lets this run after the host has saved its state, where
            // commit would throw.
            this@FragmentDisposer.fragmentManager.beginTransaction()
                .setMaxLifecycle(this, Lifecycle.State.STARTED)
                .commitAllowingStateLoss()
        }
    }
}

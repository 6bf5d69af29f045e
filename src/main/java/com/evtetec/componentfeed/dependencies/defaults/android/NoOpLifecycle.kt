/*
 * A Lifecycle that stays in the INITIALIZED state and ignores observers, so no added observer
 * receives events from it.
 */
package com.evtetec.componentfeed.dependencies.defaults.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

class NoOpLifecycle : Lifecycle() {

    override val currentState: State = State.INITIALIZED

    override fun removeObserver(observer: LifecycleObserver) {}

    override fun addObserver(observer: LifecycleObserver) {}
}

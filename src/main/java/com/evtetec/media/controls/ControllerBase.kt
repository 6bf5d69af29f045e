package com.evtetec.media.controls

import androidx.annotation.CallSuper
import com.evtetec.media.player.MediaPlayer
import io.reactivex.disposables.b
import io.reactivex.disposables.c

abstract class ControllerBase {
    /**
     * Created lazily, once per controller, on the first addDisposable or dispose.
     */
    private val disposables by lazy { createDisposables() }
    private var enabled = true

    private fun createDisposables(): b = b()
    private fun getDisposables(): b = disposables

    abstract fun start()
    abstract fun stop()
    abstract fun attach(player: MediaPlayer)

    /**
     * Registers this disposable with the controller's disposables.
     */
    protected fun c.addDisposable() = getDisposables().b(this)

    /**
     * Overrides must call super, or the disposables registered through addDisposable are never
     * passed to e().
     */
    @CallSuper
    open fun dispose() {
        getDisposables().e()
    }
}

package com.evtetec.media.controls

import androidx.annotation.CallSuper
import com.evtetec.media.player.MediaPlayer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class ControllerBase {
    /**
     * Created lazily, once per controller, on the first addDisposable or dispose.
     */
    private val disposables by lazy { createDisposables() }
    private var enabled = true

    private fun createDisposables(): CompositeDisposable = CompositeDisposable()
    @JvmName("currentDisposables") private fun getDisposables(): CompositeDisposable = disposables

    /**
     * Starting a controller hides its view and stopping shows it again; controllers written
     * against hide/show get that by default.
     */
    open fun start() = hide()
    open fun stop() = show()
    open fun hide() {}
    open fun show() {}

    /**
     * Attaching a player adds the controller's player subscriptions.
     */
    open fun attach(player: MediaPlayer) = addSubscriptions(player)
    protected open fun addSubscriptions(player: MediaPlayer) {}

    /**
     * Registers this disposable with the controller's disposables.
     */
    @JvmName("addThisDisposable") protected fun Disposable.addDisposable() = getDisposables().add(this)
    protected fun addDisposable(disposable: Disposable) = getDisposables().add(disposable)

    /**
     * Overrides must call super, or the disposables registered through addDisposable are never
     * passed to e().
     */
    @CallSuper
    open fun dispose() {
        getDisposables().clear()
    }
}

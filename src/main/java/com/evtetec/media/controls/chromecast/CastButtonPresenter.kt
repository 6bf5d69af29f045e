/*
 * Wraps a cast route button held behind a view stub and turns its clicks into Expand control
 * events. At construction it either reuses a button already found under the container id in root
 * or inflates one from the stub. attach subscribes to the button's clicks, start hides the stub,
 * and stop shows it only when the media router reports a non-default route for the button's
 * selector.
 */
package com.evtetec.media.controls.chromecast

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouter
import com.evtetec.media.controls.ControlEventSource
import com.evtetec.media.controls.PlayerControlEvent
import com.evtetec.media.player.MediaPlayer
import com.jakewharton.rxbinding3.view.clicks

internal class CastButtonPresenter(
    private val stub: ViewStub,
    private val root: ViewGroup?) : ControlEventSource() {
    /**
     * Resolved once at construction. It is null when the found or inflated view is not a
     * MediaRouteButton, or when the stub no longer has a parent, so every later use is
     * null-guarded.
     */
    private val castButton : MediaRouteButton? = findCastButton(stub)

    /**
     * Looked up from the stub's context on each access rather than stored.
     */
    private val router: MediaRouter
        get() = MediaRouter.getInstance(stub.context)

    private fun findCastButton(viewStub: ViewStub) : MediaRouteButton? {
       // When the stub's inflated id already equals the container id, the view is looked up in
       // root instead of inflated again; a null root or a view that is not a button yields null.
       if (viewStub.inflatedId == ChromecastViewIds.containerId) {
            return root?.findViewById<View>(ChromecastViewIds.containerId)?.let { it ->
                if (it is MediaRouteButton) it else null
            }
        }
        else {
            return inflateCastButton(viewStub)
        }
    }

    override fun attach(player: MediaPlayer) {
        // Each click emits Expand, and the subscription goes to addDisposable so it is disposed
        // with the source.
        castButton?.clicks()
            ?.subscribe { eventSubject.onNext(PlayerControlEvent.Expand) }
            ?.let(::addDisposable)
    }

    override fun start() {
        stub.visibility = View.GONE
    }

    override fun stop() {
        // The stub shows only when there is a button and a non-default route, so with only the
        // device's own route it stays gone.
        val castAvailable = castButton != null &&
                router.isRouteAvailable(castButton.routeSelector,
                    MediaRouter.AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE)
        stub.visibility = if (castAvailable) View.VISIBLE else View.GONE
        castButton?.refreshDrawableState()
    }
}

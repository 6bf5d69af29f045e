/*
 * Connects to a media browser service and shares one pending or finished connection result with
 * every caller through a CompletableSubject. connect() starts the browser connection, and the
 * inner callback later clears the connecting flag, builds a MediaControllerCompat from the session
 * token and completes or fails the subject. disconnect() resets all of that state, so the next
 * connect() starts over.
 */
package com.evtetec.media.player.mediasession

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject

class MediaBrowserConnector(context: Context, serviceComponent: ComponentName) {

    private val callback = BrowserConnectionCallback(context)

    private val browser = MediaBrowserCompat(context,
            serviceComponent,
            callback,
            null)

    /**
     * Completed or failed only by the callback; it is replaced after a failure or on disconnect
     * because a CompletableSubject cannot be reset.
     */
    private var subject = CompletableSubject.create()
    private var connecting = false
    private var controller: MediaControllerCompat? = null

    fun connect(): Completable = if (browser.isConnected) {
        Completable.complete()
    } else if (connecting) {
        // A caller that arrives while a connection is pending gets the same subject instead of
        // starting a second connect.
        subject
    } else {
        // A failed subject would replay its error to new subscribers, so a retry after
        // onConnectionFailed needs a fresh one.
        if (subject.hasThrowable()) subject = CompletableSubject.create()
        connecting = true
        browser.connect()
        subject
    }

    fun disconnect() {
        browser.disconnect()
        connecting = false
        controller = null
        subject = CompletableSubject.create()
    }

    /**
     * Null until onConnected has built the controller, and again after disconnect().
     */
    fun getTransportControls() = controller?.transportControls

    private inner class BrowserConnectionCallback(private val context: Context) : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            connecting = false
            controller = MediaControllerCompat(context, browser.sessionToken)
            subject.onComplete()
        }

        override fun onConnectionFailed() {
            connecting = false
            subject.onError(IllegalStateException("Failed to connect to MediaPlaybackService"))
        }
    }
}

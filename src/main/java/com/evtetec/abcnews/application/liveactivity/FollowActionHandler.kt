/*
 * Turns custom-event clicks in Braze HTML in-app messages into follow or unfollow calls on the
 * repository. onCustomEventFired parses the URL, keeps it only if the scheme is appboy, the host
 * is customEvent and it has at least three path segments, and pushes it into a relay. The relay
 * stream, set up once in init, drops URIs that arrive within 500 ms of the last one let through,
 * and repeats of the previous URI, before handleCustomEvent reads the segments. Repository errors
 * and timeouts are logged and swallowed.
 */
package com.evtetec.abcnews.application.liveactivity

import android.net.Uri
import android.os.Bundle
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.listeners.IHtmlInAppMessageActionListener
import com.evtetec.following.model.Follow
import com.evtetec.following.model.fromStringValue
import com.evtetec.following.repository.FollowRepository
import com.evtetec.log.LogRegistry
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class FollowActionHandler(
    private val followRepository: FollowRepository,
    computationScheduler: Scheduler
) : IHtmlInAppMessageActionListener {

    private val disposables = CompositeDisposable()

    /**
     * A PublishRelay never sends terminal events, so accept cannot end the stream; only URIs
     * accepted after the init subscription are delivered.
     */
    private val uriRelay: PublishRelay<Uri> = PublishRelay.create<Uri>()

    init {
        // Example: taps at 0 ms and 300 ms give only the first URI; a repeat of the same URI at
        // 900 ms is also dropped by distinctUntilChanged until a different URI passes.
        uriRelay
            .throttleFirst(
                500,
                TimeUnit.MILLISECONDS,
                computationScheduler
            )
            .distinctUntilChanged()
            .subscribe(::dispatchUri)
            .addTo(disposables)
    }

    private fun dispatchUri(
        uri: Uri
    ) {
        handleCustomEvent(uri)
    }

    // Path segments: <follow type>/<follow id>/<action>
    private fun handleCustomEvent(
        uri: Uri
    ) {
        val id = uri.pathSegments[1]
        val followType = fromStringValue(uri.pathSegments[0])
        val follow = Follow(id, followType)
        val action = uri.pathSegments[2]
        when (action) {
            "follow" -> followRepository
                .add(follow)
                .onErrorComplete {
                    // Both error callbacks return true, so every repository error is logged and
                    // turned into completion; the subscribe error handler then only sees the
                    // timeout, which fires if the call has not finished within a minute.
                    onAddFollowError(
                        follow,
                        it
                    )
                }
                .timeout(
                    1,
                    TimeUnit.MINUTES
                )
                .subscribe({}, { onAddFollowError(follow, it) })
            "unfollow" -> followRepository
                .remove(follow)
                .onErrorComplete {
                    onRemoveFollowError(
                        follow,
                        it
                    )
                }
                .timeout(
                    1,
                    TimeUnit.MINUTES
                )
                .subscribe({}, { onRemoveFollowError(follow, it) })
            else -> LogRegistry.warningSink.log("onCustomEventFired unsupported action: $action")
        }
    }

    /**
     * Returning true tells onErrorComplete to treat the error as handled.
     */
    private fun onAddFollowError(
        follow: Follow,
        throwable: Throwable
    ): Boolean {
        LogRegistry.warningSink.log("Failed to add follow: ${follow.id}")
        return true
    }

    private fun onRemoveFollowError(
        follow: Follow,
        throwable: Throwable
    ): Boolean {
        LogRegistry.warningSink.log("Failed to remove follow: ${follow.id}")
        return true
    }

    /**
     * Returning false leaves the click to Braze's default handling.
     */
    override fun onNewsfeedClicked(
        inAppMessage: IInAppMessage,
        url: String,
        queryBundle: Bundle
    ) = false

    override fun onCloseClicked(
        inAppMessage: IInAppMessage,
        url: String,
        queryBundle: Bundle
    ) = Unit

    override fun onOtherUrlAction(
        inAppMessage: IInAppMessage,
        url: String,
        queryBundle: Bundle
    ) = false

    /**
     * Always returns true, so the event counts as handled even when the URL is rejected; the
     * follow work runs later on the relay stream.
     */
    override fun onCustomEventFired(
        inAppMessage: IInAppMessage,
        url: String,
        queryBundle: Bundle
    ): Boolean {
        val uri = Uri.parse(url)
        if (uri.scheme == "appboy" && uri.host == "customEvent" && uri.pathSegments.size >= 3) {
            uriRelay.accept(uri)
        }
        return true
    }
}

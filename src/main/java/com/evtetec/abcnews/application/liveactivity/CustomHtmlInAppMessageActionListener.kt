package com.evtetec.abcnews.application.liveactivity

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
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

@StabilityInferred(parameters = 0)
class CustomHtmlInAppMessageActionListener(
    private val followRepository: FollowRepository,
    computationScheduler: Scheduler
): IHtmlInAppMessageActionListener{

    private val disposables = CompositeDisposable()
    private val uriRelay: PublishRelay<Uri> = PublishRelay.create()

    /**
     * The relay is a PublishRelay, which drops values that arrive with no subscriber, so
     * subscribing here at construction keeps early URIs. After the delay, handleFollowEvent runs
     * on the computation scheduler.
     */
    init {
        uriRelay
            .delay(500, TimeUnit.MILLISECONDS, computationScheduler)
            .hide()
            .subscribe { handleFollowEvent(it) }
            .addTo(disposables)
    }

    override fun onNewsfeedClicked(inAppMessage: IInAppMessage, url: String, queryBundle: Bundle): Boolean {
        return false
    }

    override fun onOtherUrlAction(inAppMessage: IInAppMessage, url: String, queryBundle: Bundle): Boolean {
        return false
    }

    /**
     * Returns true for every URL, including ones that fail the check below.
     */
    override fun onCustomEventFired(inAppMessage: IInAppMessage, url: String, queryBundle: Bundle): Boolean {

        val uri = Uri.parse(url)

        if (uri.scheme == "appboy" &&
            uri.host == "customEvent" &&
            uri.pathSegments.size >= 3
        ) {
            uriRelay.accept(uri)
        }

        return true
    }

    override fun onCloseClicked(inAppMessage: IInAppMessage, url: String, queryBundle: Bundle) {
        // No Op
    }

    /**
     * Segment 0 is the type, 1 the id and 2 the action; further segments are ignored. The size
     * check in onCustomEventFired guarantees that indexes 0 to 2 exist.
     */
    private fun handleFollowEvent(uri: Uri) {
        val id = uri.pathSegments[1]
        val type = fromStringValue(uri.pathSegments[0])

        val follow = Follow(id, type)
        val action = uri.pathSegments[2]

        when(action) {
            "follow" -> {
                // The retry predicate always returns true, so every error is logged and the add is
                // resubscribed. The one-minute timeout then ends the attempts with an error, which
                // the error handler logs.
                followRepository
                    .add(follow)
                    .retry {
                        LogRegistry.debugSink.log("Failed to add follow: ${follow.id}")
                        true
                    }
                    .timeout(1, TimeUnit.MINUTES)
                    .subscribe({ }, { LogRegistry.debugSink.log("Failed to add follow: ${follow.id}") })
            }
            "unfollow" -> {
                // Same retry and timeout pattern as the follow branch, applied to remove.
                followRepository
                    .remove(follow)
                    .retry {
                        LogRegistry.debugSink.log("Failed to remove follow: ${follow.id}")
                        true
                    }
                    .timeout(1, TimeUnit.MINUTES)
                    .subscribe({ }, { LogRegistry.debugSink.log("Failed to remove follow: ${follow.id}") })
            }
            else -> {
                // Actions other than follow and unfollow only log and change no state.
                LogRegistry.debugSink.log("onCustomEventFired unsupported action: $action")
            }
        }
    }
}

/*
 * Turns the user's follows into feed configuration flags and into a refresh signal. Only follows
 * of the five content-tag types become flags. The signal takes the first follow set through
 * timeoutWithDefault with an empty set and ten seconds, then relays later sets, and emits only
 * when the flag map changes.
 */
package com.evtetec.abcnews.component.configuration

import com.evtetec.componentfeed.view.ComponentFeedRefreshSignal
import com.evtetec.extension.rx.timeoutWithDefault
import com.evtetec.following.model.Follow
import com.evtetec.following.repository.FollowChanges
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

fun Set<Follow>.toInterestFlags(): Map<String, Any> {
    // Duplicate ids collapse to one key, and follows of other types, such as UNKNOWN, produce no
    // flag.
    return asSequence()
        .filter { it.type in listOf(
            Follow.FollowType.INTEREST,
            Follow.FollowType.TOPIC,
            Follow.FollowType.LOCATION,
            Follow.FollowType.ELECTION,
            Follow.FollowType.LIVE_ACTIVITY
        ) }
        .map { follow -> "\$following_interests_${follow.id}" to true }
        .associate { it }
}

/**
 * Creates a refresh signal driven by the follow stream of [updateAwareFollowRepository]. The follows
 * are mapped to flags of the form `$following_interests_<id>` before a refresh event is emitted.
 */
fun followSource(updateAwareFollowRepository: FollowChanges): ComponentFeedRefreshSignal =
    object : ComponentFeedRefreshSignal { override fun invoke(): Observable<ComponentFeedRefreshSignal.RefreshEvent> =
        updateAwareFollowRepository.followsStream
            .publish { follows ->
                follows.take(1L)
                    .timeoutWithDefault(setOf<Follow>(), 10L, TimeUnit.SECONDS)
                    .concatWith(follows)
            }
            .startWith(setOf<Follow>())
            .skip(1L)
            .map {
                // The startWith placeholder is removed by skip, so the first mapped value is the
                // first set passed on by timeoutWithDefault.
                it.toInterestFlags()
            }
            .distinctUntilChanged()
            .map {
                // Because distinctUntilChanged compares flag maps, follow updates that leave the
                // same ids of tracked types emit no refresh, while the first value always emits.
                ComponentFeedRefreshSignal.RefreshEvent
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

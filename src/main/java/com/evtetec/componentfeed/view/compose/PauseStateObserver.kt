/*
 * Lifecycle observer that, on pause, emits a PauseComponentUpdates event carrying the view state's
 * active component updates, unless the activity helper reports that the activity is finishing.
 */
package com.evtetec.componentfeed.view.compose

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evtetec.componentfeed.view.ComponentFeedEvent
import com.evtetec.extension.rx.tryNext
import io.reactivex.ObservableEmitter

class PauseStateObserver internal constructor(
    private val view: ComponentFeedComposeView,
    private val emitter: ObservableEmitter<ComponentFeedEvent>
) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        val activity = view.activityHelper
        if (!activity.isFinishing()) {
            val event =
                ComponentFeedComposables.getActiveComponentUpdates(view.viewState)
                    ?.let {
                        ComponentFeedEvent.PauseComponentUpdates(
                            updatesSubscriptionInfo = it
                        )
                    }
            // Only a null result is skipped here, so an empty result still emits a pause event,
            // unlike the resume path.
            event?.let { emitter.tryNext(it) }
        }
    }
}

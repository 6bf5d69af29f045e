/*
 * Predicates for filtering LifecycleEvent values.
 */
package com.evtetec.media.video.injection

import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.relay.LifecycleEvent

internal fun isActionable(event: LifecycleEvent, activityHelper: ActivityHelper) =
    isBlocked(event, activityHelper)

internal fun isIdleOrDone(event: LifecycleEvent) = isTerminal(event)

/**
 * Returns false only for a Destroy, Stop or Pause that happens during a configuration change. For
 * example, Pause while rotating gives false, and Pause without rotating gives true.
 */
private fun isBlocked(event: LifecycleEvent, activityHelper: ActivityHelper): Boolean {
    return (event == LifecycleEvent.Destroy || event == LifecycleEvent.Stop || event == LifecycleEvent.Pause).not()
            || !activityHelper.getIsChangingConfigurations()
}

/**
 * Matches five named events; any other event gives false.
 */
private fun isTerminal(event: LifecycleEvent) = when (event) {
    LifecycleEvent.Destroy, LifecycleEvent.Start, LifecycleEvent.Pause, LifecycleEvent.Resume, LifecycleEvent.Stop -> true
    else -> false
}

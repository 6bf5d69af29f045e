/*
 * Tracks a stack of activity keys fed by lifecycle callbacks and reports back navigation to
 * subscribers. Creation pushes an activity's key onto the stack. Pause, stop and destroy all run
 * the same exit check, which changes the stack only while the activity is finishing. When the
 * finishing activity was on top and another remains below it, the key now on top is published as
 * an event. Subscribers read these events through observeEvents.
 */
package com.evtetec.telx

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.Deque
import java.util.LinkedList

/**
 * Monitor lifecycle state of activity in order to detect when back navigation occurs.
 *
 * @constructor
 * Create ActivityBackStackMonitor
 */
class ActivityBackStackMonitor : Application.ActivityLifecycleCallbacks {
    /**
     * Holds activity keys with the newest on top; push and peek both work at the head.
     */
    private val activityStack: Deque<Int> = LinkedList()
    private val eventSubject: PublishSubject<BackStackEvent> = PublishSubject.create()

    /**
     * Runs on several callbacks for the same activity, but only the first call for a finishing
     * activity that was on top emits an event. For example, with stack [B, A] and B finishing,
     * pause sees top B, removes it and emits A; stop then sees top A, not B, and emits nothing.
     */
    private fun handleActivityExit(activity: Activity) {
        if (activityStack.isEmpty()) {
            return
        }
        val topOfStack = activityStack.peek()
        // Activities that pause or stop without finishing keep their place in the stack.
        val activityDestroyed = activity.isFinishing
        if (activityDestroyed) {
            // Remove from stack
            activityStack.remove(activityKey(activity))

            // Read after removal, so it is the entry that is now on top.
            val newTopOfStack = activityStack.peek()

            // If the top of the stack is the same activity that is being destroyed then we can infer
            // that we just went back again.
            val backNavigation = topOfStack == activityKey(activity)
            // Finishing the last remaining activity empties the stack, so no event is sent.
            if (backNavigation && activityStack.isNotEmpty()) {
                eventSubject.onNext(BackStackEvent.NewTopOnBackNavigation(requireNotNull(newTopOfStack)))
            }
        }
    }

    fun observeEvents(): Observable<BackStackEvent> {
        // hide keeps callers from casting back to the subject and pushing their own events.
        return eventSubject.hide()
    }

    internal fun activityKey(activity: Activity) : Int {
        // The key is the intent's hash code, so activities whose intents give equal hashes cannot
        // be told apart in the stack.
        return activity.intent.hashCode()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityStack.push(activityKey(activity))
    }

    override fun onActivityStarted(activity: Activity) {
        // no-op
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onActivityResumed(activity: Activity) {
        // no-op
    }

    override fun onActivityPaused(activity: Activity) {
        handleActivityExit(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        handleActivityExit(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }

    /**
     * Besides pause and stop, a finishing activity is checked here as well, so its key is still
     * removed if the earlier checks did not run.
     */
    override fun onActivityDestroyed(activity: Activity) {
        handleActivityExit(activity)
    }

    sealed interface BackStackEvent {
        /**
         * id is the activity key of the entry exposed on top.
         */
        data class NewTopOnBackNavigation(val id: Int) : BackStackEvent
    }
}

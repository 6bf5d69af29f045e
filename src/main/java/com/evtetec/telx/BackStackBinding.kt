/*
 * Connects the back-stack monitor to one activity. Back navigation that exposes this activity's
 * key dispatches EmptyTelxEvent through the courier, and errors in the stream are dispatched as
 * ProblemException. The subscription is disposed when the activity's lifecycle reaches destroy.
 */
package com.evtetec.telx

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evtetec.courier.EventChainNode
import com.evtetec.telx.event.EmptyTelxEvent
import com.evtetec.telx.event.ProblemException

fun bindBackStack(activity: AppCompatActivity, activityBackStackMonitor: ActivityBackStackMonitor, courier: EventChainNode) {
    val backStackObserver = activityBackStackMonitor.observeEvents()
        .filter {
            // The activity's key is computed again for each event from its current intent.
            it is ActivityBackStackMonitor.BackStackEvent.NewTopOnBackNavigation
                    && it.id == activityBackStackMonitor.activityKey(activity)
        }
        .subscribe(
            { courier.dispatch(EmptyTelxEvent) },
            { courier.dispatch(ProblemException(it)) }
        )

    // Disposing on destroy stops the subscription, which holds the activity and courier through
    // its lambdas, from outliving the activity.
    activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            backStackObserver.dispose()
        }
    })
}

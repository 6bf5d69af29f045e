/*
 * Adds one MviAction to a Dagger multibound set. When that action runs, it calls bindBackStack
 * with the activity, the back-stack monitor and the courier node.
 */
package com.evtetec.activity.home.injection

import dagger.multibindings.IntoSet
import dagger.Provides
import dagger.Module
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.courier.EventChainNode
import com.evtetec.mvi.MviAction
import com.evtetec.telx.ActivityBackStackMonitor
import com.evtetec.telx.bindBackStack

@Module
internal class BackStackModule {

    @Provides
    @IntoSet
    fun createBackStackBinder(
        activity: AppCompatActivity,
        activityBackStackMonitor: ActivityBackStackMonitor,
        courier: EventChainNode
    ): MviAction {
        // Nothing is bound while the set is built; bindBackStack runs only when this action is
        // invoked.
        return MviAction {
            bindBackStack(
                activity,
                activityBackStackMonitor,
                courier
            )
        }
    }
}

/*
 * Contributes a deferred action to the set of MviAction bindings. Nothing is registered while the
 * graph is built; the activity's back stack is bound to the monitor and the event chain node only
 * when the action is run.
 */
package com.evtetec.settings.injection.hostactivity

import androidx.appcompat.app.AppCompatActivity
import com.evtetec.courier.EventChainNode
import com.evtetec.mvi.MviAction
import com.evtetec.telx.ActivityBackStackMonitor
import com.evtetec.telx.bindBackStack
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
class BackStackCallbackModule {
    /**
     * Unscoped and added to a set, so each injection of the set builds a new action wrapping the
     * same three dependencies.
     */
    @Provides
    @IntoSet
    fun provideBackStackListener(
        activity: AppCompatActivity,
        activityBackStackMonitor: ActivityBackStackMonitor,
        courier: EventChainNode
    ): MviAction = MviAction {
        registerBackStackMonitor(activity, activityBackStackMonitor, courier)
    }

    private fun registerBackStackMonitor(
        activity: AppCompatActivity,
        activityBackStackMonitor: ActivityBackStackMonitor,
        courier: EventChainNode
    ) {
        bindBackStack(activity, activityBackStackMonitor, courier)
    }
}

/*
 * Holds a static provider that passes an activity, an ActivityBackStackMonitor and an
 * EventChainNode to BackStackModule.createBackStackBinder and returns the resulting MviAction.
 */
package com.evtetec.activity.home.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.courier.EventChainNode;
import com.evtetec.mvi.MviAction;
import com.evtetec.telx.ActivityBackStackMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMviRunnerFactory implements Factory<MviAction> {

    public static MviAction provideMviRunner(BackStackModule backStackModule, AppCompatActivity appCompatActivity, ActivityBackStackMonitor activityBackStackMonitor, EventChainNode eventChainNode) {
        // Throws NullPointerException if createBackStackBinder returns null; the caller must
        // supply all four arguments itself, since the class keeps no providers.
        return Preconditions.checkNotNullFromProvides(backStackModule.createBackStackBinder(appCompatActivity, activityBackStackMonitor, eventChainNode));
    }

    @Override
    public MviAction get() {
        // Only the static provider method is meant to be called.
        throw null;
    }
}

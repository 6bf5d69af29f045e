/*
 * Supplies the StateManager for ElectionCard.BalanceOfPowerPresidential2 from
 * BrazeModule.providePresidentialStateManager, given SharedPreferences. In
 * LiveActivityStateRegistryProvider this type is the stateA parameter, and a null result throws
 * NullPointerException.
 */
package com.evtetec.abcnews.application.telemetry.braze.injection;

import android.content.SharedPreferences;

import com.evtetec.abcnews.application.liveactivity.model.ElectionCard;
import com.evtetec.abcnews.application.liveactivity.state.StateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LiveActivityBStateProvider implements Factory<StateManager<ElectionCard.BalanceOfPowerPresidential2>> {
    public static StateManager<ElectionCard.BalanceOfPowerPresidential2> provideLiveActivityBState(BrazeModule module, SharedPreferences sharedPreferences) {
        return Preconditions.checkNotNullFromProvides(module.providePresidentialStateManager(sharedPreferences));
    }
}

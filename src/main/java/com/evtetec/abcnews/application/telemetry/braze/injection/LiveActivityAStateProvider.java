/*
 * Supplies the StateManager for ElectionCard.BalanceOfPowerCongressional2 from
 * BrazeModule.provideCongressionalStateManager, given SharedPreferences. In
 * LiveActivityStateRegistryProvider this type is the stateB parameter, and a null result throws
 * NullPointerException.
 */
package com.evtetec.abcnews.application.telemetry.braze.injection;

import android.content.SharedPreferences;

import com.evtetec.abcnews.application.liveactivity.model.ElectionCard;
import com.evtetec.abcnews.application.liveactivity.state.StateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LiveActivityAStateProvider implements Factory<StateManager<ElectionCard.BalanceOfPowerCongressional2>> {
    public static StateManager<ElectionCard.BalanceOfPowerCongressional2> provideLiveActivityAState(BrazeModule module, SharedPreferences sharedPreferences) {
        return Preconditions.checkNotNullFromProvides(module.provideCongressionalStateManager(sharedPreferences));
    }
}

/*
 * Supplies the StateManager for ElectionCard.KeyRaces2 from
 * BrazeModule.provideKeyRacesStateManager, given SharedPreferences.
 * LiveActivityStateRegistryProvider takes it as stateC, and a null result throws
 * NullPointerException.
 */
package com.evtetec.abcnews.application.telemetry.braze.injection;

import android.content.SharedPreferences;

import com.evtetec.abcnews.application.liveactivity.model.ElectionCard;
import com.evtetec.abcnews.application.liveactivity.state.StateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LiveActivityCStateProvider implements Factory<StateManager<ElectionCard.KeyRaces2>> {
    public static StateManager<ElectionCard.KeyRaces2> provideLiveActivityCState(BrazeModule module, SharedPreferences sharedPreferences) {
        return Preconditions.checkNotNullFromProvides(module.provideKeyRacesStateManager(sharedPreferences));
    }
}

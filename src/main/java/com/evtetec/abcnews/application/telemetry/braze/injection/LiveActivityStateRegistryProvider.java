/*
 * Combines the presidential, congressional and key-races state managers into one
 * ContentStateRouter through BrazeModule.provideLiveActivityStateManager, passing them in that
 * order. The result has the ContentStateRouter type that BrazeManagerProvider takes as brazeA.
 */
package com.evtetec.abcnews.application.telemetry.braze.injection;

import com.evtetec.abcnews.application.liveactivity.model.ElectionCard;
import com.evtetec.abcnews.application.liveactivity.state.ContentStateRouter;
import com.evtetec.abcnews.application.liveactivity.state.StateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LiveActivityStateRegistryProvider implements Factory<ContentStateRouter> {
    public static ContentStateRouter provideLiveActivityStateRegistry(BrazeModule module, StateManager<ElectionCard.BalanceOfPowerPresidential2> stateA, StateManager<ElectionCard.BalanceOfPowerCongressional2> stateB, StateManager<ElectionCard.KeyRaces2> stateC) {
        return Preconditions.checkNotNullFromProvides(module.provideLiveActivityStateManager(stateA, stateB, stateC));
    }
}

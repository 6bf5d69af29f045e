/*
 * Assembles the top-level FeatureViewModel by forwarding an activity, an id, two boolean flags,
 * the player repository, the analytics tracker, the set of ViewModelLifecycle instances, and the
 * service, cast and event-bus dependencies to ExtendedPlayerModule.provideViewModel.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker;
import com.evtetec.media.player.creation.repository.PlayerRepository;
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel;
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;
import com.evtetec.mvi.relay.EventBus;

import java.util.Set;

public abstract class ComposeViewModelProvider implements dagger.internal.Factory<FeatureViewModel> {
  public static FeatureViewModel provideComposeViewModel(ExtendedPlayerModule extendedPlayerModule,
      AppCompatActivity appCompatActivity, String id, boolean flag,
      boolean secondFlag, PlayerRepository playerRepository, PlayerAnalyticsTracker playerAnalyticsTracker, Set<ViewModelLifecycle> set,
      ServiceSubcomponent serviceSubcomponent, CastComponent castComponent,
      EventBus bus) {
    // Arguments pass through unchanged and in the same order, so flag and secondFlag must stay in
    // step with the module's parameter order; a null view model fails with NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerModule.provideViewModel(appCompatActivity, id, flag, secondFlag, playerRepository, playerAnalyticsTracker, set, serviceSubcomponent, castComponent, bus));
  }
}

/*
 * Creates the player's FeatureViewModel through PlayerModule.providePlayerViewModel, and only
 * through the static method, because get() always throws. Unlike the other factories, it passes
 * the repository, the tracker and the lifecycle set through as unresolved Providers, so the module
 * decides when, or whether, to build them. The store owner, the instance id, the play-when-ready
 * store and the two flags arrive from the caller as plain values.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker;
import com.evtetec.media.player.creation.repository.PlayerRepository;
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel;
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;
import com.evtetec.media.ui.feature.core.playwhenready.PlayWhenReadyStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class PlayerViewModelHandleProvider implements Factory<FeatureViewModel> {
  public static FeatureViewModel provideViewModelHandle(PlayerModule module,
      Provider<PlayerRepository> playerRepository,
      Provider<PlayerAnalyticsTracker> playerAnalyticsTracker,
      Provider<Set<ViewModelLifecycle>> viewModelLifecycles,
      ViewModelStoreOwner storeOwner, String instanceId, PlayWhenReadyStore playWhenReadyStore,
      boolean menuTransportAccessibility, boolean enableControlsAutohide) {
    return Preconditions.checkNotNullFromProvides(module.providePlayerViewModel(playerRepository, playerAnalyticsTracker, viewModelLifecycles, storeOwner, instanceId, playWhenReadyStore, menuTransportAccessibility, enableControlsAutohide));
  }

  // Only the static provider method is used.
  @Override
  public FeatureViewModel get() {
    throw new UnsupportedOperationException();
  }
}

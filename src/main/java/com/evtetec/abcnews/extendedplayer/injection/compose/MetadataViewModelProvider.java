/*
 * Combines the MetadataRepository and the PlayerAnalyticsTracker into a ViewModelLifecycle through
 * the module's provideMetadataViewModel.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker;
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;
import com.evtetec.media.ui.feature.metadata.MetadataRepository;

public abstract class MetadataViewModelProvider implements dagger.internal.Factory<ViewModelLifecycle> {
  public static ViewModelLifecycle provideMetadataViewModel(
      ExtendedPlayerComposeModule extendedPlayerComposeModule,
      MetadataRepository metadataRepository, PlayerAnalyticsTracker playerAnalyticsTracker) {
    // Both inputs pass straight through in this order; a null view model from the module throws
    // NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerComposeModule.provideMetadataViewModel(metadataRepository, playerAnalyticsTracker));
  }
}

/*
 * Combines a MetadataRepository, the type MetadataFactory supplies, with a PlayerAnalyticsTracker
 * to build the metadata feature's ViewModelLifecycle. Both arguments go to
 * UiFeatureModule.provideMetadataFeature in the same order, and a null result throws
 * NullPointerException.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker;
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;
import com.evtetec.media.ui.feature.metadata.MetadataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MetadataViewModelFactory implements Factory<ViewModelLifecycle> {
    public static ViewModelLifecycle provideViewModel(UiFeatureModule uiFeatureModule, MetadataRepository metadataRepository, PlayerAnalyticsTracker playerAnalyticsTracker) {
        return Preconditions.checkNotNullFromProvides(uiFeatureModule.provideMetadataFeature(metadataRepository, playerAnalyticsTracker));
    }
}

/*
 * Builds a ViewModelLifecycle with ComposePlayerModule.provideMetadataViewModel from a
 * MetadataRepository and a PlayerAnalyticsTracker. get() resolves both providers and passes them
 * to the static method, which rejects a null result.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker;
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;
import com.evtetec.media.ui.feature.metadata.MetadataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetadataViewModelFactory implements Factory<ViewModelLifecycle> {
    private final ComposePlayerModule module;
    /**
     * MetadataFactory in this package produces a MetadataRepository from PlayerDependencies. Which
     * binding arrives here depends on the graph.
     */
    private final Provider<MetadataRepository> metadataRepositoryProvider;
    private final Provider<PlayerAnalyticsTracker> analyticsTrackerProvider;

    public MetadataViewModelFactory(ComposePlayerModule module, Provider<MetadataRepository> metadataRepositoryProvider, Provider<PlayerAnalyticsTracker> analyticsTrackerProvider) {
        this.module = module;
        this.metadataRepositoryProvider = metadataRepositoryProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static MetadataViewModelFactory create(ComposePlayerModule module, Provider<MetadataRepository> metadataRepositoryProvider, Provider<PlayerAnalyticsTracker> analyticsTrackerProvider) {
        return new MetadataViewModelFactory(module, metadataRepositoryProvider, analyticsTrackerProvider);
    }

    @Override // javax.inject.Provider
    public ViewModelLifecycle get() {
        // The repository is resolved before the tracker. If the repository provider throws, the
        // tracker is never asked for.
        return provideMetadataViewModel(this.module, this.metadataRepositoryProvider.get(), this.analyticsTrackerProvider.get());
    }

    public static ViewModelLifecycle provideMetadataViewModel(ComposePlayerModule composePlayerModule, MetadataRepository metadataRepository, PlayerAnalyticsTracker playerAnalyticsTracker) {
        // Both arguments go to the module unchecked; only the returned view model is checked for
        // null.
        return Preconditions.checkNotNullFromProvides(composePlayerModule.provideMetadataViewModel(metadataRepository, playerAnalyticsTracker));
    }
}

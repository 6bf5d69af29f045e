/*
 * Supplies the ViewModelLifecycle that PlayerServicesModule.createMetadataViewModel builds from a
 * MetadataRepository and a PlayerAnalyticsTracker. The two dependencies come from providers held
 * as fields and are resolved only when get() runs. They are then handed to the static
 * provideMetadataViewModel, which can also be called directly with ready values.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player;

import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker;
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;
import com.evtetec.media.ui.feature.metadata.MetadataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetadataViewModelFactory implements Factory<ViewModelLifecycle> {
    private final PlayerServicesModule module;
    private final Provider<MetadataRepository> metadataProvider;
    private final Provider<PlayerAnalyticsTracker> metadataAttributesTrackerProvider;

    public MetadataViewModelFactory(PlayerServicesModule module, Provider<MetadataRepository> metadataProvider, Provider<PlayerAnalyticsTracker> metadataAttributesTrackerProvider) {
        this.module = module;
        this.metadataProvider = metadataProvider;
        this.metadataAttributesTrackerProvider = metadataAttributesTrackerProvider;
    }

    public static MetadataViewModelFactory create(PlayerServicesModule module, Provider<MetadataRepository> metadataProvider, Provider<PlayerAnalyticsTracker> metadataAttributesTrackerProvider) {
        return new MetadataViewModelFactory(module, metadataProvider, metadataAttributesTrackerProvider);
    }

    /**
     * Argument order matters: the repository goes first and the tracker second, matching
     * createMetadataViewModel, and a null result throws.
     */
    public static ViewModelLifecycle provideMetadataViewModel(PlayerServicesModule module, MetadataRepository metadataRepository, PlayerAnalyticsTracker metadataAttributesTracker) {
        return Preconditions.checkNotNullFromProvides(module.createMetadataViewModel(metadataRepository, metadataAttributesTracker));
    }

    @Override public ViewModelLifecycle get() {
        // Resolves the repository before the tracker, and both providers are asked again on every
        // call.
        return provideMetadataViewModel(module, metadataProvider.get(), metadataAttributesTrackerProvider.get());
    }
}

/*
 * Builds the FeatureViewModel through MediaViewModelModule.provideMediaViewModel. It hands over a
 * String, the PlayerRepository, the PlayerAnalyticsTracker, a Set of ViewModelLifecycle objects, a
 * ViewModelStoreOwner, and the service and cast components. The set has the same element type that
 * the feature factories in this package produce.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker;
import com.evtetec.media.player.creation.repository.PlayerRepository;
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel;
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public abstract class ViewModelProviderFactory implements Factory<FeatureViewModel> {
    public static FeatureViewModel provideViewModelProvider(MediaViewModelModule mediaViewModelModule, String str, PlayerRepository playerRepository, PlayerAnalyticsTracker playerAnalyticsTracker, Set<ViewModelLifecycle> set, ViewModelStoreOwner viewModelStoreOwner, ServiceSubcomponent serviceSubcomponent, CastComponent castComponent) {
        // Arguments pass through in the order received, minus the module. Nothing here checks the
        // String, the set or the owner, so only a null FeatureViewModel is rejected, with
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(mediaViewModelModule.provideMediaViewModel(str, playerRepository, playerAnalyticsTracker, set, viewModelStoreOwner, serviceSubcomponent, castComponent));
    }
}

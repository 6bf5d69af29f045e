/*
 * Turns a SaveService, the type SaveServiceFactory supplies, into the save feature's
 * ViewModelLifecycle through UiFeatureModule.provideSaveFeature. A null result throws
 * NullPointerException.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;
import com.evtetec.media.ui.feature.save.service.SaveService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SaveViewModelFactory implements Factory<ViewModelLifecycle> {
    public static ViewModelLifecycle provideViewModel(UiFeatureModule uiFeatureModule, SaveService saveService) {
        return Preconditions.checkNotNullFromProvides(uiFeatureModule.provideSaveFeature(saveService));
    }
}

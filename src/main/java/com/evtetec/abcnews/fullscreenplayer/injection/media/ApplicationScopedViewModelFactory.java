/*
 * Produces the transport feature's ViewModelLifecycle from UiFeatureModule using the Application.
 * The static method keeps no state, so each call asks the module again, and a null return throws
 * NullPointerException.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import android.app.Application;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationScopedViewModelFactory implements Factory<ViewModelLifecycle> {
    public static ViewModelLifecycle provideViewModel(UiFeatureModule uiFeatureModule, Application application) {
        return Preconditions.checkNotNullFromProvides(uiFeatureModule.provideTransportFeature(application));
    }
}

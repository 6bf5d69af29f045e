/*
 * Produces the error feature's ViewModelLifecycle by handing the Application to
 * UiFeatureModule.provideErrorFeature. It keeps no state and throws NullPointerException when the
 * module returns null.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import android.app.Application;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationViewModelFactory implements Factory<ViewModelLifecycle> {
    public static ViewModelLifecycle provideViewModel(UiFeatureModule uiFeatureModule, Application application) {
        return Preconditions.checkNotNullFromProvides(uiFeatureModule.provideErrorFeature(application));
    }
}

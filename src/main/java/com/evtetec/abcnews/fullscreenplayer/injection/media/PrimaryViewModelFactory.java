/*
 * Builds the controls experience feature's ViewModelLifecycle from UiFeatureModule alone, with no
 * other inputs. A null return from provideControlsExperienceFeature throws NullPointerException.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PrimaryViewModelFactory implements Factory<ViewModelLifecycle> {
    public static ViewModelLifecycle provideViewModel(UiFeatureModule uiFeatureModule) {
        return Preconditions.checkNotNullFromProvides(uiFeatureModule.provideControlsExperienceFeature());
    }
}

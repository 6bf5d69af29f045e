/*
 * Builds the default visibility feature's ViewModelLifecycle from UiFeatureModule alone, with no
 * other inputs. A null return from provideDefaultVisibilityFeature throws NullPointerException.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ViewModelFactory3 implements Factory<ViewModelLifecycle> {
    public static ViewModelLifecycle provideViewModel(UiFeatureModule uiFeatureModule) {
        return Preconditions.checkNotNullFromProvides(uiFeatureModule.provideDefaultVisibilityFeature());
    }
}

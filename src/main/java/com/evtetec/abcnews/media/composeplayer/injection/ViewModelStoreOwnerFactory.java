/*
 * Gets a ViewModelStoreOwner from PlayerDependencies and rejects a null result.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract with no get(), so only the static method is called.
 */
public abstract class ViewModelStoreOwnerFactory implements Factory<ViewModelStoreOwner> {
    public static ViewModelStoreOwner provideViewModelStoreOwner(PlayerDependencies playerDependencies) {
        return Preconditions.checkNotNullFromProvides(playerDependencies.getViewModelStoreOwner());
    }
}

/*
 * Binds ViewModelStoreOwner to the owner that an ActivityArguments instance returns from
 * getViewModelStoreOwner; it takes no other inputs.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.activity;

import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelStoreOwnerProvider implements Factory<ViewModelStoreOwner> {
  private final ActivityArguments component;

  public ViewModelStoreOwnerProvider(ActivityArguments component) {
    this.component = component;
  }

  public static ViewModelStoreOwnerProvider create(ActivityArguments component) {
    return new ViewModelStoreOwnerProvider(component);
  }

  public static ViewModelStoreOwner provideViewModelStoreOwner(ActivityArguments instance) {
    // If the owner is null, the call throws NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.getViewModelStoreOwner());
  }

  @Override
  public ViewModelStoreOwner get() {
    // Reads from the same ActivityArguments given at construction on every call.
    return provideViewModelStoreOwner(component);
  }
}

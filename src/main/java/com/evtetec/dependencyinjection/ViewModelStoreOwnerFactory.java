/*
 * Supplies the ViewModelStoreOwner that FragmentWrapper.getViewModelStoreOwner returns.
 * RelayObservableFactory, ScopedObservableFactory and SharedObservableFactory each take a provider
 * of this type.
 */
package com.evtetec.dependencyinjection;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelStoreOwnerFactory<T extends Fragment>
    implements Factory<ViewModelStoreOwner> {
  private final FragmentWrapper<T> module;

  public ViewModelStoreOwnerFactory(FragmentWrapper<T> module) {
    this.module = module;
  }

  @Override
  public ViewModelStoreOwner get() {
    return provideViewModelStoreOwner(module);
  }

  public static <T extends Fragment> ViewModelStoreOwnerFactory<T> create(
      FragmentWrapper<T> module) {
    return new ViewModelStoreOwnerFactory<T>(module);
  }

  public static <T extends Fragment> ViewModelStoreOwner provideViewModelStoreOwner(
      FragmentWrapper<T> instance) {
    // Throws NullPointerException if the wrapper yields no owner, and calls the wrapper again on
    // every get().
    return Preconditions.checkNotNullFromProvides(instance.getViewModelStoreOwner());
  }
}

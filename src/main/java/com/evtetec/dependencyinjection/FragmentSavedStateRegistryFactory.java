/*
 * Supplies the SavedStateRegistry that FragmentWrapper.getSavedStateRegistry returns. Unlike
 * ActivitySavedStateRegistryFactory it needs no provider, since the wrapper itself is the source.
 */
package com.evtetec.dependencyinjection;

import androidx.fragment.app.Fragment;
import androidx.savedstate.SavedStateRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentSavedStateRegistryFactory<T extends Fragment> implements Factory<SavedStateRegistry> {
  private final FragmentWrapper<T> module;

  public FragmentSavedStateRegistryFactory(FragmentWrapper<T> module) {
    this.module = module;
  }

  @Override
  public SavedStateRegistry get() {
    return provideSavedStateRegistry(module);
  }

  public static <T extends Fragment> FragmentSavedStateRegistryFactory<T> create(
      FragmentWrapper<T> module) {
    return new FragmentSavedStateRegistryFactory<T>(module);
  }

  public static <T extends Fragment> SavedStateRegistry provideSavedStateRegistry(
      FragmentWrapper<T> instance) {
    // Throws NullPointerException when the wrapper returns null, so consumers can use the registry
    // without checking it.
    return Preconditions.checkNotNullFromProvides(instance.getSavedStateRegistry());
  }
}

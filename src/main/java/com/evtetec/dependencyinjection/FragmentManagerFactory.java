/*
 * Supplies the FragmentManager returned by the wrapper's getChildFragmentManager, with no other
 * input.
 */
package com.evtetec.dependencyinjection;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentManagerFactory<T extends Fragment> implements Factory<FragmentManager> {
  private final FragmentWrapper<T> module;

  public FragmentManagerFactory(FragmentWrapper<T> module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(module);
  }

  public static <T extends Fragment> FragmentManager provideFragmentManager(
      FragmentWrapper<T> instance) {
    // Each get() calls the wrapper afresh, and a null manager becomes a NullPointerException
    // instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.getChildFragmentManager());
  }

  public static <T extends Fragment> FragmentManagerFactory<T> create(FragmentWrapper<T> module) {
    return new FragmentManagerFactory<T>(module);
  }
}

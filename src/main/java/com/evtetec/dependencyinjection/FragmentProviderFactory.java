/*
 * Supplies the wrapper's fragment as a plain androidx Fragment, whatever T is, by calling
 * getWrappedFragment on FragmentWrapper.
 */
package com.evtetec.dependencyinjection;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentProviderFactory<T extends Fragment> implements Factory<androidx.fragment.app.Fragment> {
  private final FragmentWrapper<T> module;

  public FragmentProviderFactory(FragmentWrapper<T> module) {
    this.module = module;
  }

  @Override
  public androidx.fragment.app.Fragment get() {
    return provideFragment(module);
  }

  public static <T extends Fragment> FragmentProviderFactory<T> create(FragmentWrapper<T> module) {
    return new FragmentProviderFactory<T>(module);
  }

  public static <T extends Fragment> androidx.fragment.app.Fragment provideFragment(
      FragmentWrapper<T> instance) {
    // The fully qualified return type is the same androidx Fragment that bounds T. A null from
    // getWrappedFragment throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getWrappedFragment());
  }
}

/*
 * Supplies the arguments Bundle that FragmentWrapper.getArguments returns, with no dependency
 * beyond the wrapper.
 */
package com.evtetec.dependencyinjection;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentArgumentsFactory<T extends Fragment> implements Factory<Bundle> {
  private final FragmentWrapper<T> module;

  public FragmentArgumentsFactory(FragmentWrapper<T> module) {
    this.module = module;
  }

  @Override
  public Bundle get() {
    return provideArguments(module);
  }

  public static <T extends Fragment> Bundle provideArguments(FragmentWrapper<T> instance) {
    // If getArguments returns null, get() throws NullPointerException instead of supplying a null
    // Bundle, so consumers can read it without a null check.
    return Preconditions.checkNotNullFromProvides(instance.getArguments());
  }

  public static <T extends Fragment> FragmentArgumentsFactory<T> create(FragmentWrapper<T> module) {
    return new FragmentArgumentsFactory<T>(module);
  }
}

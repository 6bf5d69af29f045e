/*
 * Yields the FragmentManager that ComponentFeedFragmentModule.provideChildFragmentManager derives
 * from the ComponentFeedFragment, and rejects a null result.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import androidx.fragment.app.FragmentManager;

import com.evtetec.componentfeed.ComponentFeedFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentManagerFactory implements Factory<FragmentManager> {
  private final ComponentFeedFragmentModule module;

  private final Provider<ComponentFeedFragment> presenterProvider;

  public FragmentManagerFactory(ComponentFeedFragmentModule module,
      Provider<ComponentFeedFragment> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static FragmentManagerFactory create(ComponentFeedFragmentModule module,
      Provider<ComponentFeedFragment> presenterProvider) {
    return new FragmentManagerFactory(module, presenterProvider);
  }

  public static FragmentManager provideFragmentManager(ComponentFeedFragmentModule instance,
      ComponentFeedFragment presenter) {
    // The fragment is passed in rather than held, so the manager comes from whichever fragment the
    // provider returned. A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChildFragmentManager(presenter));
  }

  @Override
  public FragmentManager get() {
    // Resolved on each get; nothing is cached.
    return provideFragmentManager(module, presenterProvider.get());
  }
}

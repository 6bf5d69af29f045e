/*
 * Supplies a String-keyed PredicateFragmentScope by passing the FragmentManager from
 * fragmentManagerProvider to HostActivityModule.provideChildViewModelProvider.
 * HostActivityNavigatorFactory takes this scope type as its viewModel input.
 */
package com.evtetec.settings.injection.hostactivity;

import androidx.fragment.app.FragmentManager;

import com.evtetec.mvi.viewmodel.PredicateFragmentScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelStringFactory implements Factory<PredicateFragmentScope<String>> {
  private final HostActivityModule module;

  /**
   * It is resolved in get, not in the constructor, so each get works with the FragmentManager the
   * provider returns at that time.
   */
  private final Provider<FragmentManager> fragmentManagerProvider;

  public ViewModelStringFactory(HostActivityModule module,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static ViewModelStringFactory create(HostActivityModule module,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new ViewModelStringFactory(module, fragmentManagerProvider);
  }

  public static PredicateFragmentScope<String> provideStringViewModel(HostActivityModule instance,
      FragmentManager fragmentManager) {
    // A null scope from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChildViewModelProvider(fragmentManager));
  }

  @Override
  public PredicateFragmentScope<String> get() {
    return provideStringViewModel(module, fragmentManagerProvider.get());
  }
}

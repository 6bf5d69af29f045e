/*
 * Dagger factory that builds the FilterDatePickerFactory by passing a StringHelper and a
 * FragmentManager to FilterMenuViewModule.createDatePickerDialogFragmentHelper. The static
 * provideFilterMenuView does that call and throws a NullPointerException if the helper is null.
 * FilterMenuControllerFactory takes a provider of this helper type.
 */
package com.evtetec.filterMenu.injection;

import androidx.fragment.app.FragmentManager;

import com.evtetec.filterMenu.view.FilterDatePickerFactory;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterMenuViewFactory implements Factory<FilterDatePickerFactory> {
  private final FilterMenuViewModule module;

  private final Provider<StringHelper> stringHelperProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  public FilterMenuViewFactory(FilterMenuViewModule module, Provider<StringHelper> stringHelperProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.module = module;
    this.stringHelperProvider = stringHelperProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static FilterMenuViewFactory create(FilterMenuViewModule module,
      Provider<StringHelper> stringHelperProvider, Provider<FragmentManager> fragmentManagerProvider) {
    return new FilterMenuViewFactory(module, stringHelperProvider, fragmentManagerProvider);
  }

  public static FilterDatePickerFactory provideFilterMenuView(FilterMenuViewModule module,
      StringHelper stringHelper, FragmentManager fragmentManager) {
    return Preconditions.checkNotNullFromProvides(module.createDatePickerDialogFragmentHelper(stringHelper, fragmentManager));
  }

  @Override
  public FilterDatePickerFactory get() {
    // StringHelper is resolved before FragmentManager because Java evaluates arguments left to
    // right; both are requested afresh on every call, and nothing is cached here.
    return provideFilterMenuView(module, stringHelperProvider.get(), fragmentManagerProvider.get());
  }
}

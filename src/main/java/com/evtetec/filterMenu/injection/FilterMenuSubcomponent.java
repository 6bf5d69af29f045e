package com.evtetec.filterMenu.injection;

import com.evtetec.filterMenu.FilterMenuFragment;

import dagger.android.AndroidInjector;

/**
 * Injects one FilterMenuFragment; Builder creates the injector for a given fragment.
 */
public interface FilterMenuSubcomponent extends AndroidInjector<FilterMenuFragment> {
  interface Builder extends AndroidInjector.Factory<FilterMenuFragment> {
  }
}

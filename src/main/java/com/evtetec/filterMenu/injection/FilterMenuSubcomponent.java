package com.evtetec.filterMenu.injection;

import com.evtetec.filterMenu.FilterMenuFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects one FilterMenuFragment; Builder creates the injector for a given fragment. Bound in the injector of the
 * feed that opens the menu (its courier and tracker come from the feed's dependencies, ComponentFeedMenuModule).
 */
@Subcomponent(modules = FilterMenuComponentModule.class)
public interface FilterMenuSubcomponent extends AndroidInjector<FilterMenuFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<FilterMenuFragment> {
  }
}

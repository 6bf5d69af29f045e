package com.evtetec.sortMenu.injection;

import com.evtetec.sortMenu.SortMenuFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector of the sort menu a feed opens, bound in the feed's injector (its courier and tracker come
 * from the feed's dependencies, ComponentFeedMenuModule).
 */
@Subcomponent(modules = SortMenuModule.class)
public interface SortMenuSubcomponent extends AndroidInjector<SortMenuFragment> {

    /**
     * Creates an injector for one given SortMenuFragment instance.
     */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SortMenuFragment> {
    }
}

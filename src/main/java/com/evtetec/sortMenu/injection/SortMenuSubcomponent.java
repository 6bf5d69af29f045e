package com.evtetec.sortMenu.injection;

import com.evtetec.sortMenu.SortMenuFragment;

import dagger.android.AndroidInjector;

public interface SortMenuSubcomponent extends AndroidInjector<SortMenuFragment> {

    /**
     * Creates an injector for one given SortMenuFragment instance.
     */
    interface Builder extends AndroidInjector.Factory<SortMenuFragment> {
    }
}

package com.evtetec.abcnews.home.listen;

import dagger.android.AndroidInjector;

/**
 * Injects a ListenFragment. The Builder creates the injector from that fragment instance.
 */
public interface ListenFragmentSubcomponent extends AndroidInjector<ListenFragment> {
  interface Builder extends AndroidInjector.Factory<ListenFragment> {}
}

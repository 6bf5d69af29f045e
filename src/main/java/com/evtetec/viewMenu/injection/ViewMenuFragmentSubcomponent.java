/*
 * Declares the injector for ViewMenuFragment, with a nested Builder that serves as its
 * AndroidInjector.Factory.
 */
package com.evtetec.viewMenu.injection;

import com.evtetec.viewMenu.ViewMenuFragment;

import dagger.android.AndroidInjector;

public interface ViewMenuFragmentSubcomponent extends AndroidInjector<ViewMenuFragment> {

  interface Builder extends AndroidInjector.Factory<ViewMenuFragment> {}
}

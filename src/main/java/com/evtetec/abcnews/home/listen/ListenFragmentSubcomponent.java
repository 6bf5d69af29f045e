package com.evtetec.abcnews.home.listen;

import com.evtetec.abcnews.layout.injection.theme.DefaultLayoutThemeFactory;
import com.evtetec.cuento.entity.layout.injection.LayoutComponentProvider;
import com.evtetec.dependencyinjection.MviScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects a ListenFragment. The Builder creates the injector from that fragment instance; the
 * page's dependencies (ListenModule) and the layout theme give its LayoutComponent.
 */
@MviScope
@Subcomponent(modules = {
    ListenModule.class,
    DefaultLayoutThemeFactory.class,
    LayoutComponentProvider.class
})
public interface ListenFragmentSubcomponent extends AndroidInjector<ListenFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ListenFragment> {}
}

package com.evtetec.abcnews.home.watch;

import com.evtetec.abcnews.layout.injection.theme.DefaultLayoutThemeFactory;
import com.evtetec.cuento.entity.layout.injection.LayoutComponentProvider;
import com.evtetec.dependencyinjection.MviScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The injector for WatchFragment, with members supplied through AndroidInjector: the page's
 * dependencies (WatchModule), the layout theme and, from them, the page's LayoutComponent.
 */
@MviScope
@Subcomponent(modules = {
    WatchModule.class,
    DefaultLayoutThemeFactory.class,
    LayoutComponentProvider.class
})
public interface WatchSubcomponent extends AndroidInjector<WatchFragment> {

    /**
     * Creates one injector per WatchFragment instance.
     */
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<WatchFragment> {}
}

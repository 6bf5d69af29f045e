package com.evtetec.abcnews.home.feed;

import com.evtetec.abcnews.layout.injection.theme.DefaultLayoutThemeFactory;
import com.evtetec.cuento.entity.layout.LayoutFragment;
import com.evtetec.cuento.entity.layout.injection.LayoutComponentProvider;
import com.evtetec.dependencyinjection.MviScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector that fills in the dependencies of one LayoutFragment instance: the home feed layout's
 * dependencies (HomeFeedLayoutModule), the layout theme and, from them, its LayoutComponent.
 */
@MviScope
@Subcomponent(modules = {
    HomeFeedLayoutModule.class,
    DefaultLayoutThemeFactory.class,
    LayoutComponentProvider.class
})
public interface FeedSubcomponent extends AndroidInjector<LayoutFragment> {

    /**
     * Creates the injector for a given LayoutFragment.
     */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<LayoutFragment> {
    }
}

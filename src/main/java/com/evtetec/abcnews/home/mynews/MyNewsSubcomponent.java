package com.evtetec.abcnews.home.mynews;

import com.evtetec.abcnews.layout.injection.theme.DefaultLayoutThemeFactory;
import com.evtetec.cuento.entity.layout.injection.LayoutComponentProvider;
import com.evtetec.dependencyinjection.MviScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The injector for MyNewsFragment, with members supplied through AndroidInjector: the page's
 * dependencies (MyNewsModule), the layout theme and, from them, the page's LayoutComponent.
 */
@MviScope
@Subcomponent(modules = {
    MyNewsModule.class,
    DefaultLayoutThemeFactory.class,
    LayoutComponentProvider.class
})
public interface MyNewsSubcomponent extends AndroidInjector<MyNewsFragment> {

    /**
     * Creates one injector per MyNewsFragment instance.
     */
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<MyNewsFragment> {}
}

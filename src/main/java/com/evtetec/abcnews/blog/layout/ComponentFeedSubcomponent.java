/*
 * Declares the Dagger subcomponent that injects a ComponentFeedFragment under ComponentFeedScope.
 * It combines modules from this package with shared component-feed, theme, visibility, optionals
 * and menu modules.
 */
package com.evtetec.abcnews.blog.layout;

import com.evtetec.abcnews.application.componentfeed.injection.ComponentComposeModule;
import com.evtetec.abcnews.application.componentfeed.injection.ComponentFeedOptionalsModule;
import com.evtetec.abcnews.application.componentfeed.injection.ComponentFeedScope;
import com.evtetec.abcnews.application.componentfeed.injection.ComponentFeedThemeModule;
import com.evtetec.abcnews.application.componentfeed.injection.VisibilityEventsInjectionModule;
import com.evtetec.abcnews.application.componentfeed.injection.theme.ComponentFeedThemeProvider;
import com.evtetec.abcnews.application.injection.theme.CuentoThemeProvider;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.componentfeed.injection.ComponentFeedComponentProvider;
import com.evtetec.componentfeed.injection.ComponentFeedMenuModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Bindings scoped with ComponentFeedScope live as long as one instance of this subcomponent, which
 * the Factory creates for each fragment it injects. BlogLayoutComponentFeedDependenciesModule,
 * ComponentUpdatesModule and ComponentFeedConfigFactory come from this package.
 */
@ComponentFeedScope
@Subcomponent(modules = {
    BlogLayoutComponentFeedDependenciesModule.class,
    ComponentUpdatesModule.class,
    ComponentFeedConfigFactory.class,
    VisibilityEventsInjectionModule.class,
    ComponentFeedComponentProvider.class,
    ComponentComposeModule.class,
    ComponentFeedThemeProvider.class,
    ComponentFeedThemeModule.class,
    CuentoThemeProvider.class,
    ComponentFeedOptionalsModule.class,
    ComponentFeedMenuModule.class
})
public interface ComponentFeedSubcomponent extends AndroidInjector<ComponentFeedFragment> {
    // Dagger implements this factory. Its create takes the fragment and binds it as an instance,
    // which puts ComponentFeedFragment into this subcomponent's graph.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ComponentFeedFragment> {
    }
}

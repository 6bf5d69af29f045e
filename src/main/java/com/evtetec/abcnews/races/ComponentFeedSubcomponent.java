/*
 * Declares the Dagger subcomponent that injects a ComponentFeedFragment. It combines
 * FollowRacesModule with the shared component feed modules for updates, configuration, views,
 * visibility events, card filters, ads, navigation, Compose and theming. Bindings marked
 * ComponentFeedScope are shared within one subcomponent instance, and each instance comes from its
 * factory. Dagger checks the listed modules together when the graph is built, so a needed binding
 * that none of them supplies is a compile error rather than a runtime failure.
 */
package com.evtetec.abcnews.races;

import com.evtetec.abcnews.application.componentfeed.injection.AdRepositoryModule;
import com.evtetec.abcnews.application.componentfeed.injection.ComponentFeedScope;
import com.evtetec.abcnews.application.componentfeed.injection.CardFilterInjectionModule;
import com.evtetec.abcnews.application.componentfeed.injection.ComponentComposeModule;
import com.evtetec.abcnews.application.componentfeed.injection.ComponentConfigurationModule;
import com.evtetec.abcnews.application.componentfeed.injection.ComponentFeedOptionalsModule;
import com.evtetec.abcnews.application.componentfeed.injection.ComponentFeedViewModule;
import com.evtetec.abcnews.application.componentfeed.injection.ComponentUpdatesModule;
import com.evtetec.abcnews.application.componentfeed.injection.NavigationModule;
import com.evtetec.abcnews.application.componentfeed.injection.VisibilityEventsInjectionModule;
import com.evtetec.abcnews.application.componentfeed.injection.theme.ComponentFeedThemeProvider;
import com.evtetec.abcnews.application.injection.theme.CuentoThemeProvider;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.componentfeed.injection.ComponentFeedComponentProvider;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector that allows Dagger to inject the ComponentFeedFragment
 *
 * */
@ComponentFeedScope
@Subcomponent(modules = {
    FollowRacesModule.class,
    ComponentFeedComponentProvider.class,
    ComponentUpdatesModule.class,
    ComponentConfigurationModule.class,
    ComponentFeedViewModule.class,
    VisibilityEventsInjectionModule.class,
    CardFilterInjectionModule.class,
    AdRepositoryModule.class,
    NavigationModule.class,
    ComponentComposeModule.class,
    ComponentFeedThemeProvider.class,
    CuentoThemeProvider.class,
    ComponentFeedOptionalsModule.class
})
public interface ComponentFeedSubcomponent extends AndroidInjector<ComponentFeedFragment> {

    // AndroidInjector.Factory's create takes the fragment instance and binds it in a new
    // subcomponent, so each fragment gets its own graph; FollowRacesActivitySubcomponent registers
    // this factory under ComponentFeedFragment's class.
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<ComponentFeedFragment> {}
}

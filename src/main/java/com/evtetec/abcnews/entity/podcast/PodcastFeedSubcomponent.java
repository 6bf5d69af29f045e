/*
 * Declares the per-fragment injector for ComponentFeedFragment on the podcast page, as a child of
 * PodcastActivitySubcomponent. That parent binds the Builder under the ComponentFeedFragment class
 * key, so the activity's DispatchingAndroidInjector routes feed fragments here. Each injection
 * creates a new subcomponent, so @ComponentFeedScope bindings are kept once per fragment, and the
 * parent's bindings remain visible inside it. Of its fifteen modules, it differs from
 * ShowFeedSubcomponent only in having PodcastCardFactory where that one has
 * ComponentFeedViewModule.
 */
package com.evtetec.abcnews.entity.podcast;

import com.evtetec.abcnews.application.componentfeed.injection.AdRepositoryModule;
import com.evtetec.abcnews.application.componentfeed.injection.CardFilterInjectionModule;
import com.evtetec.abcnews.application.componentfeed.injection.CommonComposeTopLevelListFactoryModule;
import com.evtetec.abcnews.application.componentfeed.injection.ComponentComposeModule;
import com.evtetec.abcnews.application.componentfeed.injection.ComponentConfigurationModule;
import com.evtetec.abcnews.application.componentfeed.injection.ComponentFeedOptionalsModule;
import com.evtetec.abcnews.application.componentfeed.injection.ComponentFeedScope;
import com.evtetec.abcnews.application.componentfeed.injection.ComponentFeedThemeModule;
import com.evtetec.abcnews.application.componentfeed.injection.NavigationModule;
import com.evtetec.abcnews.application.componentfeed.injection.VisibilityEventsInjectionModule;
import com.evtetec.abcnews.application.componentfeed.injection.WeatherFeedComponentFeedDependenciesModule;
import com.evtetec.abcnews.application.componentfeed.injection.theme.ComponentFeedThemeProvider;
import com.evtetec.abcnews.application.injection.theme.CuentoThemeProvider;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.componentfeed.injection.ComponentFeedComponentProvider;
import com.evtetec.componentfeed.injection.ComponentFeedMenuModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for ComponentFeedFragment: the feed of one section of the podcast page, with the
 * podcast's feed configuration (PodcastCardFactory) and the page's courier
 * (PodcastEntityModule.provideTelemetryCourier). Builder is its AndroidInjector.Factory and adds
 * no bindings.
 */
@ComponentFeedScope
@Subcomponent(modules = {
    WeatherFeedComponentFeedDependenciesModule.class,
    PodcastCardFactory.class,
    CommonComposeTopLevelListFactoryModule.class,
    ComponentFeedComponentProvider.class,
    ComponentConfigurationModule.class,
    VisibilityEventsInjectionModule.class,
    CardFilterInjectionModule.class,
    AdRepositoryModule.class,
    NavigationModule.class,
    ComponentComposeModule.class,
    ComponentFeedThemeProvider.class,
    ComponentFeedThemeModule.class,
    CuentoThemeProvider.class,
    ComponentFeedOptionalsModule.class,
    ComponentFeedMenuModule.class
})
public interface PodcastFeedSubcomponent extends AndroidInjector<ComponentFeedFragment> {
  // Dagger generates the implementation. The create(fragment) it inherits from
  // AndroidInjector.Factory binds that fragment instance into the new subcomponent, so its modules
  // can ask for the ComponentFeedFragment itself.
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ComponentFeedFragment> {
  }
}

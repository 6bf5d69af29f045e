package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.application.componentfeed.injection.theme.ComponentFeedThemeProvider;
import com.evtetec.abcnews.application.injection.theme.CuentoThemeProvider;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.componentfeed.injection.ComponentFeedComponentProvider;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Same shape as ComponentFeedFragmentSubcomponent: an AndroidInjector for ComponentFeedFragment,
 * here for the feed of one section of home's Weather tab (WeatherFeedComponentFeedDependenciesModule),
 * with its courier under the page's (TelemetryCourierModule).
 */
@ComponentFeedScope
@Subcomponent(modules = {
    WeatherFeedComponentFeedDependenciesModule.class,
    TelemetryCourierModule.class,
    CommonComposeTopLevelListFactoryModule.class,
    ComponentFeedComponentProvider.class,
    ComponentConfigurationModule.class,
    ComponentFeedViewModule.class,
    VisibilityEventsInjectionModule.class,
    CardFilterInjectionModule.class,
    AdRepositoryModule.class,
    NavigationModule.class,
    ComponentComposeModule.class,
    ComponentFeedThemeProvider.class,
    ComponentFeedThemeModule.class,
    CuentoThemeProvider.class,
    ComponentFeedOptionalsModule.class
})
public interface ComponentFeedSubcomponent2 extends AndroidInjector<ComponentFeedFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ComponentFeedFragment> {}
}

package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.application.componentfeed.injection.player.PlayerViewModelModule;
import com.evtetec.abcnews.application.componentfeed.injection.theme.ComponentFeedThemeProvider;
import com.evtetec.abcnews.application.injection.theme.CuentoThemeProvider;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.componentfeed.injection.ComponentFeedComponentProvider;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Members-injector for ComponentFeedFragment. Builder creates one injector per fragment instance:
 * the feed of one section of home's Watch tab (WatchFeedComponentFeedDependenciesModule), with the
 * compose feed's scroll state and video focus (CommonComposeComponentFeedDependenciesModule), its
 * cards' inline players (PlayerViewModelModule), their autoplay settings and volume keys
 * (ComponentFeedRepositoryModule3) and its
 * courier under the page's (TelemetryCourierModule).
 */
@ComponentFeedScope
@Subcomponent(modules = {
    WatchFeedComponentFeedDependenciesModule.class,
    CommonComposeComponentFeedDependenciesModule.class,
    PlayerViewModelModule.class,
    TelemetryCourierModule.class,
    CommonComposeTopLevelListFactoryModule.class,
    ComponentFeedComponentProvider.class,
    ComponentConfigurationModule.class,
    ComponentFeedViewModule.class,
    ComponentFeedRepositoryModule3.class,
    CardFilterInjectionModule.class,
    AdRepositoryModule.class,
    NavigationModule.class,
    ComponentComposeModule.class,
    ComponentFeedThemeProvider.class,
    ComponentFeedThemeModule.class,
    CuentoThemeProvider.class,
    ComponentFeedOptionalsModule.class
})
public interface ComponentFeedSubcomponent3 extends AndroidInjector<ComponentFeedFragment> {
  @Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<ComponentFeedFragment> {
  }
}

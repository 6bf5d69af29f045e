/*
 * Dagger subcomponent that injects a ComponentFeedFragment. Its factory takes the fragment
 * instance and builds a graph from the listed modules, in which ComponentFeedScope bindings exist
 * once per injected fragment. The nested RepositoryModule decides which data the feed shows: it
 * hands out the ServiceSubcomponent's browse landing feed repository as the
 * ComponentDataRepository, and the other modules supply the feed's remaining bindings.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.application.componentfeed.injection.theme.ComponentFeedThemeProvider;
import com.evtetec.abcnews.application.injection.theme.CuentoThemeProvider;
import com.evtetec.activity.home.injection.HomeSubjectModule;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.componentfeed.injection.ComponentFeedComponentProvider;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.componentfeed.viewmodel.repository.ComponentDataRepository;

import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Per-fragment injector for the ComponentFeedFragment of the explore tab's BrowseLayout: the home
 * feed's modules (as FeedSubcomponent), with the browse landing feed's data.
 */
@ComponentFeedScope
@Subcomponent(modules = {
    HomeFeedComponentFeedDependenciesModule.class,
    BrowseFeedSubcomponent.RepositoryModule.class,
    HomeSubjectModule.class,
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
public interface BrowseFeedSubcomponent extends AndroidInjector<ComponentFeedFragment> {
    // Dagger generates this factory; each create call builds a new subcomponent with the fragment
    // bound as an instance.
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<ComponentFeedFragment> {}

    /** The feed's data: the browse landing's card feed (BrowseLandingLayoutRepository's section). */
    @Module
    abstract class RepositoryModule {
        /**
         * The provider is unscoped, so every request calls browseLandingFeedRepository() again and
         * gets whatever instance that method returns; ServiceSubcomponent must be bound in a
         * parent graph.
         */
        @Provides
        static ComponentDataRepository provideRepository(ServiceSubcomponent serviceSubcomponent) {
            return serviceSubcomponent.browseLandingFeedRepository();
        }
    }
}

package com.evtetec.abcnews.races;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.EventsComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent;
import com.evtetec.componentfeed.ComponentFeedDependencies;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.componentfeed.ComponentConfigurationContextDependencies;
import com.evtetec.componentfeed.actionProcessor.ComponentActionHandler;
import com.evtetec.componentfeed.routing.internal.navigation.DestinationNavigator;
import com.evtetec.componentfeed.view.ComponentFeedConfiguration;
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber;
import com.evtetec.component.personalization.repository.AdSlotAvailability;
import com.evtetec.component.personalization.repository.ContentFetchPredicate;
import com.evtetec.courier.EventChainNode;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.navigation.DeepLinkBuilder;
import com.solrotix.model.toolbar.ShareApplicationData;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Assembles ComponentFeedDependencies2 from twenty provided inputs via
 * FollowRacesModule.createComponentFeed. The componentConfig, actionProcessors and courier inputs
 * have the types that RacesConfigFactory, RacesActionProcessorsFactory and RacesCourierFactory
 * produce.
 */
public final class RacesComponentFeedFactory implements Factory<ComponentFeedDependencies> {
    private final FollowRacesModule module;
    private final Provider<Application> application;
    private final Provider<AppCompatActivity> activity;
    private final Provider<ComponentFeedFragment> componentFeedProvider;
    private final Provider<AppSubcomponent> injectionProvider;
    private final Provider<ServiceSubcomponent> configProvider;
    private final Provider<ActivitySubcomponent> settingsProvider;
    private final Provider<PersonalizationComponent> personalizationRepositoryProvider;
    private final Provider<ShareApplicationData> toolbarProvider;
    private final Provider<DeepLinkRouter> deepLinkProvider;
    private final Provider<ComponentUpdateSubscriber> updatesProvider;
    private final Provider<EventsComponent> eventsProvider;
    private final Provider<DeepLinkBuilder> navigatorProvider;
    private final Provider<ComponentFeedConfiguration> viewProvider;
    private final Provider<ContentFetchPredicate> personalizationStoreProvider;
    private final Provider<DestinationNavigator.Builder> routerProvider;
    private final Provider<ComponentConfigurationContextDependencies> actionsProvider;
    private final Provider<AdSlotAvailability> preferencesProvider;
    private final Provider<EventChainNode> courierProvider;
    private final Provider<ComponentFeedDependencies.ComposeViewDependencies> componentConfigProvider;
    private final Provider<List<ComponentActionHandler<?>>> actionProcessorsProvider;

    /**
     * When rewiring, go by each provider's type, not its name: navigatorProvider holds a
     * DeepLinkBuilder, preferencesProvider an AdSlotAvailability, settingsProvider an
     * ActivitySubcomponent and viewProvider a ComponentFeedConfiguration.
     */
    public RacesComponentFeedFactory(
            FollowRacesModule module,
            Provider<Application> application,
            Provider<AppCompatActivity> activity,
            Provider<ComponentFeedFragment> componentFeedProvider,
            Provider<AppSubcomponent> injectionProvider,
            Provider<ServiceSubcomponent> configProvider,
            Provider<ActivitySubcomponent> settingsProvider,
            Provider<PersonalizationComponent> personalizationRepositoryProvider,
            Provider<ShareApplicationData> toolbarProvider,
            Provider<DeepLinkRouter> deepLinkProvider,
            Provider<ComponentUpdateSubscriber> updatesProvider,
            Provider<EventsComponent> eventsProvider,
            Provider<DeepLinkBuilder> navigatorProvider,
            Provider<ComponentFeedConfiguration> viewProvider,
            Provider<ContentFetchPredicate> personalizationStoreProvider,
            Provider<DestinationNavigator.Builder> routerProvider,
            Provider<ComponentConfigurationContextDependencies> actionsProvider,
            Provider<AdSlotAvailability> preferencesProvider,
            Provider<EventChainNode> courierProvider,
            Provider<ComponentFeedDependencies.ComposeViewDependencies> componentConfigProvider,
            Provider<List<ComponentActionHandler<?>>> actionProcessorsProvider) {
        this.module = module;
        this.application = application;
        this.activity = activity;
        this.componentFeedProvider = componentFeedProvider;
        this.injectionProvider = injectionProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.personalizationRepositoryProvider = personalizationRepositoryProvider;
        this.toolbarProvider = toolbarProvider;
        this.deepLinkProvider = deepLinkProvider;
        this.updatesProvider = updatesProvider;
        this.eventsProvider = eventsProvider;
        this.navigatorProvider = navigatorProvider;
        this.viewProvider = viewProvider;
        this.personalizationStoreProvider = personalizationStoreProvider;
        this.routerProvider = routerProvider;
        this.actionsProvider = actionsProvider;
        this.preferencesProvider = preferencesProvider;
        this.courierProvider = courierProvider;
        this.componentConfigProvider = componentConfigProvider;
        this.actionProcessorsProvider = actionProcessorsProvider;
    }

    /**
     * The parameter personalizationRepoProvider is stored as personalizationRepositoryProvider.
     * Argument order must match the constructor's exactly.
     */
    public static RacesComponentFeedFactory create(FollowRacesModule module,
                                                   Provider<Application> application,
                                                   Provider<AppCompatActivity> activity,
                                                   Provider<ComponentFeedFragment> componentFeedProvider,
                                                   Provider<AppSubcomponent> injectionProvider,
                                                   Provider<ServiceSubcomponent> configProvider,
                                                   Provider<ActivitySubcomponent> settingsProvider,
                                                   Provider<PersonalizationComponent> personalizationRepoProvider,
                                                   Provider<ShareApplicationData> toolbarProvider,
                                                   Provider<DeepLinkRouter> deepLinkProvider,
                                                   Provider<ComponentUpdateSubscriber> updatesProvider,
                                                   Provider<EventsComponent> eventsProvider,
                                                   Provider<DeepLinkBuilder> navigatorProvider,
                                                   Provider<ComponentFeedConfiguration> viewProvider,
                                                   Provider<ContentFetchPredicate> personalizationStoreProvider,
                                                   Provider<DestinationNavigator.Builder> routerProvider,
                                                   Provider<ComponentConfigurationContextDependencies> actionsProvider,
                                                   Provider<AdSlotAvailability> preferencesProvider,
                                                   Provider<EventChainNode> courierProvider,
                                                   Provider<ComponentFeedDependencies.ComposeViewDependencies> componentConfigProvider,
                                                   Provider<List<ComponentActionHandler<?>>> actionProcessorsProvider) {
        return new RacesComponentFeedFactory(module, application, activity,
                componentFeedProvider, injectionProvider, configProvider,
                settingsProvider, personalizationRepoProvider, toolbarProvider, deepLinkProvider,
                updatesProvider, eventsProvider,
                navigatorProvider, viewProvider, personalizationStoreProvider,
                routerProvider, actionsProvider, preferencesProvider, courierProvider,
                componentConfigProvider, actionProcessorsProvider);
    }

    /**
     * Argument order must follow createComponentFeed's signature. The several component-typed
     * inputs (AppSubcomponent, ServiceSubcomponent, ActivitySubcomponent, EventsComponent) all
     * differ in type, so swapping them fails to compile. A null result throws
     * NullPointerException.
     */
    public static ComponentFeedDependencies provideComponentFeed(FollowRacesModule module,
                                                  Application application,
                                                  AppCompatActivity activity,
                                                  ComponentFeedFragment componentFeed,
                                                  AppSubcomponent injection,
                                                  ServiceSubcomponent configuration,
                                                  ActivitySubcomponent settings,
                                                  PersonalizationComponent personalizationRepository,
                                                  ShareApplicationData toolbar,
                                                  DeepLinkRouter deepLink,
                                                  ComponentUpdateSubscriber updates,
                                                  EventsComponent events,
                                                  DeepLinkBuilder navigator,
                                                  ComponentFeedConfiguration view,
                                                  ContentFetchPredicate personalizationStore,
                                                  DestinationNavigator.Builder router,
                                                  ComponentConfigurationContextDependencies actions,
                                                  AdSlotAvailability preferences,
                                                  EventChainNode courier,
                                                  ComponentFeedDependencies.ComposeViewDependencies componentConfig,
                                                  List<ComponentActionHandler<?>> actionProcessors) {
        return Preconditions.checkNotNullFromProvides(module.createComponentFeed(application, activity, componentFeed, injection,
                configuration, settings, personalizationRepository,
                toolbar, deepLink, updates, events, navigator,
                view, personalizationStore, router, actions, preferences, courier,
                componentConfig, actionProcessors));
    }

    @Override
    public ComponentFeedDependencies get() {
        // Every call resolves all twenty providers in order, so any one that throws stops the
        // build. Each provider's get() runs again; whether that yields a fresh object depends on
        // its binding, since nothing here caches results.
        return provideComponentFeed(module, application.get(), activity.get(),
                componentFeedProvider.get(), injectionProvider.get(),
                configProvider.get(), settingsProvider.get(), personalizationRepositoryProvider.get(),
                toolbarProvider.get(), deepLinkProvider.get(), updatesProvider.get(),
                eventsProvider.get(), navigatorProvider.get(), viewProvider.get(),
                personalizationStoreProvider.get(), routerProvider.get(), actionsProvider.get(),
                preferencesProvider.get(), courierProvider.get(),
                componentConfigProvider.get(), actionProcessorsProvider.get());
    }
}

/*
 * Produces the races feed's ComponentFeedDependencies for Dagger by gathering twenty inputs and
 * handing them, with no logic of its own, to FollowRacesModule.createComponentFeed. The
 * constructor and create only capture the module and the twenty providers, so building this
 * factory resolves nothing. Each get call fetches every provider in argument order and forwards
 * the values to the static provideComponentFeed, which makes the module call and rejects a null
 * result. The static method can also be called directly with values already in hand, bypassing the
 * providers entirely.
 */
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
 * As a dagger.internal.Factory, its get is called whenever a component needs
 * ComponentFeedDependencies from the binding this factory serves.
 */
public final class RacesComponentFeedFactory implements Factory<ComponentFeedDependencies> {
    /**
     * The one FollowRacesModule instance used on every get; it is the receiver of
     * createComponentFeed, not one of its arguments, and is never fetched from a provider.
     */
    private final FollowRacesModule module;
    /**
     * Every Provider field is asked again on each get; whether that returns a fresh object or a
     * shared one depends on the scope of its binding, which this factory does not control.
     */
    private final Provider<Application> application;
    /**
     * AppCompatActivity here, not FollowRacesActivity; FollowRacesActivitySubcomponent's
     * ActivityModule binds this type to the activity.
     */
    private final Provider<AppCompatActivity> activity;
    /**
     * Requires a ComponentFeedFragment binding; inside ComponentFeedSubcomponent, that binding is
     * the fragment instance passed to its factory.
     */
    private final Provider<ComponentFeedFragment> componentFeedProvider;
    /**
     * Holds an AppSubcomponent, the same type PerformanceMembersInjector passes to
     * injectTelemetry, whatever the telemetry name suggests.
     */
    private final Provider<AppSubcomponent> telemetrySubcomponentProvider;
    /**
     * ServiceSubcomponent, ActivitySubcomponent and PersonalizationComponent are whole component
     * objects, forwarded unchanged to the module.
     */
    private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;
    private final Provider<ActivitySubcomponent> fragmentFactorySubcomponentProvider;
    private final Provider<PersonalizationComponent> personalizationSubcomponentProvider;
    private final Provider<ShareApplicationData> shareApplicationDataProvider;
    private final Provider<DeepLinkRouter> deepLinkProvider;
    /**
     * Supplies a ComponentUpdateSubscriber; the name says updates but the type is a subscriber,
     * and the module receives it as is.
     */
    private final Provider<ComponentUpdateSubscriber> updatesProvider;
    private final Provider<EventsComponent> eventsProvider;
    private final Provider<DeepLinkBuilder> contentUriFactoryProvider;
    private final Provider<ComponentFeedConfiguration> componentFeedConfigurationProvider;
    /**
     * ContentFetchPredicate and the AdSlotAvailability three fields down both come from the
     * personalization repository package, yet this factory applies neither; both are only passed
     * on.
     */
    private final Provider<ContentFetchPredicate> fetchContentPredicateProvider;
    /**
     * Hands over a DestinationNavigator.Builder, not a finished navigator; this factory never
     * builds it and forwards the builder unchanged.
     */
    private final Provider<DestinationNavigator.Builder> internalDestinationBuilderProvider;
    /**
     * ComponentConfigurationContextDependencies sits between the navigator builder and the ad-slot
     * value in every argument list and is forwarded as is.
     */
    private final Provider<ComponentConfigurationContextDependencies> componentConfigurationContextDependenciesProvider;
    private final Provider<AdSlotAvailability> adSlotFilterPredicateProvider;
    /**
     * EventChainNode is the type RacesCourierFactory produces; here it is only forwarded.
     */
    private final Provider<EventChainNode> courierProvider;
    /**
     * Typed ComponentFeedDependencies.ComposeViewDependencies, a type nested in the class of this
     * factory's own output.
     */
    private final Provider<ComponentFeedDependencies.ComposeViewDependencies> composeViewDependenciesProvider;
    /**
     * The handler list is forwarded whole, neither merged nor filtered;
     * RacesActionProcessorsFactory produces a binding of this exact list type.
     */
    private final Provider<List<ComponentActionHandler<?>>> componentActionHandlersProvider;

    /**
     * When rewiring, go by each provider's type, not its name: contentUriFactoryProvider holds a
     * DeepLinkBuilder, adSlotFilterPredicateProvider an AdSlotAvailability and
     * fragmentFactorySubcomponentProvider an ActivitySubcomponent.
     */
    public RacesComponentFeedFactory(
            FollowRacesModule module,
            Provider<Application> application,
            Provider<AppCompatActivity> activity,
            Provider<ComponentFeedFragment> componentFeedProvider,
            Provider<AppSubcomponent> telemetrySubcomponentProvider,
            Provider<ServiceSubcomponent> serviceSubcomponentProvider,
            Provider<ActivitySubcomponent> fragmentFactorySubcomponentProvider,
            Provider<PersonalizationComponent> personalizationSubcomponentProvider,
            Provider<ShareApplicationData> shareApplicationDataProvider,
            Provider<DeepLinkRouter> deepLinkProvider,
            Provider<ComponentUpdateSubscriber> updatesProvider,
            Provider<EventsComponent> eventsProvider,
            Provider<DeepLinkBuilder> contentUriFactoryProvider,
            Provider<ComponentFeedConfiguration> componentFeedConfigurationProvider,
            Provider<ContentFetchPredicate> fetchContentPredicateProvider,
            Provider<DestinationNavigator.Builder> internalDestinationBuilderProvider,
            Provider<ComponentConfigurationContextDependencies> componentConfigurationContextDependenciesProvider,
            Provider<AdSlotAvailability> adSlotFilterPredicateProvider,
            Provider<EventChainNode> courierProvider,
            Provider<ComponentFeedDependencies.ComposeViewDependencies> composeViewDependenciesProvider,
            Provider<List<ComponentActionHandler<?>>> componentActionHandlersProvider) {
        // Assignment only: no provider is called here, so constructing the factory cannot trigger
        // creation of any dependency or fail on a missing value.
        this.module = module;
        this.application = application;
        this.activity = activity;
        this.componentFeedProvider = componentFeedProvider;
        this.telemetrySubcomponentProvider = telemetrySubcomponentProvider;
        this.serviceSubcomponentProvider = serviceSubcomponentProvider;
        this.fragmentFactorySubcomponentProvider = fragmentFactorySubcomponentProvider;
        this.personalizationSubcomponentProvider = personalizationSubcomponentProvider;
        this.shareApplicationDataProvider = shareApplicationDataProvider;
        this.deepLinkProvider = deepLinkProvider;
        this.updatesProvider = updatesProvider;
        this.eventsProvider = eventsProvider;
        this.contentUriFactoryProvider = contentUriFactoryProvider;
        this.componentFeedConfigurationProvider = componentFeedConfigurationProvider;
        this.fetchContentPredicateProvider = fetchContentPredicateProvider;
        this.internalDestinationBuilderProvider = internalDestinationBuilderProvider;
        this.componentConfigurationContextDependenciesProvider = componentConfigurationContextDependenciesProvider;
        this.adSlotFilterPredicateProvider = adSlotFilterPredicateProvider;
        this.courierProvider = courierProvider;
        this.composeViewDependenciesProvider = composeViewDependenciesProvider;
        this.componentActionHandlersProvider = componentActionHandlersProvider;
    }

    /**
     * The parameter personalizationRepoProvider is stored as personalizationSubcomponentProvider.
     * Argument order must match the constructor's exactly.
     */
    public static RacesComponentFeedFactory create(FollowRacesModule module,
                                                   Provider<Application> application,
                                                   Provider<AppCompatActivity> activity,
                                                   Provider<ComponentFeedFragment> componentFeedProvider,
                                                   Provider<AppSubcomponent> telemetrySubcomponentProvider,
                                                   Provider<ServiceSubcomponent> serviceSubcomponentProvider,
                                                   Provider<ActivitySubcomponent> fragmentFactorySubcomponentProvider,
                                                   Provider<PersonalizationComponent> personalizationRepoProvider,
                                                   Provider<ShareApplicationData> shareApplicationDataProvider,
                                                   Provider<DeepLinkRouter> deepLinkProvider,
                                                   Provider<ComponentUpdateSubscriber> updatesProvider,
                                                   Provider<EventsComponent> eventsProvider,
                                                   Provider<DeepLinkBuilder> contentUriFactoryProvider,
                                                   Provider<ComponentFeedConfiguration> componentFeedConfigurationProvider,
                                                   Provider<ContentFetchPredicate> fetchContentPredicateProvider,
                                                   Provider<DestinationNavigator.Builder> internalDestinationBuilderProvider,
                                                   Provider<ComponentConfigurationContextDependencies> componentConfigurationContextDependenciesProvider,
                                                   Provider<AdSlotAvailability> adSlotFilterPredicateProvider,
                                                   Provider<EventChainNode> courierProvider,
                                                   Provider<ComponentFeedDependencies.ComposeViewDependencies> composeViewDependenciesProvider,
                                                   Provider<List<ComponentActionHandler<?>>> componentActionHandlersProvider) {
        // All twenty provider types differ, so putting any two arguments in each other's place
        // does not compile; a wrong order cannot slip through silently.
        return new RacesComponentFeedFactory(module, application, activity,
                componentFeedProvider, telemetrySubcomponentProvider, serviceSubcomponentProvider,
                fragmentFactorySubcomponentProvider, personalizationRepoProvider, shareApplicationDataProvider, deepLinkProvider,
                updatesProvider, eventsProvider,
                contentUriFactoryProvider, componentFeedConfigurationProvider, fetchContentPredicateProvider,
                internalDestinationBuilderProvider, componentConfigurationContextDependenciesProvider, adSlotFilterPredicateProvider, courierProvider,
                composeViewDependenciesProvider, componentActionHandlersProvider);
    }

    /**
     * Static form over resolved values: it adds only the null check, passing all twenty values to
     * createComponentFeed in the same order, with the module as receiver.
     */
    public static ComponentFeedDependencies provideComponentFeed(FollowRacesModule module,
                                                  Application application,
                                                  AppCompatActivity activity,
                                                  ComponentFeedFragment componentFeed,
                                                  AppSubcomponent telemetrySubcomponent,
                                                  ServiceSubcomponent serviceSubcomponent,
                                                  ActivitySubcomponent fragmentFactorySubcomponent,
                                                  PersonalizationComponent personalizationSubcomponent,
                                                  ShareApplicationData shareApplicationData,
                                                  DeepLinkRouter deepLink,
                                                  ComponentUpdateSubscriber updates,
                                                  EventsComponent events,
                                                  DeepLinkBuilder contentUriFactory,
                                                  ComponentFeedConfiguration componentFeedConfiguration,
                                                  ContentFetchPredicate fetchContentPredicate,
                                                  DestinationNavigator.Builder internalDestinationBuilder,
                                                  ComponentConfigurationContextDependencies componentConfigurationContextDependencies,
                                                  AdSlotAvailability adSlotFilterPredicate,
                                                  EventChainNode courier,
                                                  ComponentFeedDependencies.ComposeViewDependencies composeViewDependencies,
                                                  List<ComponentActionHandler<?>> componentActionHandlers) {
        // checkNotNullFromProvides throws NullPointerException, with Dagger's message about
        // returning null from a non-@Nullable @Provides method, if createComponentFeed returns
        // null; a non-null result is returned as is.
        return Preconditions.checkNotNullFromProvides(module.createComponentFeed(application, activity, componentFeed, telemetrySubcomponent,
                serviceSubcomponent, fragmentFactorySubcomponent, personalizationSubcomponent,
                shareApplicationData, deepLink, updates, events, contentUriFactory,
                componentFeedConfiguration, fetchContentPredicate, internalDestinationBuilder, componentConfigurationContextDependencies, adSlotFilterPredicate, courier,
                composeViewDependencies, componentActionHandlers));
    }

    /**
     * Nothing is cached in this factory: each call fetches all inputs again and calls
     * createComponentFeed again, so two get calls mean two module calls.
     */
    @Override
    public ComponentFeedDependencies get() {
        // Java evaluates the arguments left to right, so application is fetched first and
        // componentActionHandlersProvider last; if, say, courierProvider.get throws,
        // composeViewDependenciesProvider and componentActionHandlersProvider are never asked and
        // the module is not called.
        return provideComponentFeed(module, application.get(), activity.get(),
                componentFeedProvider.get(), telemetrySubcomponentProvider.get(),
                serviceSubcomponentProvider.get(), fragmentFactorySubcomponentProvider.get(), personalizationSubcomponentProvider.get(),
                shareApplicationDataProvider.get(), deepLinkProvider.get(), updatesProvider.get(),
                eventsProvider.get(), contentUriFactoryProvider.get(), componentFeedConfigurationProvider.get(),
                fetchContentPredicateProvider.get(), internalDestinationBuilderProvider.get(), componentConfigurationContextDependenciesProvider.get(),
                adSlotFilterPredicateProvider.get(), courierProvider.get(),
                composeViewDependenciesProvider.get(), componentActionHandlersProvider.get());
    }
}

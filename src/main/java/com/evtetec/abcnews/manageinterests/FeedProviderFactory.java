/*
 * Builds the ComponentFeedDependencies2 for the manage-interests feed from twenty resolved
 * dependencies, using ManageInterestsComponentFeedModule.provideComponentFeedController. The
 * constructor and create only store the module and the twenty providers, and nothing is resolved
 * at that point. get() calls every provider once, in declaration order, and passes the values by
 * position to the static provideComponentFeedController. That static method makes the module call
 * and rejects a null result, so it can also be called directly with values that are already built.
 * The factory stores no result, so each get() builds from fresh provider values.
 */
package com.evtetec.abcnews.manageinterests;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.ComponentFeedSubcomponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent;
import com.evtetec.component.personalization.repository.AdSlotAvailability;
import com.evtetec.component.personalization.repository.ContentFetchPredicate;
import com.evtetec.componentfeed.ComponentConfigurationContextDependencies;
import com.evtetec.componentfeed.ComponentFeedDependencies;
import com.evtetec.componentfeed.ComponentFeedDependencies2;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.componentfeed.actionProcessor.ComponentActionHandler;
import com.evtetec.componentfeed.routing.internal.navigation.Destination;
import com.evtetec.componentfeed.view.ComponentFeedConfiguration;
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber;
import com.evtetec.courier.EventChainNode;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.navigation.DeepLinkBuilder;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class FeedProviderFactory implements Factory<ComponentFeedDependencies2> {
    /**
     * The module instance is fixed at construction and shared by every get() call. Only the
     * providers below are consulted anew on each call.
     */
    private final ManageInterestsComponentFeedModule module;
    /**
     * Each dependency is held as a Provider, so its value is looked up when get() runs rather than
     * when the factory is built. The fields from here to actionHandlersProvider follow the same
     * order as the module method's parameters.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<AppCompatActivity> activityProvider;
    private final Provider<ComponentFeedFragment> fragmentProvider;
    /**
     * The app, service, activity and component-feed subcomponents come from four separate
     * providers. This factory passes them side by side and never derives one from another.
     */
    private final Provider<AppSubcomponent> appSubcomponentProvider;
    private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;
    private final Provider<ActivitySubcomponent> activitySubcomponentProvider;
    private final Provider<PersonalizationComponent> personalizationComponentProvider;
    private final Provider<ShareApplicationData> shareApplicationDataProvider;
    private final Provider<DeepLinkRouter> deepLinkRouterProvider;
    private final Provider<ComponentUpdateSubscriber> componentUpdateSubscriberProvider;
    private final Provider<ComponentFeedSubcomponent> componentFeedSubcomponentProvider;
    private final Provider<DeepLinkBuilder> deepLinkBuilderProvider;
    private final Provider<ComponentFeedConfiguration> componentFeedConfigurationProvider;
    /**
     * The predicate is passed through untouched; this factory never evaluates it.
     */
    private final Provider<ContentFetchPredicate> contentFetchPredicateProvider;
    private final Provider<Destination.DestinationBuilder> destinationBuilderProvider;
    private final Provider<ComponentConfigurationContextDependencies> contextDependenciesProvider;
    /**
     * Resolved and forwarded like the others; this factory reads nothing from it.
     */
    private final Provider<AdSlotAvailability> adSlotAvailabilityProvider;
    /**
     * CourierFactory in this package is one factory of this type, built from
     * ManageInterestsCourierModule.
     */
    private final Provider<EventChainNode> courierProvider;
    private final Provider<ComponentFeedDependencies.ComposeViewDependencies> composeViewDependenciesProvider;
    /**
     * The whole handler list comes from a single provider. An empty list is forwarded unchanged,
     * since nothing here inspects it. The wildcard lets handlers with different type arguments
     * share one list.
     */
    private final Provider<List<ComponentActionHandler<?>>> actionHandlersProvider;

    /**
     * Takes the module and twenty providers in the order that create and get use. Every parameter
     * type is distinct, so swapping two arguments fails to compile instead of silently mixing
     * values.
     */
    public FeedProviderFactory(ManageInterestsComponentFeedModule module, Provider<Application> applicationProvider, Provider<AppCompatActivity> activityProvider, Provider<ComponentFeedFragment> fragmentProvider, Provider<AppSubcomponent> appSubcomponentProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<ActivitySubcomponent> activitySubcomponentProvider, Provider<PersonalizationComponent> personalizationComponentProvider, Provider<ShareApplicationData> shareApplicationDataProvider, Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<ComponentUpdateSubscriber> componentUpdateSubscriberProvider, Provider<ComponentFeedSubcomponent> componentFeedSubcomponentProvider, Provider<DeepLinkBuilder> deepLinkBuilderProvider, Provider<ComponentFeedConfiguration> componentFeedConfigurationProvider, Provider<ContentFetchPredicate> contentFetchPredicateProvider, Provider<Destination.DestinationBuilder> destinationBuilderProvider, Provider<ComponentConfigurationContextDependencies> contextDependenciesProvider, Provider<AdSlotAvailability> adSlotAvailabilityProvider, Provider<EventChainNode> courierProvider, Provider<ComponentFeedDependencies.ComposeViewDependencies> composeViewDependenciesProvider, Provider<List<ComponentActionHandler<?>>> actionHandlersProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.activityProvider = activityProvider;
        this.fragmentProvider = fragmentProvider;
        this.appSubcomponentProvider = appSubcomponentProvider;
        this.serviceSubcomponentProvider = serviceSubcomponentProvider;
        this.activitySubcomponentProvider = activitySubcomponentProvider;
        this.personalizationComponentProvider = personalizationComponentProvider;
        this.shareApplicationDataProvider = shareApplicationDataProvider;
        this.deepLinkRouterProvider = deepLinkRouterProvider;
        this.componentUpdateSubscriberProvider = componentUpdateSubscriberProvider;
        this.componentFeedSubcomponentProvider = componentFeedSubcomponentProvider;
        this.deepLinkBuilderProvider = deepLinkBuilderProvider;
        this.componentFeedConfigurationProvider = componentFeedConfigurationProvider;
        this.contentFetchPredicateProvider = contentFetchPredicateProvider;
        this.destinationBuilderProvider = destinationBuilderProvider;
        this.contextDependenciesProvider = contextDependenciesProvider;
        this.adSlotAvailabilityProvider = adSlotAvailabilityProvider;
        this.courierProvider = courierProvider;
        this.composeViewDependenciesProvider = composeViewDependenciesProvider;
        this.actionHandlersProvider = actionHandlersProvider;
    }

    /**
     * Static entry point equal to the constructor. It adds no checks, so a null provider is only
     * noticed when get() calls it.
     */
    public static FeedProviderFactory create(ManageInterestsComponentFeedModule module, Provider<Application> applicationProvider, Provider<AppCompatActivity> activityProvider, Provider<ComponentFeedFragment> fragmentProvider, Provider<AppSubcomponent> appSubcomponentProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<ActivitySubcomponent> activitySubcomponentProvider, Provider<PersonalizationComponent> personalizationComponentProvider, Provider<ShareApplicationData> shareApplicationDataProvider, Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<ComponentUpdateSubscriber> componentUpdateSubscriberProvider, Provider<ComponentFeedSubcomponent> componentFeedSubcomponentProvider, Provider<DeepLinkBuilder> deepLinkBuilderProvider, Provider<ComponentFeedConfiguration> componentFeedConfigurationProvider, Provider<ContentFetchPredicate> contentFetchPredicateProvider, Provider<Destination.DestinationBuilder> destinationBuilderProvider, Provider<ComponentConfigurationContextDependencies> contextDependenciesProvider, Provider<AdSlotAvailability> adSlotAvailabilityProvider, Provider<EventChainNode> courierProvider, Provider<ComponentFeedDependencies.ComposeViewDependencies> composeViewDependenciesProvider, Provider<List<ComponentActionHandler<?>>> actionHandlersProvider) {
        return new FeedProviderFactory(module, applicationProvider, activityProvider, fragmentProvider, appSubcomponentProvider, serviceSubcomponentProvider, activitySubcomponentProvider, personalizationComponentProvider, shareApplicationDataProvider, deepLinkRouterProvider, componentUpdateSubscriberProvider, componentFeedSubcomponentProvider, deepLinkBuilderProvider, componentFeedConfigurationProvider, contentFetchPredicateProvider, destinationBuilderProvider, contextDependenciesProvider, adSlotAvailabilityProvider, courierProvider, composeViewDependenciesProvider, actionHandlersProvider);
    }

    @Override // javax.inject.Provider
    public ComponentFeedDependencies2 get() {
        // All twenty providers are resolved before the module runs, left to right in argument
        // order. If one throws, the module is not called and the later providers are never
        // resolved. Whether repeated get() calls share objects depends on each provider, because
        // this factory keeps nothing.
        return provideComponentFeedController(this.module, this.applicationProvider.get(), this.activityProvider.get(), this.fragmentProvider.get(), this.appSubcomponentProvider.get(), this.serviceSubcomponentProvider.get(), this.activitySubcomponentProvider.get(), this.personalizationComponentProvider.get(), this.shareApplicationDataProvider.get(), this.deepLinkRouterProvider.get(), this.componentUpdateSubscriberProvider.get(), this.componentFeedSubcomponentProvider.get(), this.deepLinkBuilderProvider.get(), this.componentFeedConfigurationProvider.get(), this.contentFetchPredicateProvider.get(), this.destinationBuilderProvider.get(), this.contextDependenciesProvider.get(), this.adSlotAvailabilityProvider.get(), this.courierProvider.get(), this.composeViewDependenciesProvider.get(), this.actionHandlersProvider.get());
    }

    /**
     * Accepts values that are already resolved, so it can be called without any providers. A null
     * module fails with a NullPointerException before anything is built. The other arguments are
     * not checked here.
     */
    public static ComponentFeedDependencies2 provideComponentFeedController(ManageInterestsComponentFeedModule manageInterestsComponentFeedModule, Application application, AppCompatActivity appCompatActivity, ComponentFeedFragment componentFeedFragment, AppSubcomponent appSubcomponent, ServiceSubcomponent serviceSubcomponent, ActivitySubcomponent activitySubcomponent, PersonalizationComponent personalizationComponent, ShareApplicationData shareApplicationData, DeepLinkRouter deepLinkRouter, ComponentUpdateSubscriber componentUpdateSubscriber, ComponentFeedSubcomponent componentFeedSubcomponent, DeepLinkBuilder deepLinkBuilder, ComponentFeedConfiguration componentFeedConfiguration, ContentFetchPredicate contentFetchPredicate, Destination.DestinationBuilder destinationBuilder, ComponentConfigurationContextDependencies componentConfigurationContextDependencies, AdSlotAvailability adSlotAvailability, EventChainNode eventChainNode, ComponentFeedDependencies.ComposeViewDependencies composeViewDependencies, List<ComponentActionHandler<?>> list) {
        // A null from provideComponentFeedController becomes a NullPointerException here instead
        // of being injected into the feed.
        return Preconditions.checkNotNullFromProvides(manageInterestsComponentFeedModule.provideComponentFeedController(application, appCompatActivity, componentFeedFragment, appSubcomponent, serviceSubcomponent, activitySubcomponent, personalizationComponent, shareApplicationData, deepLinkRouter, componentUpdateSubscriber, componentFeedSubcomponent, deepLinkBuilder, componentFeedConfiguration, contentFetchPredicate, destinationBuilder, componentConfigurationContextDependencies, adSlotAvailability, eventChainNode, composeViewDependencies, list));
    }
}

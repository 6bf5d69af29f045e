/*
 * Assembles the ComponentFeedDependencies object for the component feed by handing twenty injected
 * values, in a fixed order, to ComponentFeedDependenciesModule.provideComponentFeedViewModel. The
 * constructor and create() only store the module and one provider per value, and nothing is
 * resolved until get(). get() then asks each provider for its value and forwards the values
 * through the static provideComponentFeed, which rejects a null result. Several inputs have the
 * types that other factories in this package produce: the ComposeViewDependencies of
 * ComponentFeedPresenterFactory, the DestinationBuilder of NavigationFactory and the handler list
 * of ActionProcessorsFactory2.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.ComponentFeedSubcomponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent;
import com.evtetec.componentfeed.ComponentConfigurationContextDependencies;
import com.evtetec.componentfeed.ComponentFeedDependencies;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.componentfeed.actionProcessor.ComponentActionHandler;
import com.evtetec.componentfeed.ComposeViewDependencies;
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

public final class ComponentFeedFactory implements Factory<ComponentFeedDependencies> {
  /**
   * Module instance whose provideComponentFeedViewModel does the actual construction. It is held
   * for the factory's lifetime and reused by every get().
   */
  private final ComponentFeedDependenciesModule module;

  /**
   * One Provider per argument of provideComponentFeed. Each is stored as given and not called
   * until get(), so building this factory never forces any of the twenty values into existence.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<ComponentFeedFragment> componentFeedProvider;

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

  private final Provider<ContentFetchPredicate> contentFetchPredicateProvider;

  private final Provider<DestinationNavigator.DestinationBuilder> destinationBuilderProvider;

  private final Provider<ComponentConfigurationContextDependencies> componentConfigurationContextDependenciesProvider;

  private final Provider<AdSlotAvailability> adSlotAvailabilityProvider;

  private final Provider<EventChainNode> eventChainNodeProvider;

  /**
   * This factory passes ComposeViewDependencies along without using it.
   * ComponentFeedPresenterFactory builds that type from theme, list renderer and card dispatcher
   * inputs.
   */
  private final Provider<ComposeViewDependencies> composeViewDependenciesProvider;

  /**
   * The module receives this list as it is. An empty list is forwarded unchanged, since only the
   * module's return value is null-checked.
   */
  private final Provider<List<ComponentActionHandler<?>>> actionHandlersProvider;

  /**
   * Plain field assignment with no null checks. A null provider only shows up later, as a
   * NullPointerException inside get().
   */
  public ComponentFeedFactory(ComponentFeedDependenciesModule module,
      Provider<Application> applicationProvider, Provider<AppCompatActivity> activityProvider,
      Provider<ComponentFeedFragment> componentFeedProvider,
      Provider<AppSubcomponent> appSubcomponentProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<ActivitySubcomponent> activitySubcomponentProvider,
      Provider<PersonalizationComponent> personalizationComponentProvider,
      Provider<ShareApplicationData> shareApplicationDataProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<ComponentUpdateSubscriber> componentUpdateSubscriberProvider,
      Provider<ComponentFeedSubcomponent> componentFeedSubcomponentProvider,
      Provider<DeepLinkBuilder> deepLinkBuilderProvider,
      Provider<ComponentFeedConfiguration> componentFeedConfigurationProvider,
      Provider<ContentFetchPredicate> contentFetchPredicateProvider,
      Provider<DestinationNavigator.DestinationBuilder> destinationBuilderProvider,
      Provider<ComponentConfigurationContextDependencies> componentConfigurationContextDependenciesProvider,
      Provider<AdSlotAvailability> adSlotAvailabilityProvider,
      Provider<EventChainNode> eventChainNodeProvider,
      Provider<ComposeViewDependencies> composeViewDependenciesProvider,
      Provider<List<ComponentActionHandler<?>>> actionHandlersProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.activityProvider = activityProvider;
    this.componentFeedProvider = componentFeedProvider;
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
    this.componentConfigurationContextDependenciesProvider = componentConfigurationContextDependenciesProvider;
    this.adSlotAvailabilityProvider = adSlotAvailabilityProvider;
    this.eventChainNodeProvider = eventChainNodeProvider;
    this.composeViewDependenciesProvider = composeViewDependenciesProvider;
    this.actionHandlersProvider = actionHandlersProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static ComponentFeedFactory create(ComponentFeedDependenciesModule module,
      Provider<Application> applicationProvider, Provider<AppCompatActivity> activityProvider,
      Provider<ComponentFeedFragment> componentFeedProvider,
      Provider<AppSubcomponent> appSubcomponentProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<ActivitySubcomponent> activitySubcomponentProvider,
      Provider<PersonalizationComponent> personalizationComponentProvider,
      Provider<ShareApplicationData> shareApplicationDataProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<ComponentUpdateSubscriber> componentUpdateSubscriberProvider,
      Provider<ComponentFeedSubcomponent> componentFeedSubcomponentProvider,
      Provider<DeepLinkBuilder> deepLinkBuilderProvider,
      Provider<ComponentFeedConfiguration> componentFeedConfigurationProvider,
      Provider<ContentFetchPredicate> contentFetchPredicateProvider,
      Provider<DestinationNavigator.DestinationBuilder> destinationBuilderProvider,
      Provider<ComponentConfigurationContextDependencies> componentConfigurationContextDependenciesProvider,
      Provider<AdSlotAvailability> adSlotAvailabilityProvider,
      Provider<EventChainNode> eventChainNodeProvider,
      Provider<ComposeViewDependencies> composeViewDependenciesProvider,
      Provider<List<ComponentActionHandler<?>>> actionHandlersProvider) {
    return new ComponentFeedFactory(module, applicationProvider, activityProvider, componentFeedProvider, appSubcomponentProvider, serviceSubcomponentProvider, activitySubcomponentProvider, personalizationComponentProvider, shareApplicationDataProvider, deepLinkRouterProvider, componentUpdateSubscriberProvider, componentFeedSubcomponentProvider, deepLinkBuilderProvider, componentFeedConfigurationProvider, contentFetchPredicateProvider, destinationBuilderProvider, componentConfigurationContextDependenciesProvider, adSlotAvailabilityProvider, eventChainNodeProvider, composeViewDependenciesProvider, actionHandlersProvider);
  }

  /**
   * Parameters are positional and mirror the module method one for one. The names
   * telemetrySubcomponent and fragmentFactorySubcomponent receive the AppSubcomponent and
   * ActivitySubcomponent values. Adding, removing or reordering an input means changing this
   * signature, the call below, get(), the constructor, create() and the field list together.
   */
  public static ComponentFeedDependencies provideComponentFeed(
      ComponentFeedDependenciesModule instance, Application application,
      AppCompatActivity activity, ComponentFeedFragment feed, AppSubcomponent telemetrySubcomponent,
      ServiceSubcomponent serviceSubcomponent,
      ActivitySubcomponent fragmentFactorySubcomponent,
      PersonalizationComponent personalizationComponent,
      ShareApplicationData shareApplicationData, DeepLinkRouter deepLinkRouter,
      ComponentUpdateSubscriber componentUpdateSubscriber,
      ComponentFeedSubcomponent componentFeedSubcomponent,
      DeepLinkBuilder deepLinkBuilder,
      ComponentFeedConfiguration componentFeedConfiguration,
      ContentFetchPredicate contentFetchPredicate,
      DestinationNavigator.DestinationBuilder destinationBuilder,
      ComponentConfigurationContextDependencies componentConfigurationContextDependencies,
      AdSlotAvailability adSlotAvailability,
      EventChainNode eventChainNode,
      ComposeViewDependencies composeViewDependencies,
      List<ComponentActionHandler<?>> actionHandlers) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() never receive null. The method called on the module is
    // provideComponentFeedViewModel, whose name differs from this one.
    return Preconditions.checkNotNullFromProvides(instance.provideComponentFeedViewModel(application, activity, feed, telemetrySubcomponent, serviceSubcomponent, fragmentFactorySubcomponent, personalizationComponent, shareApplicationData, deepLinkRouter, componentUpdateSubscriber, componentFeedSubcomponent, deepLinkBuilder, componentFeedConfiguration, contentFetchPredicate, destinationBuilder, componentConfigurationContextDependencies, adSlotAvailability, eventChainNode, composeViewDependencies, actionHandlers));
  }

  @Override
  public ComponentFeedDependencies get() {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order, application first and actionHandlers last. If one throws, the later ones are never
    // asked. Nothing is cached here: each get() queries all twenty providers and calls the module
    // again, so whether repeated calls share objects depends on the providers and the module.
    return provideComponentFeed(module, applicationProvider.get(), activityProvider.get(), componentFeedProvider.get(), appSubcomponentProvider.get(), serviceSubcomponentProvider.get(), activitySubcomponentProvider.get(), personalizationComponentProvider.get(), shareApplicationDataProvider.get(), deepLinkRouterProvider.get(), componentUpdateSubscriberProvider.get(), componentFeedSubcomponentProvider.get(), deepLinkBuilderProvider.get(), componentFeedConfigurationProvider.get(), contentFetchPredicateProvider.get(), destinationBuilderProvider.get(), componentConfigurationContextDependenciesProvider.get(), adSlotAvailabilityProvider.get(), eventChainNodeProvider.get(), composeViewDependenciesProvider.get(), actionHandlersProvider.get());
  }
}

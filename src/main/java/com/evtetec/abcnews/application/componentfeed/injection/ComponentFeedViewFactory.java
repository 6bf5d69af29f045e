package com.evtetec.abcnews.application.componentfeed.injection;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.ComponentFeedSubcomponent;
import com.evtetec.abcnews.application.injection.PreferencesSubcomponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent;
import com.evtetec.componentfeed.ComponentConfigurationContextDependencies;
import com.evtetec.componentfeed.ComponentFeedDependencies.ComposeViewDependencies;
import com.evtetec.componentfeed.ComponentFeedDependencies;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.componentfeed.view.ComponentFeedConfiguration;
import com.evtetec.courier.EventChainNode;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.navigation.DeepLinkBuilder;
import com.evtetec.prism.card.personalization.StateKey.StateBinder;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Assembles ComponentFeedDependencies2, the widest binding in this package. Its inputs are the
 * application, activity and fragment, five subcomponents plus the personalization component, share
 * data, deep-link router and builder, view configuration, card personalization binder,
 * configuration context, event chain and compose view dependencies. It can be resolved only where
 * every one of these, including an activity and a fragment, is bound.
 */
public final class ComponentFeedViewFactory implements Factory<ComponentFeedDependencies> {
  private final ComponentFeedDependencyProvider module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<ComponentFeedFragment> fragmentProvider;

  private final Provider<AppSubcomponent> appSubcomponentProvider;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  private final Provider<ActivitySubcomponent> activitySubcomponentProvider;

  private final Provider<PersonalizationComponent> personalizationComponentProvider;

  private final Provider<PreferencesSubcomponent> preferencesSubcomponentProvider;

  private final Provider<ComponentFeedSubcomponent> componentFeedSubcomponentProvider;

  private final Provider<ShareApplicationData> shareApplicationDataProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<DeepLinkBuilder> deepLinkBuilderProvider;

  private final Provider<ComponentFeedConfiguration> componentFeedConfigurationProvider;

  private final Provider<StateBinder> defaultPersonalizationFactoryProvider;

  private final Provider<ComponentConfigurationContextDependencies> dependenciesProvider;

  /**
   * Same type that CourierFactory produces.
   */
  private final Provider<EventChainNode> eventChainProvider;

  /**
   * Same type that ComponentFeedPresenterFactory2 and ComponentFeedStateFactory produce, and both
   * of those also take the fragment.
   */
  private final Provider<ComposeViewDependencies> composeViewDependenciesProvider;

  public ComponentFeedViewFactory(ComponentFeedDependencyProvider module,
      Provider<Application> applicationProvider, Provider<AppCompatActivity> activityProvider,
      Provider<ComponentFeedFragment> fragmentProvider, Provider<AppSubcomponent> appSubcomponentProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<ActivitySubcomponent> activitySubcomponentProvider,
      Provider<PersonalizationComponent> personalizationComponentProvider,
      Provider<PreferencesSubcomponent> preferencesSubcomponentProvider,
      Provider<ComponentFeedSubcomponent> componentFeedSubcomponentProvider,
      Provider<ShareApplicationData> shareApplicationDataProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<DeepLinkBuilder> deepLinkBuilderProvider,
      Provider<ComponentFeedConfiguration> componentFeedConfigurationProvider,
      Provider<StateBinder> defaultPersonalizationFactoryProvider,
      Provider<ComponentConfigurationContextDependencies> dependenciesProvider,
      Provider<EventChainNode> eventChainProvider,
      Provider<ComposeViewDependencies> composeViewDependenciesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.activityProvider = activityProvider;
    this.fragmentProvider = fragmentProvider;
    this.appSubcomponentProvider = appSubcomponentProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.activitySubcomponentProvider = activitySubcomponentProvider;
    this.personalizationComponentProvider = personalizationComponentProvider;
    this.preferencesSubcomponentProvider = preferencesSubcomponentProvider;
    this.componentFeedSubcomponentProvider = componentFeedSubcomponentProvider;
    this.shareApplicationDataProvider = shareApplicationDataProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.deepLinkBuilderProvider = deepLinkBuilderProvider;
    this.componentFeedConfigurationProvider = componentFeedConfigurationProvider;
    this.defaultPersonalizationFactoryProvider = defaultPersonalizationFactoryProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.eventChainProvider = eventChainProvider;
    this.composeViewDependenciesProvider = composeViewDependenciesProvider;
  }

  /**
   * Static counterpart to the constructor. All eighteen arguments are positional, so any added
   * dependency must go in at the same place in the constructor, create, provideComponentFeedView
   * and get().
   */
  public static ComponentFeedViewFactory create(ComponentFeedDependencyProvider module,
      Provider<Application> applicationProvider, Provider<AppCompatActivity> activityProvider,
      Provider<ComponentFeedFragment> fragmentProvider, Provider<AppSubcomponent> appSubcomponentProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<ActivitySubcomponent> activitySubcomponentProvider,
      Provider<PersonalizationComponent> personalizationComponentProvider,
      Provider<PreferencesSubcomponent> preferencesSubcomponentProvider,
      Provider<ComponentFeedSubcomponent> componentFeedSubcomponentProvider,
      Provider<ShareApplicationData> shareApplicationDataProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<DeepLinkBuilder> deepLinkBuilderProvider,
      Provider<ComponentFeedConfiguration> componentFeedConfigurationProvider,
      Provider<StateBinder> defaultPersonalizationFactoryProvider,
      Provider<ComponentConfigurationContextDependencies> dependenciesProvider,
      Provider<EventChainNode> eventChainProvider,
      Provider<ComposeViewDependencies> composeViewDependenciesProvider) {
    return new ComponentFeedViewFactory(module, applicationProvider, activityProvider, fragmentProvider, appSubcomponentProvider, serviceSubcomponentProvider, activitySubcomponentProvider, personalizationComponentProvider, preferencesSubcomponentProvider, componentFeedSubcomponentProvider, shareApplicationDataProvider, deepLinkRouterProvider, deepLinkBuilderProvider, componentFeedConfigurationProvider, defaultPersonalizationFactoryProvider, dependenciesProvider, eventChainProvider, composeViewDependenciesProvider);
  }

  /**
   * Takes resolved instances and hands them to module.createComponentFeed in the same order.
   * Keeping that order in step with get() is what puts each value in its slot.
   */
  public static ComponentFeedDependencies provideComponentFeedView(
      ComponentFeedDependencyProvider module, Application application, AppCompatActivity activity,
      ComponentFeedFragment fragment, AppSubcomponent appSubcomponent,
      ServiceSubcomponent serviceSubcomponent, ActivitySubcomponent activitySubcomponent,
      PersonalizationComponent personalizationComponent,
      PreferencesSubcomponent preferencesSubcomponent,
      ComponentFeedSubcomponent componentFeedSubcomponent,
      ShareApplicationData shareApplicationData, DeepLinkRouter deepLinkRouter,
      DeepLinkBuilder deepLinkBuilder, ComponentFeedConfiguration componentFeedConfiguration,
      StateBinder defaultPersonalizationFactory, ComponentConfigurationContextDependencies dependencies,
      EventChainNode eventChain, ComposeViewDependencies composeViewDependencies) {
    return Preconditions.checkNotNullFromProvides(module.createComponentFeed(application, activity, fragment, appSubcomponent, serviceSubcomponent, activitySubcomponent, personalizationComponent, preferencesSubcomponent, componentFeedSubcomponent, shareApplicationData, deepLinkRouter, deepLinkBuilder, componentFeedConfiguration, defaultPersonalizationFactory, dependencies, eventChain, composeViewDependencies));
  }

  @Override
  public ComponentFeedDependencies get() {
    // Seventeen providers are resolved left to right on every call. An exception from one leaves
    // the rest unrequested, and nothing is cached between calls.
    return provideComponentFeedView(module, applicationProvider.get(), activityProvider.get(), fragmentProvider.get(), appSubcomponentProvider.get(), serviceSubcomponentProvider.get(), activitySubcomponentProvider.get(), personalizationComponentProvider.get(), preferencesSubcomponentProvider.get(), componentFeedSubcomponentProvider.get(), shareApplicationDataProvider.get(), deepLinkRouterProvider.get(), deepLinkBuilderProvider.get(), componentFeedConfigurationProvider.get(), defaultPersonalizationFactoryProvider.get(), dependenciesProvider.get(), eventChainProvider.get(), composeViewDependenciesProvider.get());
  }
}

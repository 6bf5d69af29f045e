/*
 * Builds the ComponentFeedDependencies for a feed screen by resolving seventeen providers and
 * passing their values, together with ComponentFeedModule, to provideComponentFeedPresenter. The
 * fields, the constructor, create, provideFeed and get all list the same dependencies in the same
 * order. That order is what lines each value up with the module method's parameters. The static
 * provideFeed is the only place that calls the module, so callers that already hold the values can
 * skip the providers.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.ComponentFeedSubcomponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent;
import com.evtetec.component.personalization.repository.ContentFetchPredicate;
import com.evtetec.componentfeed.ComponentFeedDependencies;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.componentfeed.ComposeViewDependencies;
import com.evtetec.courier.EventChainNode;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.navigation.DeepLinkBuilder;
import com.evtetec.prism.card.personalization.StateKey;
import com.evtetec.componentfeed.view.ComponentFeedConfiguration;
import com.evtetec.componentfeed.view.ComponentFeedEventSource;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Caches nothing: each get resolves every provider and asks the module again.
 */
public final class FeedFactory implements Factory<ComponentFeedDependencies> {
  /**
   * The module whose provideComponentFeedPresenter does the construction; every get call shares
   * it.
   */
  private final ComponentFeedModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppCompatActivity> activityProvider;

  /**
   * Yields the ComponentFeedFragment itself; the module receives it as its feedPresenter argument.
   */
  private final Provider<ComponentFeedFragment> feedPresenterProvider;

  private final Provider<AppSubcomponent> daggerContextProvider;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  /**
   * With the AppSubcomponent, ServiceSubcomponent and ComponentFeedSubcomponent providers, this
   * makes four component objects that reach the module.
   */
  private final Provider<ActivitySubcomponent> activitySubcomponentProvider;

  /**
   * Yields a PersonalizationComponent, the type RepositoryFactory produces.
   */
  private final Provider<PersonalizationComponent> repositoryProvider;

  private final Provider<ComponentFeedSubcomponent> feedSubcomponentProvider;

  private final Provider<ShareApplicationData> sharedApplicationProvider;

  private final Provider<DeepLinkRouter> deepLinkManagerProvider;

  private final Provider<DeepLinkBuilder> deepLinkBuilderProvider;

  /**
   * Yields a ComponentFeedConfiguration, the type that both FeedViewFactory and
   * FeedViewSimpleFactory produce. Which of them backs this provider is not chosen in this class.
   */
  private final Provider<ComponentFeedConfiguration> feedViewProvider;

  /**
   * Yields a StateKey.StateBinder, the type that both PersonalizationFactory and
   * FeedPersonalizationFactory produce.
   */
  private final Provider<StateKey.StateBinder> personalizationFactoryProvider;

  /**
   * Yields a ComponentFeedEventSource, the type FeedViewModelFactory produces.
   */
  private final Provider<ComponentFeedEventSource> feedToolkitViewModelProvider;

  private final Provider<ContentFetchPredicate> sandwichProvider;

  /**
   * Yields an EventChainNode; the module parameter it fills is named feedSettings.
   */
  private final Provider<EventChainNode> feedSettingsProvider;

  /**
   * Yields ComposeViewDependencies, the type FeedInteractorFactory produces.
   */
  private final Provider<ComposeViewDependencies> feedInteractorProvider;

  public FeedFactory(ComponentFeedModule module, Provider<Application> applicationProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<ComponentFeedFragment> feedPresenterProvider,
      Provider<AppSubcomponent> daggerContextProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<ActivitySubcomponent> activitySubcomponentProvider,
      Provider<PersonalizationComponent> repositoryProvider,
      Provider<ComponentFeedSubcomponent> feedSubcomponentProvider,
      Provider<ShareApplicationData> sharedApplicationProvider,
      Provider<DeepLinkRouter> deepLinkManagerProvider,
      Provider<DeepLinkBuilder> deepLinkBuilderProvider,
      Provider<ComponentFeedConfiguration> feedViewProvider,
      Provider<StateKey.StateBinder> personalizationFactoryProvider,
      Provider<ComponentFeedEventSource> feedToolkitViewModelProvider,
      Provider<ContentFetchPredicate> sandwichProvider,
      Provider<EventChainNode> feedSettingsProvider,
      Provider<ComposeViewDependencies> feedInteractorProvider) {
    // Only stores the providers. No provider is touched until get, so constructing the factory
    // does not resolve any dependency.
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.activityProvider = activityProvider;
    this.feedPresenterProvider = feedPresenterProvider;
    this.daggerContextProvider = daggerContextProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.activitySubcomponentProvider = activitySubcomponentProvider;
    this.repositoryProvider = repositoryProvider;
    this.feedSubcomponentProvider = feedSubcomponentProvider;
    this.sharedApplicationProvider = sharedApplicationProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.deepLinkBuilderProvider = deepLinkBuilderProvider;
    this.feedViewProvider = feedViewProvider;
    this.personalizationFactoryProvider = personalizationFactoryProvider;
    this.feedToolkitViewModelProvider = feedToolkitViewModelProvider;
    this.sandwichProvider = sandwichProvider;
    this.feedSettingsProvider = feedSettingsProvider;
    this.feedInteractorProvider = feedInteractorProvider;
  }

  public static FeedFactory create(ComponentFeedModule module,
      Provider<Application> applicationProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<ComponentFeedFragment> feedPresenterProvider,
      Provider<AppSubcomponent> daggerContextProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<ActivitySubcomponent> activitySubcomponentProvider,
      Provider<PersonalizationComponent> repositoryProvider,
      Provider<ComponentFeedSubcomponent> feedSubcomponentProvider,
      Provider<ShareApplicationData> sharedApplicationProvider,
      Provider<DeepLinkRouter> deepLinkManagerProvider,
      Provider<DeepLinkBuilder> deepLinkBuilderProvider,
      Provider<ComponentFeedConfiguration> feedViewProvider,
      Provider<StateKey.StateBinder> personalizationFactoryProvider,
      Provider<ComponentFeedEventSource> feedToolkitViewModelProvider,
      Provider<ContentFetchPredicate> sandwichProvider,
      Provider<EventChainNode> feedSettingsProvider,
      Provider<ComposeViewDependencies> feedInteractorProvider) {
    // Each provider has a distinct type argument, so reordering these arguments fails to compile
    // instead of silently swapping values.
    return new FeedFactory(module, applicationProvider, activityProvider, feedPresenterProvider,
        daggerContextProvider, serviceSubcomponentProvider, activitySubcomponentProvider,
        repositoryProvider, feedSubcomponentProvider, sharedApplicationProvider,
        deepLinkManagerProvider, deepLinkBuilderProvider, feedViewProvider,
        personalizationFactoryProvider, feedToolkitViewModelProvider, sandwichProvider,
        feedSettingsProvider, feedInteractorProvider);
  }

  public static ComponentFeedDependencies provideFeed(ComponentFeedModule instance,
      Application application, AppCompatActivity activity,
      ComponentFeedFragment feedPresenter, AppSubcomponent daggerContext,
      ServiceSubcomponent serviceSubcomponent,
      ActivitySubcomponent activitySubcomponent, PersonalizationComponent repository,
      ComponentFeedSubcomponent feedSubcomponent, ShareApplicationData sharedApplication,
      DeepLinkRouter deepLinkManager, DeepLinkBuilder deepLinkBuilder,
      ComponentFeedConfiguration feedView,
      StateKey.StateBinder personalizationFactory,
      ComponentFeedEventSource feedToolkitViewModel, ContentFetchPredicate sandwich,
      EventChainNode feedSettings, ComposeViewDependencies feedInteractor) {
    // Passes every argument straight through in declaration order. If
    // provideComponentFeedPresenter returns null, checkNotNullFromProvides throws
    // NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideComponentFeedPresenter(application, activity, feedPresenter, daggerContext, serviceSubcomponent, activitySubcomponent, repository, feedSubcomponent, sharedApplication, deepLinkManager, deepLinkBuilder, feedView, personalizationFactory, feedToolkitViewModel, sandwich, feedSettings, feedInteractor));
  }

  @Override
  public ComponentFeedDependencies get() {
    // Java evaluates the arguments left to right, so all seventeen providers are resolved before
    // the module is called. A provider that throws aborts the build, and the providers after it
    // are never asked.
    return provideFeed(module, applicationProvider.get(), activityProvider.get(), feedPresenterProvider.get(), daggerContextProvider.get(), serviceSubcomponentProvider.get(), activitySubcomponentProvider.get(), repositoryProvider.get(), feedSubcomponentProvider.get(), sharedApplicationProvider.get(), deepLinkManagerProvider.get(), deepLinkBuilderProvider.get(), feedViewProvider.get(), personalizationFactoryProvider.get(), feedToolkitViewModelProvider.get(), sandwichProvider.get(), feedSettingsProvider.get(), feedInteractorProvider.get());
  }
}

/*
 * Assembles the ComponentFeedDependencies for the article's component feed by handing nineteen
 * resolved dependencies to the module's createComponentFeedViewModel. The constructor only stores
 * the module and the Providers, so nothing is built until get(). get() resolves every Provider in
 * field order, calls the static provideComponentFeed and returns its non-null result. create() and
 * the constructor take the same arguments in the same order, and that order must match
 * provideComponentFeed's parameters and, through it, createComponentFeedViewModel's.
 */
package com.evtetec.abcnews.article.layout;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.ComponentFeedSubcomponent;
import com.evtetec.abcnews.application.injection.PreferencesSubcomponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent;
import com.evtetec.componentfeed.ComponentFeedDependencies;
import com.evtetec.componentfeed.ComponentFeedViewDependencies.ComposeViewDependencies;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.componentfeed.actionProcessor.ComponentActionHandler;
import com.evtetec.componentfeed.view.ComponentFeedConfiguration;
import com.evtetec.componentfeed.viewmodel.repository.ComponentDataRepository;
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber;
import com.evtetec.courier.EventChainNode;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.navigation.DeepLinkBuilder;
import com.evtetec.prism.cards.compose.ui.video.VideoStickyAction;
import com.solrotix.model.toolbar.ShareApplicationData;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;

public final class ComponentFeedFactory implements Factory<ComponentFeedDependencies> {
  /**
   * Module instance whose createComponentFeedViewModel does the actual construction; it is held
   * directly, not through a Provider, so the same instance serves every get().
   */
  private final ArticleLayoutComponentFeedDependenciesModule component;

  /**
   * Application and AppCompatActivity are the two Android context inputs; both are fetched only
   * when get() runs, so building this factory does not require them yet.
   */
  private final Provider<Application> application;

  private final Provider<AppCompatActivity> activity;

  /**
   * Supplies the ComponentFeedFragment; several field names in this class do not match the types
   * they yield, so match arguments by type, not by name.
   */
  private final Provider<ComponentFeedFragment> feedConfigProvider;

  /**
   * AppSubcomponent, ServiceSubcomponent and ActivitySubcomponent arrive as three separate
   * Providers; each is fetched once per get() and passed whole to the module.
   */
  private final Provider<AppSubcomponent> analyticsProvider;

  private final Provider<ServiceSubcomponent> appConfigProvider;

  private final Provider<ActivitySubcomponent> networkProvider;

  private final Provider<PersonalizationComponent> personalizationRepository;

  /**
   * ComponentUpdatesFactory in this package produces a value of this type from ServiceSubcomponent
   * through ArticleComponentUpdatesModule.
   */
  private final Provider<ComponentUpdateSubscriber> componentUpdatesRepository;

  private final Provider<PreferencesSubcomponent> resourcesProvider;

  private final Provider<ComponentFeedSubcomponent> sessionProvider;

  private final Provider<ShareApplicationData> toolbarProvider;

  /**
   * DeepLinkRouter and DeepLinkBuilder come from separate Providers and are passed as adjacent
   * arguments, router first.
   */
  private final Provider<DeepLinkRouter> deepLinkExecutor;

  private final Provider<DeepLinkBuilder> navigator;

  private final Provider<ComponentFeedConfiguration> feedView;

  private final Provider<ComponentDataRepository> feedRepository;

  /**
   * VideoSubjectFactory in this package produces a Subject of this type, and VideoCardFactory and
   * VideoListenerFactory take the same type; whether they all get one instance depends on how that
   * binding is scoped, since this class keeps nothing between calls.
   */
  private final Provider<Subject<VideoStickyAction>> videoSubject;

  /**
   * EventChainNode and ComposeViewDependencies follow the video subject in argument order; keep
   * that order in every signature if a parameter is added or removed.
   */
  private final Provider<EventChainNode> courier;

  private final Provider<ComposeViewDependencies> bundleProvider;

  /**
   * The wildcard type argument lets handlers for different action types sit in one list; the list
   * is passed as a whole, as the last argument.
   */
  private final Provider<List<ComponentActionHandler<?>>> actionProcessors;

  /**
   * Only stores references; no Provider is called here, so the cost and side effects of building
   * dependencies wait until get().
   */
  public ComponentFeedFactory(final ArticleLayoutComponentFeedDependenciesModule component,
      final Provider<Application> application, final Provider<AppCompatActivity> activity,
      final Provider<ComponentFeedFragment> feedConfigProvider, final Provider<AppSubcomponent> analyticsProvider,
      final Provider<ServiceSubcomponent> appConfigProvider,
      final Provider<ActivitySubcomponent> networkProvider,
      final Provider<PersonalizationComponent> personalizationRepository,
      final Provider<ComponentUpdateSubscriber> componentUpdatesRepository,
      final Provider<PreferencesSubcomponent> resourcesProvider,
      final Provider<ComponentFeedSubcomponent> sessionProvider,
      final Provider<ShareApplicationData> toolbarProvider, final Provider<DeepLinkRouter> deepLinkExecutor,
      final Provider<DeepLinkBuilder> navigator, final Provider<ComponentFeedConfiguration> feedView,
      final Provider<ComponentDataRepository> feedRepository,
      final Provider<Subject<VideoStickyAction>> videoSubject, final Provider<EventChainNode> courier,
      final Provider<ComposeViewDependencies> bundleProvider,
      final Provider<List<ComponentActionHandler<?>>> actionProcessors) {
    this.component = component;
    this.application = application;
    this.activity = activity;
    this.feedConfigProvider = feedConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.appConfigProvider = appConfigProvider;
    this.networkProvider = networkProvider;
    this.personalizationRepository = personalizationRepository;
    this.componentUpdatesRepository = componentUpdatesRepository;
    this.resourcesProvider = resourcesProvider;
    this.sessionProvider = sessionProvider;
    this.toolbarProvider = toolbarProvider;
    this.deepLinkExecutor = deepLinkExecutor;
    this.navigator = navigator;
    this.feedView = feedView;
    this.feedRepository = feedRepository;
    this.videoSubject = videoSubject;
    this.courier = courier;
    this.bundleProvider = bundleProvider;
    this.actionProcessors = actionProcessors;
  }

  @Override
  public ComponentFeedDependencies get() {
    // Providers are resolved left to right in parameter order, so if one throws, later ones are
    // never asked; every call resolves all nineteen afresh and the factory keeps no result.
    return provideComponentFeed(component, application.get(), activity.get(), feedConfigProvider.get(), analyticsProvider.get(), appConfigProvider.get(), networkProvider.get(), personalizationRepository.get(), componentUpdatesRepository.get(), resourcesProvider.get(), sessionProvider.get(), toolbarProvider.get(), deepLinkExecutor.get(), navigator.get(), feedView.get(), feedRepository.get(), videoSubject.get(), courier.get(), bundleProvider.get(), actionProcessors.get());
  }

  public static ComponentFeedFactory create(
      final ArticleLayoutComponentFeedDependenciesModule component,
      final Provider<Application> application, final Provider<AppCompatActivity> activity,
      final Provider<ComponentFeedFragment> feedConfigProvider, final Provider<AppSubcomponent> analyticsProvider,
      final Provider<ServiceSubcomponent> appConfigProvider,
      final Provider<ActivitySubcomponent> networkProvider,
      final Provider<PersonalizationComponent> personalizationRepository,
      final Provider<ComponentUpdateSubscriber> componentUpdatesRepository,
      final Provider<PreferencesSubcomponent> resourcesProvider,
      final Provider<ComponentFeedSubcomponent> sessionProvider,
      final Provider<ShareApplicationData> toolbarProvider, final Provider<DeepLinkRouter> deepLinkExecutor,
      final Provider<DeepLinkBuilder> navigator, final Provider<ComponentFeedConfiguration> feedView,
      final Provider<ComponentDataRepository> feedRepository,
      final Provider<Subject<VideoStickyAction>> videoSubject, final Provider<EventChainNode> courier,
      final Provider<ComposeViewDependencies> bundleProvider,
      final Provider<List<ComponentActionHandler<?>>> actionProcessors) {
    // Only forwards to the constructor, with the same argument order.
    return new ComponentFeedFactory(component, application, activity, feedConfigProvider, analyticsProvider, appConfigProvider, networkProvider, personalizationRepository, componentUpdatesRepository, resourcesProvider, sessionProvider, toolbarProvider, deepLinkExecutor, navigator, feedView, feedRepository, videoSubject, courier, bundleProvider, actionProcessors);
  }

  public static ComponentFeedDependencies provideComponentFeed(
      final ArticleLayoutComponentFeedDependenciesModule instance, final Application application,
      final AppCompatActivity activity, final ComponentFeedFragment feedConfigProvider,
      final AppSubcomponent analyticsProvider, final ServiceSubcomponent appConfigProvider,
      final ActivitySubcomponent networkProvider,
      final PersonalizationComponent personalizationRepository,
      final ComponentUpdateSubscriber componentUpdatesRepository,
      final PreferencesSubcomponent resourcesProvider, final ComponentFeedSubcomponent sessionProvider,
      final ShareApplicationData toolbarProvider, final DeepLinkRouter deepLinkExecutor,
      final DeepLinkBuilder navigator, final ComponentFeedConfiguration feedView,
      final ComponentDataRepository feedRepository, final Subject<VideoStickyAction> videoSubject,
      final EventChainNode courier, final ComposeViewDependencies bundleProvider,
      final List<ComponentActionHandler<?>> actionProcessors) {
    // Takes already-resolved values, so it can be called without any Provider;
    // checkNotNullFromProvides turns a null from createComponentFeedViewModel into a
    // NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.createComponentFeedViewModel(application, activity, feedConfigProvider, analyticsProvider, appConfigProvider, networkProvider, personalizationRepository, componentUpdatesRepository, resourcesProvider, sessionProvider, toolbarProvider, deepLinkExecutor, navigator, feedView, feedRepository, videoSubject, courier, bundleProvider, actionProcessors));
  }
}

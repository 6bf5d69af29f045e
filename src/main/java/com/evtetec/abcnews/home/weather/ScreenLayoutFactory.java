/*
 * Builds the weather screen's EntityLayoutDependencies by passing the values from its providers,
 * in one order, to module.provideEntityLayout and rejecting a null result. Other factories in this
 * package supply thirteen of these input types from the same module: the layout source, the
 * refresh trigger, the layout configuration, the action labeler, eight personalization
 * repositories and the compose view dependencies. The field order, the constructor and create
 * parameters, the provideScreenLayout parameters and the argument lists in get() and
 * provideEntityLayout all line up one to one. A new input therefore has to go in at the same
 * position in every one of those places.
 */
package com.evtetec.abcnews.home.weather;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.component.personalization.repository.BookmarkRepositoryApi;
import com.evtetec.component.personalization.repository.CardProgressSource;
import com.evtetec.component.personalization.repository.CompletionChecker;
import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository;
import com.evtetec.component.personalization.repository.FetchContentRepository;
import com.evtetec.component.personalization.repository.FollowPersonalizationRepository;
import com.evtetec.component.personalization.repository.NavigationPersonalizationRepository;
import com.evtetec.component.personalization.repository.PlaybackPersonalizationRepository;
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies;
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies;
import com.evtetec.cuento.entity.layout.data.RefreshTrigger;
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration;
import com.evtetec.cuento.entity.layout.viewmodel.IdLayoutSource;
import com.evtetec.courier.EventChainNode;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.telx.ActivityBackStackMonitor;
import com.evtetec.weather.WeatherEntity;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Assembles the EntityLayoutDependencies for the weather screen from twenty-four injected values:
 * Android objects, subcomponents, layout pieces, the personalization repositories and the compose
 * view dependencies. Each get() resolves every provider and calls
 * WeatherFeedLayoutFragmentDependenciesModule.provideEntityLayout afresh, so nothing built here is shared across calls.
 */
public final class ScreenLayoutFactory implements Factory<EntityLayoutDependencies> {
  /**
   * Receives the final provideEntityLayout call. It is the one input not wrapped in a Provider, so
   * the same module serves every get() for the factory's lifetime.
   */
  private final WeatherFeedLayoutFragmentDependenciesModule module;

  /**
   * First argument. The Application is fetched again on every get(), as is every provider below.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppCompatActivity> activityProvider;

  /**
   * The WeatherEntity, the third argument. WeatherFragmentSubcomponent is created for a
   * WeatherEntity instance and lists WeatherFeedLayoutFragmentDependenciesModule among its
   * modules.
   */
  private final Provider<WeatherEntity> weatherProvider;

  /**
   * ServiceSubcomponent, AppSubcomponent, ActivitySubcomponent and CastComponent follow in this
   * order as the fourth to seventh arguments.
   */
  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  private final Provider<AppSubcomponent> appSubcomponentProvider;

  private final Provider<ActivitySubcomponent> activitySubcomponentProvider;

  private final Provider<CastComponent> castComponentProvider;

  /**
   * ShareApplicationData and the DeepLinkRouter are the eighth and ninth arguments;
   * deepLinkFactoryProvider carries the router under that name.
   */
  private final Provider<ShareApplicationData> shareApplicationDataProvider;

  private final Provider<DeepLinkRouter> deepLinkFactoryProvider;

  /**
   * IdLayoutSource, the type that WeatherViewModelFactory supplies from a WeatherSubcomponent.
   */
  private final Provider<IdLayoutSource> weatherLayoutRepositoryProvider;

  /**
   * RefreshTrigger, the type that LayoutDataFactory supplies, also built from a
   * WeatherSubcomponent.
   */
  private final Provider<RefreshTrigger> entityRefreshTriggerProvider;

  /**
   * EntityLayoutConfiguration, the type that WeatherViewFactory supplies from
   * module.provideHiddenEntityLayoutConfiguration().
   */
  private final Provider<EntityLayoutConfiguration> entityLayoutConfigurationProvider;

  /**
   * ActionLabeler, the type that PersonalizationServiceFactory builds from a StringHelper.
   */
  private final Provider<ActionLabeler> personalizationMessagingProvider;

  /**
   * The field names in this block do not follow the types they carry. This one carries a
   * FetchContentRepository, progressPersonalizationRepositoryProvider a CardProgressSource and
   * playbackPersonalizationRepositoryProvider a PlaybackPersonalizationRepository. Wire and read them by type
   * parameter, not by name.
   */
  private final Provider<FetchContentRepository> fetchContentRepositoryProvider;

  /**
   * BookmarkRepositoryApi, the type that PersonalizationRepositoryFactory supplies.
   */
  private final Provider<BookmarkRepositoryApi> personalizationRepositoryProvider;

  /**
   * FollowPersonalizationRepository, the type that PersonalizationCacheFactory supplies.
   */
  private final Provider<FollowPersonalizationRepository> followPersonalizationRepositoryProvider;

  /**
   * CardProgressSource, the type that PreferencesRepositoryFactory supplies.
   */
  private final Provider<CardProgressSource> progressPersonalizationRepositoryProvider;

  /**
   * DownloadPersonalizationRepository, the type that PersonalizationSettingsFactory supplies.
   */
  private final Provider<DownloadPersonalizationRepository> downloadPersonalizationRepositoryProvider;

  /**
   * NavigationPersonalizationRepository, the type that ProfileStoreFactory supplies.
   */
  private final Provider<NavigationPersonalizationRepository> navigationPersonalizationRepositoryProvider;

  /**
   * CompletionChecker, the type that FavoritesRepositoryFactory supplies.
   */
  private final Provider<CompletionChecker> seriesProgressPersonalizationRepositoryProvider;

  /**
   * PlaybackPersonalizationRepository, the type that SessionRepositoryFactory supplies.
   */
  private final Provider<PlaybackPersonalizationRepository> playbackPersonalizationRepositoryProvider;

  /**
   * EventChainNode, passed under the name courier as the twenty-second argument.
   */
  private final Provider<EventChainNode> courierProvider;

  /**
   * ActivityBackStackMonitor, the twenty-third argument.
   */
  private final Provider<ActivityBackStackMonitor> backStackMonitorProvider;

  /**
   * EntityLayoutComposeViewDependencies, the last argument. It is the type that
   * WeatherLayoutFactory builds from a WeatherEntity, three theme configurations and an
   * AbcWeatherComponentBinder.
   */
  private final Provider<EntityLayoutComposeViewDependencies> layoutProvider;

  /**
   * Stores the providers without calling any of them, so no input is resolved until get(). Nulls
   * are not checked here; a null provider only fails, with NullPointerException, when get()
   * dereferences it.
   */
  public ScreenLayoutFactory(WeatherFeedLayoutFragmentDependenciesModule module, Provider<Application> applicationProvider,
      Provider<AppCompatActivity> activityProvider, Provider<WeatherEntity> weatherProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<AppSubcomponent> appSubcomponentProvider,
      Provider<ActivitySubcomponent> activitySubcomponentProvider, Provider<CastComponent> castComponentProvider,
      Provider<ShareApplicationData> shareApplicationDataProvider, Provider<DeepLinkRouter> deepLinkFactoryProvider,
      Provider<IdLayoutSource> weatherLayoutRepositoryProvider, Provider<RefreshTrigger> entityRefreshTriggerProvider,
      Provider<EntityLayoutConfiguration> entityLayoutConfigurationProvider,
      Provider<ActionLabeler> personalizationMessagingProvider,
      Provider<FetchContentRepository> fetchContentRepositoryProvider,
      Provider<BookmarkRepositoryApi> personalizationRepositoryProvider,
      Provider<FollowPersonalizationRepository> followPersonalizationRepositoryProvider,
      Provider<CardProgressSource> progressPersonalizationRepositoryProvider,
      Provider<DownloadPersonalizationRepository> downloadPersonalizationRepositoryProvider,
      Provider<NavigationPersonalizationRepository> navigationPersonalizationRepositoryProvider,
      Provider<CompletionChecker> seriesProgressPersonalizationRepositoryProvider,
      Provider<PlaybackPersonalizationRepository> playbackPersonalizationRepositoryProvider,
      Provider<EventChainNode> courierProvider, Provider<ActivityBackStackMonitor> backStackMonitorProvider,
      Provider<EntityLayoutComposeViewDependencies> layoutProvider) {
    // Each parameter is stored in the field of the same name. get() reads the fields in its own
    // argument order, so the order of these assignments has no effect.
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.activityProvider = activityProvider;
    this.weatherProvider = weatherProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.appSubcomponentProvider = appSubcomponentProvider;
    this.activitySubcomponentProvider = activitySubcomponentProvider;
    this.castComponentProvider = castComponentProvider;
    this.shareApplicationDataProvider = shareApplicationDataProvider;
    this.deepLinkFactoryProvider = deepLinkFactoryProvider;
    this.weatherLayoutRepositoryProvider = weatherLayoutRepositoryProvider;
    this.entityRefreshTriggerProvider = entityRefreshTriggerProvider;
    this.entityLayoutConfigurationProvider = entityLayoutConfigurationProvider;
    this.personalizationMessagingProvider = personalizationMessagingProvider;
    this.fetchContentRepositoryProvider = fetchContentRepositoryProvider;
    this.personalizationRepositoryProvider = personalizationRepositoryProvider;
    this.followPersonalizationRepositoryProvider = followPersonalizationRepositoryProvider;
    this.progressPersonalizationRepositoryProvider = progressPersonalizationRepositoryProvider;
    this.downloadPersonalizationRepositoryProvider = downloadPersonalizationRepositoryProvider;
    this.navigationPersonalizationRepositoryProvider = navigationPersonalizationRepositoryProvider;
    this.seriesProgressPersonalizationRepositoryProvider = seriesProgressPersonalizationRepositoryProvider;
    this.playbackPersonalizationRepositoryProvider = playbackPersonalizationRepositoryProvider;
    this.courierProvider = courierProvider;
    this.backStackMonitorProvider = backStackMonitorProvider;
    this.layoutProvider = layoutProvider;
  }

  /**
   * A static alternative to the constructor, taking the same twenty-five arguments in the same
   * order.
   */
  public static ScreenLayoutFactory create(WeatherFeedLayoutFragmentDependenciesModule module, Provider<Application> applicationProvider,
      Provider<AppCompatActivity> activityProvider, Provider<WeatherEntity> weatherProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<AppSubcomponent> appSubcomponentProvider,
      Provider<ActivitySubcomponent> activitySubcomponentProvider, Provider<CastComponent> castComponentProvider,
      Provider<ShareApplicationData> shareApplicationDataProvider, Provider<DeepLinkRouter> deepLinkFactoryProvider,
      Provider<IdLayoutSource> weatherLayoutRepositoryProvider, Provider<RefreshTrigger> entityRefreshTriggerProvider,
      Provider<EntityLayoutConfiguration> entityLayoutConfigurationProvider,
      Provider<ActionLabeler> personalizationMessagingProvider,
      Provider<FetchContentRepository> fetchContentRepositoryProvider,
      Provider<BookmarkRepositoryApi> personalizationRepositoryProvider,
      Provider<FollowPersonalizationRepository> followPersonalizationRepositoryProvider,
      Provider<CardProgressSource> progressPersonalizationRepositoryProvider,
      Provider<DownloadPersonalizationRepository> downloadPersonalizationRepositoryProvider,
      Provider<NavigationPersonalizationRepository> navigationPersonalizationRepositoryProvider,
      Provider<CompletionChecker> seriesProgressPersonalizationRepositoryProvider,
      Provider<PlaybackPersonalizationRepository> playbackPersonalizationRepositoryProvider,
      Provider<EventChainNode> courierProvider, Provider<ActivityBackStackMonitor> backStackMonitorProvider,
      Provider<EntityLayoutComposeViewDependencies> layoutProvider) {
    // Passes every argument through unchanged, in the order received.
    return new ScreenLayoutFactory(module, applicationProvider, activityProvider, weatherProvider, serviceSubcomponentProvider, appSubcomponentProvider, activitySubcomponentProvider, castComponentProvider, shareApplicationDataProvider, deepLinkFactoryProvider, weatherLayoutRepositoryProvider, entityRefreshTriggerProvider, entityLayoutConfigurationProvider, personalizationMessagingProvider, fetchContentRepositoryProvider, personalizationRepositoryProvider, followPersonalizationRepositoryProvider, progressPersonalizationRepositoryProvider, downloadPersonalizationRepositoryProvider, navigationPersonalizationRepositoryProvider, seriesProgressPersonalizationRepositoryProvider, playbackPersonalizationRepositoryProvider, courierProvider, backStackMonitorProvider, layoutProvider);
  }

  /**
   * A static path for a caller that already holds the resolved values. It applies the same null
   * check as get() without touching any provider.
   */
  public static EntityLayoutDependencies provideScreenLayout(WeatherFeedLayoutFragmentDependenciesModule module,
      Application application, AppCompatActivity activity, WeatherEntity weather,
      ServiceSubcomponent serviceSubcomponent, AppSubcomponent appSubcomponent, ActivitySubcomponent activitySubcomponent,
      CastComponent castComponent,
      ShareApplicationData shareApplicationData, DeepLinkRouter deepLinkFactory, IdLayoutSource weatherLayoutRepository,
      RefreshTrigger entityRefreshTrigger, EntityLayoutConfiguration entityLayoutConfiguration, ActionLabeler personalizationMessaging,
      FetchContentRepository fetchContentRepository,
      BookmarkRepositoryApi personalizationRepository,
      FollowPersonalizationRepository followPersonalizationRepository,
      CardProgressSource progressPersonalizationRepository,
      DownloadPersonalizationRepository downloadPersonalizationRepository,
      NavigationPersonalizationRepository navigationPersonalizationRepository, CompletionChecker seriesProgressPersonalizationRepository,
      PlaybackPersonalizationRepository playbackPersonalizationRepository, EventChainNode courier,
      ActivityBackStackMonitor backStackMonitor, EntityLayoutComposeViewDependencies layout) {
    // checkNotNullFromProvides throws NullPointerException if provideEntityLayout returns null, so
    // a caller never receives a null EntityLayoutDependencies from this factory.
    return Preconditions.checkNotNullFromProvides(module.provideEntityLayout(application, activity, weather, serviceSubcomponent, appSubcomponent, activitySubcomponent, castComponent, shareApplicationData, deepLinkFactory, weatherLayoutRepository, entityRefreshTrigger, entityLayoutConfiguration, personalizationMessaging, fetchContentRepository, personalizationRepository, followPersonalizationRepository, progressPersonalizationRepository, downloadPersonalizationRepository, navigationPersonalizationRepository, seriesProgressPersonalizationRepository, playbackPersonalizationRepository, courier, backStackMonitor, layout));
  }

  @Override
  public EntityLayoutDependencies get() {
    // Java evaluates these arguments left to right, so applicationProvider is called first and
    // layoutProvider last. If, for example, the sixth provider (activitySubcomponentProvider)
    // throws, the remaining eighteen are never called and the module is not reached. Every get()
    // repeats all twenty-four calls, so a provider that creates a new object on each call yields a
    // new object per get().
    return provideScreenLayout(module, applicationProvider.get(), activityProvider.get(), weatherProvider.get(), serviceSubcomponentProvider.get(), appSubcomponentProvider.get(), activitySubcomponentProvider.get(), castComponentProvider.get(), shareApplicationDataProvider.get(), deepLinkFactoryProvider.get(), weatherLayoutRepositoryProvider.get(), entityRefreshTriggerProvider.get(), entityLayoutConfigurationProvider.get(), personalizationMessagingProvider.get(), fetchContentRepositoryProvider.get(), personalizationRepositoryProvider.get(), followPersonalizationRepositoryProvider.get(), progressPersonalizationRepositoryProvider.get(), downloadPersonalizationRepositoryProvider.get(), navigationPersonalizationRepositoryProvider.get(), seriesProgressPersonalizationRepositoryProvider.get(), playbackPersonalizationRepositoryProvider.get(), courierProvider.get(), backStackMonitorProvider.get(), layoutProvider.get());
  }
}

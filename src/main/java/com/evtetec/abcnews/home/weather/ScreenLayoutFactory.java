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
  private final WeatherFeedLayoutFragmentDependenciesModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<WeatherEntity> weatherProvider;

  private final Provider<ServiceSubcomponent> pluginProvider;

  private final Provider<AppSubcomponent> appSubcomponentProvider;

  private final Provider<ActivitySubcomponent> activitySubcomponentProvider;

  private final Provider<CastComponent> castComponentProvider;

  private final Provider<ShareApplicationData> toolbarProvider;

  private final Provider<DeepLinkRouter> deeplinkProvider;

  private final Provider<IdLayoutSource> viewModelProvider;

  private final Provider<RefreshTrigger> layoutDataProvider;

  private final Provider<EntityLayoutConfiguration> layoutViewProvider;

  private final Provider<ActionLabeler> personalizationServiceProvider;

  /**
   * The field names in this block do not follow the types they carry. This one carries a
   * FetchContentRepository, personalizationCacheProvider a CardProgressSource and
   * preferencesRepositoryProvider a PlaybackPersonalizationRepository. Wire and read them by type
   * parameter, not by name.
   */
  private final Provider<FetchContentRepository> sessionRepositoryProvider;

  private final Provider<BookmarkRepositoryApi> personalizationRepositoryProvider;

  private final Provider<FollowPersonalizationRepository> personalizationStoreProvider;

  private final Provider<CardProgressSource> personalizationCacheProvider;

  private final Provider<DownloadPersonalizationRepository> personalizationSettingsProvider;

  private final Provider<NavigationPersonalizationRepository> profileStoreProvider;

  private final Provider<CompletionChecker> favoritesRepositoryProvider;

  private final Provider<PlaybackPersonalizationRepository> preferencesRepositoryProvider;

  private final Provider<EventChainNode> courierProvider;

  private final Provider<ActivityBackStackMonitor> telxProvider;

  private final Provider<EntityLayoutComposeViewDependencies> layoutProvider;

  /**
   * Parameters are stored one to one. Every provider type differs, so swapping two of them here,
   * in create or in get() fails to compile rather than sending a value to the wrong place.
   */
  public ScreenLayoutFactory(WeatherFeedLayoutFragmentDependenciesModule module, Provider<Application> applicationProvider,
      Provider<AppCompatActivity> activityProvider, Provider<WeatherEntity> weatherProvider,
      Provider<ServiceSubcomponent> pluginProvider, Provider<AppSubcomponent> appSubcomponentProvider,
      Provider<ActivitySubcomponent> activitySubcomponentProvider, Provider<CastComponent> castComponentProvider,
      Provider<ShareApplicationData> toolbarProvider, Provider<DeepLinkRouter> deeplinkProvider,
      Provider<IdLayoutSource> viewModelProvider, Provider<RefreshTrigger> layoutDataProvider,
      Provider<EntityLayoutConfiguration> layoutViewProvider,
      Provider<ActionLabeler> personalizationServiceProvider,
      Provider<FetchContentRepository> sessionRepositoryProvider,
      Provider<BookmarkRepositoryApi> personalizationRepositoryProvider,
      Provider<FollowPersonalizationRepository> personalizationStoreProvider,
      Provider<CardProgressSource> personalizationCacheProvider,
      Provider<DownloadPersonalizationRepository> personalizationSettingsProvider,
      Provider<NavigationPersonalizationRepository> profileStoreProvider,
      Provider<CompletionChecker> favoritesRepositoryProvider,
      Provider<PlaybackPersonalizationRepository> preferencesRepositoryProvider,
      Provider<EventChainNode> courierProvider, Provider<ActivityBackStackMonitor> telxProvider,
      Provider<EntityLayoutComposeViewDependencies> layoutProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.activityProvider = activityProvider;
    this.weatherProvider = weatherProvider;
    this.pluginProvider = pluginProvider;
    this.appSubcomponentProvider = appSubcomponentProvider;
    this.activitySubcomponentProvider = activitySubcomponentProvider;
    this.castComponentProvider = castComponentProvider;
    this.toolbarProvider = toolbarProvider;
    this.deeplinkProvider = deeplinkProvider;
    this.viewModelProvider = viewModelProvider;
    this.layoutDataProvider = layoutDataProvider;
    this.layoutViewProvider = layoutViewProvider;
    this.personalizationServiceProvider = personalizationServiceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.personalizationRepositoryProvider = personalizationRepositoryProvider;
    this.personalizationStoreProvider = personalizationStoreProvider;
    this.personalizationCacheProvider = personalizationCacheProvider;
    this.personalizationSettingsProvider = personalizationSettingsProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.courierProvider = courierProvider;
    this.telxProvider = telxProvider;
    this.layoutProvider = layoutProvider;
  }

  /**
   * Mirrors the constructor argument for argument. Adding a dependency means changing the fields,
   * constructor, create, provideScreenLayout and get() together, keeping one order across all
   * five.
   */
  public static ScreenLayoutFactory create(WeatherFeedLayoutFragmentDependenciesModule module, Provider<Application> applicationProvider,
      Provider<AppCompatActivity> activityProvider, Provider<WeatherEntity> weatherProvider,
      Provider<ServiceSubcomponent> pluginProvider, Provider<AppSubcomponent> appSubcomponentProvider,
      Provider<ActivitySubcomponent> activitySubcomponentProvider, Provider<CastComponent> castComponentProvider,
      Provider<ShareApplicationData> toolbarProvider, Provider<DeepLinkRouter> deeplinkProvider,
      Provider<IdLayoutSource> viewModelProvider, Provider<RefreshTrigger> layoutDataProvider,
      Provider<EntityLayoutConfiguration> layoutViewProvider,
      Provider<ActionLabeler> personalizationServiceProvider,
      Provider<FetchContentRepository> sessionRepositoryProvider,
      Provider<BookmarkRepositoryApi> personalizationRepositoryProvider,
      Provider<FollowPersonalizationRepository> personalizationStoreProvider,
      Provider<CardProgressSource> personalizationCacheProvider,
      Provider<DownloadPersonalizationRepository> personalizationSettingsProvider,
      Provider<NavigationPersonalizationRepository> profileStoreProvider,
      Provider<CompletionChecker> favoritesRepositoryProvider,
      Provider<PlaybackPersonalizationRepository> preferencesRepositoryProvider,
      Provider<EventChainNode> courierProvider, Provider<ActivityBackStackMonitor> telxProvider,
      Provider<EntityLayoutComposeViewDependencies> layoutProvider) {
    return new ScreenLayoutFactory(module, applicationProvider, activityProvider, weatherProvider, pluginProvider, appSubcomponentProvider, activitySubcomponentProvider, castComponentProvider, toolbarProvider, deeplinkProvider, viewModelProvider, layoutDataProvider, layoutViewProvider, personalizationServiceProvider, sessionRepositoryProvider, personalizationRepositoryProvider, personalizationStoreProvider, personalizationCacheProvider, personalizationSettingsProvider, profileStoreProvider, favoritesRepositoryProvider, preferencesRepositoryProvider, courierProvider, telxProvider, layoutProvider);
  }

  /**
   * Static so a caller that already holds all twenty-four resolved values can build the
   * dependencies without a factory instance. Arguments reach the module in the order they arrive
   * here, and the result passes through Preconditions.e before it is returned.
   */
  public static EntityLayoutDependencies provideScreenLayout(WeatherFeedLayoutFragmentDependenciesModule module,
      Application application, AppCompatActivity activity, WeatherEntity weather,
      ServiceSubcomponent plugin, AppSubcomponent appSubcomponent, ActivitySubcomponent activitySubcomponent,
      CastComponent castComponent,
      ShareApplicationData toolbar, DeepLinkRouter deeplink, IdLayoutSource viewModel,
      RefreshTrigger layoutData, EntityLayoutConfiguration layoutView, ActionLabeler personalizationService,
      FetchContentRepository sessionRepository,
      BookmarkRepositoryApi personalizationRepository,
      FollowPersonalizationRepository personalizationStore,
      CardProgressSource personalizationCache,
      DownloadPersonalizationRepository personalizationSettings,
      NavigationPersonalizationRepository profileStore, CompletionChecker favoritesRepository,
      PlaybackPersonalizationRepository preferencesRepository, EventChainNode courier,
      ActivityBackStackMonitor telx, EntityLayoutComposeViewDependencies layout) {
    return Preconditions.checkNotNullFromProvides(module.provideEntityLayout(application, activity, weather, plugin, appSubcomponent, activitySubcomponent, castComponent, toolbar, deeplink, viewModel, layoutData, layoutView, personalizationService, sessionRepository, personalizationRepository, personalizationStore, personalizationCache, personalizationSettings, profileStore, favoritesRepository, preferencesRepository, courier, telx, layout));
  }

  @Override
  public EntityLayoutDependencies get() {
    // Java evaluates these arguments left to right, so providers are resolved in parameter order,
    // applicationProvider first and layoutProvider last. If one throws, the ones after it are
    // never asked and the module is not called.
    return provideScreenLayout(module, applicationProvider.get(), activityProvider.get(), weatherProvider.get(), pluginProvider.get(), appSubcomponentProvider.get(), activitySubcomponentProvider.get(), castComponentProvider.get(), toolbarProvider.get(), deeplinkProvider.get(), viewModelProvider.get(), layoutDataProvider.get(), layoutViewProvider.get(), personalizationServiceProvider.get(), sessionRepositoryProvider.get(), personalizationRepositoryProvider.get(), personalizationStoreProvider.get(), personalizationCacheProvider.get(), personalizationSettingsProvider.get(), profileStoreProvider.get(), favoritesRepositoryProvider.get(), preferencesRepositoryProvider.get(), courierProvider.get(), telxProvider.get(), layoutProvider.get());
  }
}

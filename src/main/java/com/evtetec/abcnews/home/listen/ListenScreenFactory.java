/*
 * Assembles the listen page's EntityLayoutDependencies by handing ListenModule.createPageConfig
 * its inputs: the application, the activity, the ListenFragment, three subcomponents and a
 * CastComponent, sharing and deep-link objects, an ActionLabeler, eight repository interfaces, an
 * EventChainNode, an ActivityBackStackMonitor and the Compose layout dependencies. All 21 inputs
 * arrive as Providers stored at construction. get() resolves each one and passes the values in a
 * fixed order to the static provideListenScreen. That method performs the module call and rejects
 * a null result. Several inputs have the same types that other factories in this package return,
 * for example ActionLabeler from PersonalizationFactory and EntityLayoutComposeViewDependencies
 * from LayoutFactory.
 */
package com.evtetec.abcnews.home.listen;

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
import com.evtetec.courier.EventChainNode;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.telx.ActivityBackStackMonitor;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListenScreenFactory implements Factory<EntityLayoutDependencies> {
  /**
   * Module instance whose createPageConfig does the building; it is passed unchanged to
   * provideListenScreen as its first argument.
   */
  private final ListenModule component;

  /**
   * The 21 Provider fields below are declared in the same order as the matching createPageConfig
   * parameters and get() arguments. Field names do not follow their types;
   * settingsRepositoryProvider, for example, carries a FollowPersonalizationRepository. When
   * adding or moving an entry, match it by type and keep all four lists in the same order.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<ListenFragment> listenFragmentProvider;

  /**
   * navigation, session, analytics and tracking carry ServiceSubcomponent, AppSubcomponent,
   * ActivitySubcomponent and CastComponent, in that order.
   */
  private final Provider<ServiceSubcomponent> navigationProvider;

  private final Provider<AppSubcomponent> sessionProvider;

  private final Provider<ActivitySubcomponent> analyticsProvider;

  private final Provider<CastComponent> trackingProvider;

  private final Provider<ShareApplicationData> toolbarProvider;

  private final Provider<DeepLinkRouter> deeplinkProvider;

  /**
   * ActionLabeler is the type PersonalizationFactory builds from a StringHelper.
   */
  private final Provider<ActionLabeler> personalizationProvider;

  /**
   * This field and the next three carry the types returned by ProfileRepositoryFactory,
   * PersonalizationRepositoryFactory, SettingsRepositoryFactory and SubscriptionRepositoryFactory,
   * in that order.
   */
  private final Provider<FetchContentRepository> preferencesRepositoryProvider;

  private final Provider<BookmarkRepositoryApi> personalizationRepositoryProvider;

  private final Provider<FollowPersonalizationRepository> settingsRepositoryProvider;

  private final Provider<CardProgressSource> subscriptionRepositoryProvider;

  /**
   * This field and the next three carry the types returned by ContentRepositoryFactory,
   * PlaybackRepositoryFactory, ListenRepositoryFactory and FollowRepositoryFactory, in that order.
   */
  private final Provider<DownloadPersonalizationRepository> contentRepositoryProvider;

  private final Provider<NavigationPersonalizationRepository> playbackRepositoryProvider;

  private final Provider<CompletionChecker> listenRepositoryProvider;

  private final Provider<PlaybackPersonalizationRepository> followRepositoryProvider;

  private final Provider<EventChainNode> courierProvider;

  private final Provider<ActivityBackStackMonitor> telxProvider;

  /**
   * Same type that LayoutFactory returns; it is the last argument passed to createPageConfig.
   */
  private final Provider<EntityLayoutComposeViewDependencies> layoutProvider;

  public ListenScreenFactory(
      ListenModule component,
      Provider<Application> applicationProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<ListenFragment> listenFragmentProvider,
      Provider<ServiceSubcomponent> navigationProvider,
      Provider<AppSubcomponent> sessionProvider,
      Provider<ActivitySubcomponent> analyticsProvider,
      Provider<CastComponent> trackingProvider,
      Provider<ShareApplicationData> toolbarProvider,
      Provider<DeepLinkRouter> deeplinkProvider,
      Provider<ActionLabeler> personalizationProvider,
      Provider<FetchContentRepository> preferencesRepositoryProvider,
      Provider<BookmarkRepositoryApi> personalizationRepositoryProvider,
      Provider<FollowPersonalizationRepository> settingsRepositoryProvider,
      Provider<CardProgressSource> subscriptionRepositoryProvider,
      Provider<DownloadPersonalizationRepository> contentRepositoryProvider,
      Provider<NavigationPersonalizationRepository> playbackRepositoryProvider,
      Provider<CompletionChecker> listenRepositoryProvider,
      Provider<PlaybackPersonalizationRepository> followRepositoryProvider,
      Provider<EventChainNode> courierProvider,
      Provider<ActivityBackStackMonitor> telxProvider,
      Provider<EntityLayoutComposeViewDependencies> layoutProvider) {
    // The constructor only stores the providers. None is called here, so no dependency is created
    // until get() runs. The order of these assignments has no effect.
    this.applicationProvider = applicationProvider;
    this.activityProvider = activityProvider;
    this.listenFragmentProvider = listenFragmentProvider;
    this.navigationProvider = navigationProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackingProvider = trackingProvider;
    this.toolbarProvider = toolbarProvider;
    this.deeplinkProvider = deeplinkProvider;
    this.personalizationProvider = personalizationProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.personalizationRepositoryProvider = personalizationRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.playbackRepositoryProvider = playbackRepositoryProvider;
    this.listenRepositoryProvider = listenRepositoryProvider;
    this.followRepositoryProvider = followRepositoryProvider;
    this.courierProvider = courierProvider;
    this.telxProvider = telxProvider;
    this.layoutProvider = layoutProvider;
    this.component = component;
  }

  @Override
  public EntityLayoutDependencies get() {
    // Resolves all 21 providers left to right, following Java's argument evaluation order, before
    // createPageConfig runs. If one throws, the later providers are not called and no page config
    // is built. Every call resolves them again and makes a new module call; this class keeps no
    // result.
    return provideListenScreen(
        component,
        applicationProvider.get(),
        activityProvider.get(),
        listenFragmentProvider.get(),
        navigationProvider.get(),
        sessionProvider.get(),
        analyticsProvider.get(),
        trackingProvider.get(),
        toolbarProvider.get(),
        deeplinkProvider.get(),
        personalizationProvider.get(),
        preferencesRepositoryProvider.get(),
        personalizationRepositoryProvider.get(),
        settingsRepositoryProvider.get(),
        subscriptionRepositoryProvider.get(),
        contentRepositoryProvider.get(),
        playbackRepositoryProvider.get(),
        listenRepositoryProvider.get(),
        followRepositoryProvider.get(),
        courierProvider.get(),
        telxProvider.get(),
        layoutProvider.get());
  }

  /**
   * Equivalent to the constructor and takes the same arguments in the same order; the argument
   * order must stay in step with the field list.
   */
  public static ListenScreenFactory create(
      ListenModule component,
      Provider<Application> applicationProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<ListenFragment> listenFragmentProvider,
      Provider<ServiceSubcomponent> navigationProvider,
      Provider<AppSubcomponent> sessionProvider,
      Provider<ActivitySubcomponent> analyticsProvider,
      Provider<CastComponent> trackingProvider,
      Provider<ShareApplicationData> toolbarProvider,
      Provider<DeepLinkRouter> deeplinkProvider,
      Provider<ActionLabeler> personalizationProvider,
      Provider<FetchContentRepository> preferencesRepositoryProvider,
      Provider<BookmarkRepositoryApi> personalizationRepositoryProvider,
      Provider<FollowPersonalizationRepository> settingsRepositoryProvider,
      Provider<CardProgressSource> subscriptionRepositoryProvider,
      Provider<DownloadPersonalizationRepository> contentRepositoryProvider,
      Provider<NavigationPersonalizationRepository> playbackRepositoryProvider,
      Provider<CompletionChecker> listenRepositoryProvider,
      Provider<PlaybackPersonalizationRepository> followRepositoryProvider,
      Provider<EventChainNode> courierProvider,
      Provider<ActivityBackStackMonitor> telxProvider,
      Provider<EntityLayoutComposeViewDependencies> layoutProvider) {
    return new ListenScreenFactory(
        component,
        applicationProvider,
        activityProvider,
        listenFragmentProvider,
        navigationProvider,
        sessionProvider,
        analyticsProvider,
        trackingProvider,
        toolbarProvider,
        deeplinkProvider,
        personalizationProvider,
        preferencesRepositoryProvider,
        personalizationRepositoryProvider,
        settingsRepositoryProvider,
        subscriptionRepositoryProvider,
        contentRepositoryProvider,
        playbackRepositoryProvider,
        listenRepositoryProvider,
        followRepositoryProvider,
        courierProvider,
        telxProvider,
        layoutProvider);
  }

  /**
   * A positional pass-through: each argument goes to createPageConfig in the same slot. It can be
   * called directly with values already resolved, bypassing the Providers.
   */
  public static EntityLayoutDependencies provideListenScreen(
      ListenModule instance,
      Application application,
      AppCompatActivity activity,
      ListenFragment listenFragment,
      ServiceSubcomponent navigation,
      AppSubcomponent session,
      ActivitySubcomponent analytics,
      CastComponent tracking,
      ShareApplicationData toolbar,
      DeepLinkRouter deeplink,
      ActionLabeler personalization,
      FetchContentRepository preferencesRepository,
      BookmarkRepositoryApi personalizationRepository,
      FollowPersonalizationRepository settingsRepository,
      CardProgressSource subscriptionRepository,
      DownloadPersonalizationRepository contentRepository,
      NavigationPersonalizationRepository playbackRepository,
      CompletionChecker listenRepository,
      PlaybackPersonalizationRepository followRepository,
      EventChainNode courier,
      ActivityBackStackMonitor telx,
      EntityLayoutComposeViewDependencies layout) {
    // checkNotNullFromProvides throws a NullPointerException if createPageConfig returns null, so
    // this method never returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.createPageConfig(
            application,
            activity,
            listenFragment,
            navigation,
            session,
            analytics,
            tracking,
            toolbar,
            deeplink,
            personalization,
            preferencesRepository,
            personalizationRepository,
            settingsRepository,
            subscriptionRepository,
            contentRepository,
            playbackRepository,
            listenRepository,
            followRepository,
            courier,
            telx,
            layout));
  }
}

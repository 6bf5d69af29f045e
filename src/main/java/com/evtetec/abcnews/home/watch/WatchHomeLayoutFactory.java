/*
 * Builds the Watch page's EntityLayoutDependencies by taking one value from each of twenty-one
 * Providers and handing them, with WatchModule, to provideEntityLayout. Construction only stores
 * the providers. Every get() resolves all of them again and keeps nothing from earlier calls.
 * provideWatchHomeLayout performs the same step for a caller that already holds the values. Unlike
 * HomeLayoutFactory, no NavigationSubcomponent2 is taken, so the courier follows directly after
 * the playback repository.
 */
package com.evtetec.abcnews.home.watch;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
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
import com.evtetec.courier.Courier;
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies;
import com.evtetec.cuento.entity.layout.compose.ComposeViewDependencies;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.telx.ActivityBackStackMonitor;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The field order has no effect. The argument order shared by the constructor, create,
 * provideWatchHomeLayout and provideEntityLayout decides which value goes where.
 */
public final class WatchHomeLayoutFactory implements Factory<EntityLayoutDependencies> {
    /**
     * Supplies the Application, the first value passed to provideEntityLayout.
     */
    private final Provider<Application> applicationProvider;
    /**
     * Supplies the AppCompatActivity, passed second.
     */
    private final Provider<AppCompatActivity> activityProvider;
    /**
     * Supplies the WatchFragment the layout is built for, passed third.
     */
    private final Provider<WatchFragment> fragmentProvider;
    /**
     * The ServiceSubcomponent, AppSubcomponent and ActivitySubcomponent providers fill positions
     * four to six in that order.
     */
    private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;
    private final Provider<AppSubcomponent> appSubcomponentProvider;
    private final Provider<ActivitySubcomponent> activitySubcomponentProvider;
    /**
     * Supplies the CastComponent, position seven.
     */
    private final Provider<CastComponent> castComponentProvider;
    /**
     * Supplies the ShareApplicationData, position eight.
     */
    private final Provider<ShareApplicationData> shareApplicationDataProvider;
    /**
     * Yields a DeepLinkRouter, passed ninth.
     */
    private final Provider<DeepLinkRouter> deepLinkProvider;
    /**
     * Yields an ActionLabeler, passed as personalizationMessaging in position ten, ahead of the
     * repository values.
     */
    private final Provider<ActionLabeler> personalizationMessagingProvider;
    /**
     * The field names follow the parameters of provideEntityLayout, not their types. This one yields
     * a FetchContentRepository, which is passed on as fetchContentRepository.
     */
    private final Provider<FetchContentRepository> fetchContentRepositoryProvider;
    /**
     * Yields a BookmarkRepositoryApi. It fills the bookmarkPersonalizationRepository
     * position.
     */
    private final Provider<BookmarkRepositoryApi> bookmarkPersonalizationRepositoryProvider;
    /**
     * Yields the FollowPersonalizationRepository, position thirteen.
     */
    private final Provider<FollowPersonalizationRepository> followPersonalizationRepositoryProvider;
    /**
     * Yields a CardProgressSource, which is passed as progressPersonalizationRepository in
     * position fourteen.
     */
    private final Provider<CardProgressSource> progressPersonalizationRepositoryProvider;
    /**
     * Yields a DownloadPersonalizationRepository. The position comes from the provideEntityLayout
     * signature.
     */
    private final Provider<DownloadPersonalizationRepository> downloadPersonalizationRepositoryProvider;
    /**
     * Yields the NavigationPersonalizationRepository, position sixteen.
     */
    private final Provider<NavigationPersonalizationRepository> navigationPersonalizationRepositoryProvider;
    /**
     * The series progress provider yields the CompletionChecker and the playback provider the
     * PlaybackPersonalizationRepository. They are passed in that order.
     */
    private final Provider<CompletionChecker> seriesProgressPersonalizationRepositoryProvider;
    /**
     * The playback value is the last repository value, in position eighteen. It is followed
     * directly by the courier.
     */
    private final Provider<PlaybackPersonalizationRepository> playbackPersonalizationRepositoryProvider;
    /**
     * Supplies the Courier, position nineteen. It is one place earlier than in HomeLayoutFactory
     * because no navigation subcomponent comes before it.
     */
    private final Provider<Courier> courierProvider;
    /**
     * Supplies the ActivityBackStackMonitor, position twenty.
     */
    private final Provider<ActivityBackStackMonitor> backStackMonitorProvider;
    /**
     * Supplies the ComposeViewDependencies, passed last. WatchThemedLayoutFactory builds a value
     * of this type through WatchModule.createComposeViewDependencies.
     */
    private final Provider<ComposeViewDependencies> composeViewDependenciesProvider;
    /**
     * Held directly rather than through a Provider, so every get() calls provideEntityLayout on
     * this one module instance.
     */
    private final WatchModule module;

    /**
     * Stores its arguments and asks no provider for anything, so creating the factory resolves no
     * dependency. Each Provider has a distinct type argument, so swapping two of them in a call is
     * a compile error rather than a silent mix-up.
     */
    public WatchHomeLayoutFactory(WatchModule watchModule, Provider<Application> applicationProvider, Provider<AppCompatActivity> activityProvider, Provider<WatchFragment> fragmentProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<AppSubcomponent> appSubcomponentProvider, Provider<ActivitySubcomponent> activitySubcomponentProvider, Provider<CastComponent> castComponentProvider, Provider<ShareApplicationData> shareApplicationDataProvider, Provider<DeepLinkRouter> deepLinkProvider, Provider<ActionLabeler> personalizationMessagingProvider, Provider<FetchContentRepository> fetchContentRepositoryProvider, Provider<BookmarkRepositoryApi> bookmarkPersonalizationRepositoryProvider, Provider<FollowPersonalizationRepository> followPersonalizationRepositoryProvider, Provider<CardProgressSource> progressPersonalizationRepositoryProvider, Provider<DownloadPersonalizationRepository> downloadPersonalizationRepositoryProvider, Provider<NavigationPersonalizationRepository> navigationPersonalizationRepositoryProvider, Provider<CompletionChecker> seriesProgressPersonalizationRepositoryProvider, Provider<PlaybackPersonalizationRepository> playbackPersonalizationRepositoryProvider, Provider<Courier> courierProvider, Provider<ActivityBackStackMonitor> backStackMonitorProvider, Provider<ComposeViewDependencies> composeViewDependenciesProvider) {
        this.module = watchModule;
        this.applicationProvider = applicationProvider;
        this.activityProvider = activityProvider;
        this.fragmentProvider = fragmentProvider;
        this.serviceSubcomponentProvider = serviceSubcomponentProvider;
        this.appSubcomponentProvider = appSubcomponentProvider;
        this.activitySubcomponentProvider = activitySubcomponentProvider;
        this.castComponentProvider = castComponentProvider;
        this.shareApplicationDataProvider = shareApplicationDataProvider;
        this.deepLinkProvider = deepLinkProvider;
        this.personalizationMessagingProvider = personalizationMessagingProvider;
        this.fetchContentRepositoryProvider = fetchContentRepositoryProvider;
        this.bookmarkPersonalizationRepositoryProvider = bookmarkPersonalizationRepositoryProvider;
        this.followPersonalizationRepositoryProvider = followPersonalizationRepositoryProvider;
        this.progressPersonalizationRepositoryProvider = progressPersonalizationRepositoryProvider;
        this.downloadPersonalizationRepositoryProvider = downloadPersonalizationRepositoryProvider;
        this.navigationPersonalizationRepositoryProvider = navigationPersonalizationRepositoryProvider;
        this.seriesProgressPersonalizationRepositoryProvider = seriesProgressPersonalizationRepositoryProvider;
        this.playbackPersonalizationRepositoryProvider = playbackPersonalizationRepositoryProvider;
        this.courierProvider = courierProvider;
        this.backStackMonitorProvider = backStackMonitorProvider;
        this.composeViewDependenciesProvider = composeViewDependenciesProvider;
    }

    /**
     * Static form of the constructor with the identical parameter order. It only returns the new
     * instance.
     */
    public static WatchHomeLayoutFactory create(WatchModule watchModule, Provider<Application> applicationProvider, Provider<AppCompatActivity> activityProvider, Provider<WatchFragment> fragmentProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<AppSubcomponent> appSubcomponentProvider, Provider<ActivitySubcomponent> activitySubcomponentProvider, Provider<CastComponent> castComponentProvider, Provider<ShareApplicationData> shareApplicationDataProvider, Provider<DeepLinkRouter> deepLinkProvider, Provider<ActionLabeler> personalizationMessagingProvider, Provider<FetchContentRepository> fetchContentRepositoryProvider, Provider<BookmarkRepositoryApi> bookmarkPersonalizationRepositoryProvider, Provider<FollowPersonalizationRepository> followPersonalizationRepositoryProvider, Provider<CardProgressSource> progressPersonalizationRepositoryProvider, Provider<DownloadPersonalizationRepository> downloadPersonalizationRepositoryProvider, Provider<NavigationPersonalizationRepository> navigationPersonalizationRepositoryProvider, Provider<CompletionChecker> seriesProgressPersonalizationRepositoryProvider, Provider<PlaybackPersonalizationRepository> playbackPersonalizationRepositoryProvider, Provider<Courier> courierProvider, Provider<ActivityBackStackMonitor> backStackMonitorProvider, Provider<ComposeViewDependencies> composeViewDependenciesProvider) {
        return new WatchHomeLayoutFactory(watchModule, applicationProvider, activityProvider, fragmentProvider, serviceSubcomponentProvider, appSubcomponentProvider, activitySubcomponentProvider, castComponentProvider, shareApplicationDataProvider, deepLinkProvider, personalizationMessagingProvider, fetchContentRepositoryProvider, bookmarkPersonalizationRepositoryProvider, followPersonalizationRepositoryProvider, progressPersonalizationRepositoryProvider, downloadPersonalizationRepositoryProvider, navigationPersonalizationRepositoryProvider, seriesProgressPersonalizationRepositoryProvider, playbackPersonalizationRepositoryProvider, courierProvider, backStackMonitorProvider, composeViewDependenciesProvider);
    }

    /**
     * Takes resolved values in place of Providers and forwards them, in the order received, to
     * provideEntityLayout. A caller holding all twenty-one instances can build the layout without
     * a factory object.
     */
    public static EntityLayoutDependencies provideWatchHomeLayout(WatchModule watchModule, Application application, AppCompatActivity appCompatActivity, WatchFragment watchFragment, ServiceSubcomponent serviceSubcomponent, AppSubcomponent appSubcomponent, ActivitySubcomponent activitySubcomponent, CastComponent castComponent, ShareApplicationData shareApplicationData, DeepLinkRouter deepLinkRouter, ActionLabeler personalizationMessaging, FetchContentRepository fetchContentRepository, BookmarkRepositoryApi bookmarkPersonalizationRepository, FollowPersonalizationRepository followPersonalizationRepository, CardProgressSource progressPersonalizationRepository, DownloadPersonalizationRepository downloadPersonalizationRepository, NavigationPersonalizationRepository navigationPersonalizationRepository, CompletionChecker seriesProgressPersonalizationRepository, PlaybackPersonalizationRepository playbackPersonalizationRepository, Courier courier, ActivityBackStackMonitor backStackMonitor, ComposeViewDependencies composeViewDependencies) {
        // checkNotNullFromProvides returns the result of provideEntityLayout unchanged, or throws
        // NullPointerException if it is null.
        return Preconditions.checkNotNullFromProvides(watchModule.provideEntityLayout(application, appCompatActivity, watchFragment, serviceSubcomponent, appSubcomponent, activitySubcomponent, castComponent, shareApplicationData, deepLinkRouter, personalizationMessaging, fetchContentRepository, bookmarkPersonalizationRepository, followPersonalizationRepository, progressPersonalizationRepository, downloadPersonalizationRepository, navigationPersonalizationRepository, seriesProgressPersonalizationRepository, playbackPersonalizationRepository, courier, backStackMonitor, composeViewDependencies));
    }

    /**
     * Returns whatever provideEntityLayout builds on this call. This class caches nothing, so
     * whether calls share an object is up to the module and the providers.
     */
    @Override
    public EntityLayoutDependencies get() {
        // The arguments are evaluated left to right, so applicationProvider is asked first and
        // composeViewDependenciesProvider last. An exception from any provider stops the later
        // ones and skips provideEntityLayout. Two calls ask all twenty-one providers twice.
        return provideWatchHomeLayout(this.module, this.applicationProvider.get(), this.activityProvider.get(), this.fragmentProvider.get(), this.serviceSubcomponentProvider.get(), this.appSubcomponentProvider.get(), this.activitySubcomponentProvider.get(), this.castComponentProvider.get(), this.shareApplicationDataProvider.get(), this.deepLinkProvider.get(), this.personalizationMessagingProvider.get(), this.fetchContentRepositoryProvider.get(), this.bookmarkPersonalizationRepositoryProvider.get(), this.followPersonalizationRepositoryProvider.get(), this.progressPersonalizationRepositoryProvider.get(), this.downloadPersonalizationRepositoryProvider.get(), this.navigationPersonalizationRepositoryProvider.get(), this.seriesProgressPersonalizationRepositoryProvider.get(), this.playbackPersonalizationRepositoryProvider.get(), this.courierProvider.get(), this.backStackMonitorProvider.get(), this.composeViewDependenciesProvider.get());
    }
}

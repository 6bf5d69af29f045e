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
 * Assembles EntityLayoutDependencies for WatchFragment from the module plus 21 provider-supplied
 * values. Only the providers are held, so no dependency is created until get() runs.
 */
public final class WatchHomeLayoutFactory implements Factory<EntityLayoutDependencies> {
    private final Provider<Application> applicationProvider;
    private final Provider<AppCompatActivity> activityProvider;
    private final Provider<WatchFragment> fragmentProvider;
    private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;
    private final Provider<AppSubcomponent> appSubcomponentProvider;
    private final Provider<ActivitySubcomponent> activitySubcomponentProvider;
    private final Provider<CastComponent> castComponentProvider;
    private final Provider<ShareApplicationData> toolbarProvider;
    private final Provider<DeepLinkRouter> deepLinkProvider;
    private final Provider<ActionLabeler> personalizationProvider;
    /**
     * The field names here do not follow their types, so go by the declared type. This one yields
     * a FetchContentRepository, which is passed on as fetchContentRepository.
     */
    private final Provider<FetchContentRepository> personalizationRepositoryProvider;
    /**
     * Yields a BookmarkRepositoryApi despite its name. It fills the bookmarkRepositoryApi
     * position.
     */
    private final Provider<BookmarkRepositoryApi> secondaryRepositoryProvider;
    private final Provider<FollowPersonalizationRepository> fourthRepositoryProvider;
    private final Provider<CardProgressSource> sixthRepositoryProvider;
    /**
     * Yields a DownloadPersonalizationRepository. The position comes from the provideEntityLayout
     * signature, not from the ordinal in the name.
     */
    private final Provider<DownloadPersonalizationRepository> seventhRepositoryProvider;
    /**
     * Yields the NavigationPersonalizationRepository.
     */
    private final Provider<NavigationPersonalizationRepository> watchRepositoryProvider;
    /**
     * "ninth" yields the CompletionChecker and "eighth" the PlaybackPersonalizationRepository.
     * They are passed in that order, so the names run backwards against the argument order.
     */
    private final Provider<CompletionChecker> ninthRepositoryProvider;
    private final Provider<PlaybackPersonalizationRepository> eighthRepositoryProvider;
    /**
     * Unlike the MyNews layout factory, this one takes no NavigationSubcomponent2, so the courier
     * follows the playback repository directly.
     */
    private final Provider<Courier> courierProvider;
    private final Provider<ActivityBackStackMonitor> telxProvider;
    private final Provider<ComposeViewDependencies> layoutProvider;
    private final WatchModule module;

    /**
     * Each parameter is stored in the matching field with no check or transformation. The
     * parameter order must stay in step with create() and with the order get() reads the fields
     * in.
     */
    public WatchHomeLayoutFactory(WatchModule watchModule, Provider<Application> applicationProvider, Provider<AppCompatActivity> activityProvider, Provider<WatchFragment> fragmentProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<AppSubcomponent> appSubcomponentProvider, Provider<ActivitySubcomponent> activitySubcomponentProvider, Provider<CastComponent> castComponentProvider, Provider<ShareApplicationData> toolbarProvider, Provider<DeepLinkRouter> deepLinkProvider, Provider<ActionLabeler> personalizationProvider, Provider<FetchContentRepository> personalizationRepositoryProvider, Provider<BookmarkRepositoryApi> secondaryRepositoryProvider, Provider<FollowPersonalizationRepository> fourthRepositoryProvider, Provider<CardProgressSource> sixthRepositoryProvider, Provider<DownloadPersonalizationRepository> seventhRepositoryProvider, Provider<NavigationPersonalizationRepository> watchRepositoryProvider, Provider<CompletionChecker> ninthRepositoryProvider, Provider<PlaybackPersonalizationRepository> eighthRepositoryProvider, Provider<Courier> courierProvider, Provider<ActivityBackStackMonitor> telxProvider, Provider<ComposeViewDependencies> layoutProvider) {
        this.module = watchModule;
        this.applicationProvider = applicationProvider;
        this.activityProvider = activityProvider;
        this.fragmentProvider = fragmentProvider;
        this.serviceSubcomponentProvider = serviceSubcomponentProvider;
        this.appSubcomponentProvider = appSubcomponentProvider;
        this.activitySubcomponentProvider = activitySubcomponentProvider;
        this.castComponentProvider = castComponentProvider;
        this.toolbarProvider = toolbarProvider;
        this.deepLinkProvider = deepLinkProvider;
        this.personalizationProvider = personalizationProvider;
        this.personalizationRepositoryProvider = personalizationRepositoryProvider;
        this.secondaryRepositoryProvider = secondaryRepositoryProvider;
        this.fourthRepositoryProvider = fourthRepositoryProvider;
        this.sixthRepositoryProvider = sixthRepositoryProvider;
        this.seventhRepositoryProvider = seventhRepositoryProvider;
        this.watchRepositoryProvider = watchRepositoryProvider;
        this.ninthRepositoryProvider = ninthRepositoryProvider;
        this.eighthRepositoryProvider = eighthRepositoryProvider;
        this.courierProvider = courierProvider;
        this.telxProvider = telxProvider;
        this.layoutProvider = layoutProvider;
    }

    /**
     * Passes every argument straight to the constructor in the same order. Any reordering here
     * must be mirrored there.
     */
    public static WatchHomeLayoutFactory create(WatchModule watchModule, Provider<Application> applicationProvider, Provider<AppCompatActivity> activityProvider, Provider<WatchFragment> fragmentProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<AppSubcomponent> appSubcomponentProvider, Provider<ActivitySubcomponent> activitySubcomponentProvider, Provider<CastComponent> castComponentProvider, Provider<ShareApplicationData> toolbarProvider, Provider<DeepLinkRouter> deepLinkProvider, Provider<ActionLabeler> personalizationProvider, Provider<FetchContentRepository> personalizationRepositoryProvider, Provider<BookmarkRepositoryApi> secondaryRepositoryProvider, Provider<FollowPersonalizationRepository> fourthRepositoryProvider, Provider<CardProgressSource> sixthRepositoryProvider, Provider<DownloadPersonalizationRepository> seventhRepositoryProvider, Provider<NavigationPersonalizationRepository> watchRepositoryProvider, Provider<CompletionChecker> ninthRepositoryProvider, Provider<PlaybackPersonalizationRepository> eighthRepositoryProvider, Provider<Courier> courierProvider, Provider<ActivityBackStackMonitor> telxProvider, Provider<ComposeViewDependencies> layoutProvider) {
        return new WatchHomeLayoutFactory(watchModule, applicationProvider, activityProvider, fragmentProvider, serviceSubcomponentProvider, appSubcomponentProvider, activitySubcomponentProvider, castComponentProvider, toolbarProvider, deepLinkProvider, personalizationProvider, personalizationRepositoryProvider, secondaryRepositoryProvider, fourthRepositoryProvider, sixthRepositoryProvider, seventhRepositoryProvider, watchRepositoryProvider, ninthRepositoryProvider, eighthRepositoryProvider, courierProvider, telxProvider, layoutProvider);
    }

    /**
     * Static so the layout can be built without a factory. It forwards all 21 values to
     * provideEntityLayout in the order received, so that signature and this one must change
     * together.
     */
    public static EntityLayoutDependencies provideWatchHomeLayout(WatchModule watchModule, Application application, AppCompatActivity appCompatActivity, WatchFragment watchFragment, ServiceSubcomponent serviceSubcomponent, AppSubcomponent appSubcomponent, ActivitySubcomponent activitySubcomponent, CastComponent castComponent, ShareApplicationData shareApplicationData, DeepLinkRouter deepLinkRouter, ActionLabeler actionLabeler, FetchContentRepository fetchContentRepository, BookmarkRepositoryApi bookmarkRepositoryApi, FollowPersonalizationRepository followPersonalizationRepository, CardProgressSource cardProgressSource, DownloadPersonalizationRepository downloadPersonalizationRepository, NavigationPersonalizationRepository navigationPersonalizationRepository, CompletionChecker completionChecker, PlaybackPersonalizationRepository playbackPersonalizationRepository, Courier courier, ActivityBackStackMonitor activityBackStackMonitor, ComposeViewDependencies composeViewDependencies) {
        return Preconditions.checkNotNullFromProvides(watchModule.provideEntityLayout(application, appCompatActivity, watchFragment, serviceSubcomponent, appSubcomponent, activitySubcomponent, castComponent, shareApplicationData, deepLinkRouter, actionLabeler, fetchContentRepository, bookmarkRepositoryApi, followPersonalizationRepository, cardProgressSource, downloadPersonalizationRepository, navigationPersonalizationRepository, completionChecker, playbackPersonalizationRepository, courier, activityBackStackMonitor, composeViewDependencies));
    }

    @Override
    public EntityLayoutDependencies get() {
        // Every provider is read on each call, left to right, and only then does
        // provideEntityLayout run. A provider that throws ends the call before the module is
        // reached, and no result from an earlier call is reused.
        return provideWatchHomeLayout(this.module, this.applicationProvider.get(), this.activityProvider.get(), this.fragmentProvider.get(), this.serviceSubcomponentProvider.get(), this.appSubcomponentProvider.get(), this.activitySubcomponentProvider.get(), this.castComponentProvider.get(), this.toolbarProvider.get(), this.deepLinkProvider.get(), this.personalizationProvider.get(), this.personalizationRepositoryProvider.get(), this.secondaryRepositoryProvider.get(), this.fourthRepositoryProvider.get(), this.sixthRepositoryProvider.get(), this.seventhRepositoryProvider.get(), this.watchRepositoryProvider.get(), this.ninthRepositoryProvider.get(), this.eighthRepositoryProvider.get(), this.courierProvider.get(), this.telxProvider.get(), this.layoutProvider.get());
    }
}

package com.evtetec.abcnews.home.mynews;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;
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
 * Assembles EntityLayoutDependencies for MyNewsFragment from the module plus 22 provider-supplied
 * values. Only the providers are held, so no dependency is created until get() runs.
 */
public final class HomeLayoutFactory implements Factory<EntityLayoutDependencies> {
    private final Provider<Application> applicationProvider;
    private final Provider<AppCompatActivity> activityProvider;
    private final Provider<MyNewsFragment> fragmentProvider;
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
     * Yields a BookmarkRepositoryApi despite its name. It is passed in the bookmarkRepositoryApi
     * position.
     */
    private final Provider<BookmarkRepositoryApi> secondaryRepositoryProvider;
    private final Provider<FollowPersonalizationRepository> fourthRepositoryProvider;
    private final Provider<CardProgressSource> sixthRepositoryProvider;
    /**
     * Yields a DownloadPersonalizationRepository. It sits after the "sixth" provider because the
     * argument order follows the types createPageConfig takes, not the ordinals in the names.
     */
    private final Provider<DownloadPersonalizationRepository> thirdRepositoryProvider;
    /**
     * Yields a NavigationPersonalizationRepository. The "seventh", "eighth" and "ninth" fields
     * yield navigation, completion and playback values in that order.
     */
    private final Provider<NavigationPersonalizationRepository> seventhRepositoryProvider;
    private final Provider<CompletionChecker> eighthRepositoryProvider;
    private final Provider<PlaybackPersonalizationRepository> ninthRepositoryProvider;
    /**
     * This input is specific to this factory: the watch layout factory takes no
     * NavigationSubcomponent2.
     */
    private final Provider<NavigationSubcomponent2> navigationSubcomponentProvider;
    private final Provider<Courier> courierProvider;
    private final Provider<ActivityBackStackMonitor> telxProvider;
    private final Provider<ComposeViewDependencies> layoutProvider;
    private final MyNewsModule module;

    /**
     * Each parameter is stored in the matching field with no check or transformation. The
     * parameter order must stay in step with create() and with the order get() reads the fields
     * in.
     */
    public HomeLayoutFactory(MyNewsModule myNewsModule, Provider<Application> applicationProvider, Provider<AppCompatActivity> activityProvider, Provider<MyNewsFragment> fragmentProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<AppSubcomponent> appSubcomponentProvider, Provider<ActivitySubcomponent> activitySubcomponentProvider, Provider<CastComponent> castComponentProvider, Provider<ShareApplicationData> toolbarProvider, Provider<DeepLinkRouter> deepLinkProvider, Provider<ActionLabeler> personalizationProvider, Provider<FetchContentRepository> personalizationRepositoryProvider, Provider<BookmarkRepositoryApi> secondaryRepositoryProvider, Provider<FollowPersonalizationRepository> fourthRepositoryProvider, Provider<CardProgressSource> sixthRepositoryProvider, Provider<DownloadPersonalizationRepository> thirdRepositoryProvider, Provider<NavigationPersonalizationRepository> seventhRepositoryProvider, Provider<CompletionChecker> eighthRepositoryProvider, Provider<PlaybackPersonalizationRepository> ninthRepositoryProvider, Provider<NavigationSubcomponent2> navigationSubcomponentProvider, Provider<Courier> courierProvider, Provider<ActivityBackStackMonitor> telxProvider, Provider<ComposeViewDependencies> layoutProvider) {
        this.module = myNewsModule;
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
        this.thirdRepositoryProvider = thirdRepositoryProvider;
        this.seventhRepositoryProvider = seventhRepositoryProvider;
        this.eighthRepositoryProvider = eighthRepositoryProvider;
        this.ninthRepositoryProvider = ninthRepositoryProvider;
        this.navigationSubcomponentProvider = navigationSubcomponentProvider;
        this.courierProvider = courierProvider;
        this.telxProvider = telxProvider;
        this.layoutProvider = layoutProvider;
    }

    /**
     * Passes every argument straight to the constructor in the same order. Any reordering here
     * must be mirrored there.
     */
    public static HomeLayoutFactory create(MyNewsModule myNewsModule, Provider<Application> applicationProvider, Provider<AppCompatActivity> activityProvider, Provider<MyNewsFragment> fragmentProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<AppSubcomponent> appSubcomponentProvider, Provider<ActivitySubcomponent> activitySubcomponentProvider, Provider<CastComponent> castComponentProvider, Provider<ShareApplicationData> toolbarProvider, Provider<DeepLinkRouter> deepLinkProvider, Provider<ActionLabeler> personalizationProvider, Provider<FetchContentRepository> personalizationRepositoryProvider, Provider<BookmarkRepositoryApi> secondaryRepositoryProvider, Provider<FollowPersonalizationRepository> fourthRepositoryProvider, Provider<CardProgressSource> sixthRepositoryProvider, Provider<DownloadPersonalizationRepository> thirdRepositoryProvider, Provider<NavigationPersonalizationRepository> seventhRepositoryProvider, Provider<CompletionChecker> eighthRepositoryProvider, Provider<PlaybackPersonalizationRepository> ninthRepositoryProvider, Provider<NavigationSubcomponent2> navigationSubcomponentProvider, Provider<Courier> courierProvider, Provider<ActivityBackStackMonitor> telxProvider, Provider<ComposeViewDependencies> layoutProvider) {
        return new HomeLayoutFactory(myNewsModule, applicationProvider, activityProvider, fragmentProvider, serviceSubcomponentProvider, appSubcomponentProvider, activitySubcomponentProvider, castComponentProvider, toolbarProvider, deepLinkProvider, personalizationProvider, personalizationRepositoryProvider, secondaryRepositoryProvider, fourthRepositoryProvider, sixthRepositoryProvider, thirdRepositoryProvider, seventhRepositoryProvider, eighthRepositoryProvider, ninthRepositoryProvider, navigationSubcomponentProvider, courierProvider, telxProvider, layoutProvider);
    }

    /**
     * Static so the page config can be built without a factory. It forwards all 22 values to
     * createPageConfig in the order received, so that signature and this one must change together.
     */
    public static EntityLayoutDependencies provideHomeLayout(MyNewsModule myNewsModule, Application application, AppCompatActivity appCompatActivity, MyNewsFragment myNewsFragment, ServiceSubcomponent serviceSubcomponent, AppSubcomponent appSubcomponent, ActivitySubcomponent activitySubcomponent, CastComponent castComponent, ShareApplicationData shareApplicationData, DeepLinkRouter deepLinkRouter, ActionLabeler actionLabeler, FetchContentRepository fetchContentRepository, BookmarkRepositoryApi bookmarkRepositoryApi, FollowPersonalizationRepository followPersonalizationRepository, CardProgressSource cardProgressSource, DownloadPersonalizationRepository downloadPersonalizationRepository, NavigationPersonalizationRepository navigationPersonalizationRepository, CompletionChecker completionChecker, PlaybackPersonalizationRepository playbackPersonalizationRepository, NavigationSubcomponent2 navigationSubcomponent2, Courier courier, ActivityBackStackMonitor activityBackStackMonitor, ComposeViewDependencies composeViewDependencies) {
        return Preconditions.checkNotNullFromProvides(myNewsModule.createPageConfig(application, appCompatActivity, myNewsFragment, serviceSubcomponent, appSubcomponent, activitySubcomponent, castComponent, shareApplicationData, deepLinkRouter, actionLabeler, fetchContentRepository, bookmarkRepositoryApi, followPersonalizationRepository, cardProgressSource, downloadPersonalizationRepository, navigationPersonalizationRepository, completionChecker, playbackPersonalizationRepository, navigationSubcomponent2, courier, activityBackStackMonitor, composeViewDependencies));
    }

    @Override
    public EntityLayoutDependencies get() {
        // Every provider is read on each call, left to right, and only then does createPageConfig
        // run. A provider that throws ends the call before the module is reached, and no result
        // from an earlier call is reused.
        return provideHomeLayout(this.module, this.applicationProvider.get(), this.activityProvider.get(), this.fragmentProvider.get(), this.serviceSubcomponentProvider.get(), this.appSubcomponentProvider.get(), this.activitySubcomponentProvider.get(), this.castComponentProvider.get(), this.toolbarProvider.get(), this.deepLinkProvider.get(), this.personalizationProvider.get(), this.personalizationRepositoryProvider.get(), this.secondaryRepositoryProvider.get(), this.fourthRepositoryProvider.get(), this.sixthRepositoryProvider.get(), this.thirdRepositoryProvider.get(), this.seventhRepositoryProvider.get(), this.eighthRepositoryProvider.get(), this.ninthRepositoryProvider.get(), this.navigationSubcomponentProvider.get(), this.courierProvider.get(), this.telxProvider.get(), this.layoutProvider.get());
    }
}

/*
 * Builds the EntityLayoutDependencies of a home feed LayoutFragment by passing 21 values to
 * HomeFeedLayoutModule.provideHomeFeedLayout. Ten of them have the result types of the other
 * factories over the same module: eight repository and checker types, the ActionLabeler from
 * PersonalizationFactory and the compose view dependencies from LayoutThemeFactory. The rest are
 * the application, the activity, the fragment, four component types and shared services. The class
 * keeps one Provider per value and reads all of them on each get(), so the fields, the
 * constructor, create, provideFeedLayout and the module call must keep the same order.
 */
package com.evtetec.abcnews.home.feed;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.component.personalization.repository.CardProgressSource;
import com.evtetec.component.personalization.repository.CompletionChecker;
import com.evtetec.component.personalization.repository.FollowPersonalizationRepository;
import com.evtetec.component.personalization.repository.NavigationPersonalizationRepository;
import com.evtetec.component.personalization.repository.PlaybackPersonalizationRepository;
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies;
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies;
import com.evtetec.cuento.entity.layout.LayoutFragment;
import com.evtetec.courier.EventChainNode;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.telx.ActivityBackStackMonitor;
import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.component.personalization.repository.BookmarkRepositoryApi;
import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository;
import com.evtetec.component.personalization.repository.FetchContentRepository;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedLayoutFactory implements Factory<EntityLayoutDependencies> {
    private final HomeFeedLayoutModule module;

    /**
     * When this factory serves FeedSubcomponent, a child of HomeActivitySubcomponent, the
     * AppCompatActivity comes from that parent's ActivityModule.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<AppCompatActivity> activityProvider;

    /**
     * LayoutFragment is also an input of LayoutThemeFactory, whose result type this factory takes
     * through layoutNodeProvider.
     */
    private final Provider<LayoutFragment> layoutProvider;

    /**
     * Named config but typed ServiceSubcomponent; Dagger matches by type, so the name has no
     * effect on which binding is supplied.
     */
    private final Provider<ServiceSubcomponent> configProvider;

    /**
     * Typed AppSubcomponent despite the name session.
     */
    private final Provider<AppSubcomponent> sessionProvider;

    /**
     * Typed ActivitySubcomponent despite the name device.
     */
    private final Provider<ActivitySubcomponent> deviceProvider;

    /**
     * Typed CastComponent despite the name navigation.
     */
    private final Provider<CastComponent> navigationProvider;

    /**
     * Typed ShareApplicationData despite the name toolbar.
     */
    private final Provider<ShareApplicationData> toolbarProvider;

    /**
     * DeepLinkRouter, like every other value here, is only forwarded; this factory does nothing
     * with it beyond passing it on.
     */
    private final Provider<DeepLinkRouter> deeplinkProvider;

    /**
     * Typed ActionLabeler, the result type of PersonalizationFactory, which builds it from a
     * StringHelper.
     */
    private final Provider<ActionLabeler> personalizationProvider;

    /**
     * From here to cacheRepositoryProvider, the names do not match the types. Favorites holds
     * FetchContentRepository, follow BookmarkRepositoryApi, catalog
     * FollowPersonalizationRepository, feed CardProgressSource, profile
     * DownloadPersonalizationRepository, search NavigationPersonalizationRepository, storage
     * CompletionChecker and cache PlaybackPersonalizationRepository. Each type matches the factory
     * in this package named after the same word, except favorites (SettingsRepositoryFactory) and
     * follow (PersonalizationRepositoryFactory).
     */
    private final Provider<FetchContentRepository> favoritesRepositoryProvider;

    private final Provider<BookmarkRepositoryApi> followRepositoryProvider;

    private final Provider<FollowPersonalizationRepository> catalogRepositoryProvider;

    private final Provider<CardProgressSource> feedRepositoryProvider;

    private final Provider<DownloadPersonalizationRepository> profileRepositoryProvider;

    private final Provider<NavigationPersonalizationRepository> searchRepositoryProvider;

    private final Provider<CompletionChecker> storageRepositoryProvider;

    private final Provider<PlaybackPersonalizationRepository> cacheRepositoryProvider;

    /**
     * EventChainNode is the type the home courier factories yield; which node arrives depends on
     * the Provider given to create.
     */
    private final Provider<EventChainNode> courierProvider;

    /**
     * Typed ActivityBackStackMonitor despite the name telex.
     */
    private final Provider<ActivityBackStackMonitor> telexProvider;

    /**
     * Holds LayoutThemeFactory's result type, EntityLayoutComposeViewDependencies, even though the
     * field is named layoutNode.
     */
    private final Provider<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> layoutNodeProvider;

    public FeedLayoutFactory(HomeFeedLayoutModule module, Provider<Application> applicationProvider,
            Provider<AppCompatActivity> activityProvider, Provider<LayoutFragment> layoutProvider,
            Provider<ServiceSubcomponent> configProvider, Provider<AppSubcomponent> sessionProvider,
            Provider<ActivitySubcomponent> deviceProvider, Provider<CastComponent> navigationProvider,
            Provider<ShareApplicationData> toolbarProvider, Provider<DeepLinkRouter> deeplinkProvider,
            Provider<ActionLabeler> personalizationProvider,
            Provider<FetchContentRepository> favoritesRepositoryProvider,
            Provider<BookmarkRepositoryApi> followRepositoryProvider,
            Provider<FollowPersonalizationRepository> catalogRepositoryProvider,
            Provider<CardProgressSource> feedRepositoryProvider,
            Provider<DownloadPersonalizationRepository> profileRepositoryProvider,
            Provider<NavigationPersonalizationRepository> searchRepositoryProvider,
            Provider<CompletionChecker> storageRepositoryProvider,
            Provider<PlaybackPersonalizationRepository> cacheRepositoryProvider,
            Provider<EventChainNode> courierProvider, Provider<ActivityBackStackMonitor> telexProvider,
            Provider<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> layoutNodeProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.activityProvider = activityProvider;
        this.layoutProvider = layoutProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.deviceProvider = deviceProvider;
        this.navigationProvider = navigationProvider;
        this.toolbarProvider = toolbarProvider;
        this.deeplinkProvider = deeplinkProvider;
        this.personalizationProvider = personalizationProvider;
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.followRepositoryProvider = followRepositoryProvider;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        this.feedRepositoryProvider = feedRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.storageRepositoryProvider = storageRepositoryProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
        this.courierProvider = courierProvider;
        this.telexProvider = telexProvider;
        this.layoutNodeProvider = layoutNodeProvider;
    }

    public static FeedLayoutFactory create(HomeFeedLayoutModule module,
            Provider<Application> applicationProvider, Provider<AppCompatActivity> activityProvider,
            Provider<LayoutFragment> layoutProvider, Provider<ServiceSubcomponent> configProvider,
            Provider<AppSubcomponent> sessionProvider, Provider<ActivitySubcomponent> deviceProvider,
            Provider<CastComponent> navigationProvider, Provider<ShareApplicationData> toolbarProvider,
            Provider<DeepLinkRouter> deeplinkProvider, Provider<ActionLabeler> personalizationProvider,
            Provider<FetchContentRepository> favoritesRepositoryProvider,
            Provider<BookmarkRepositoryApi> followRepositoryProvider,
            Provider<FollowPersonalizationRepository> catalogRepositoryProvider,
            Provider<CardProgressSource> feedRepositoryProvider,
            Provider<DownloadPersonalizationRepository> profileRepositoryProvider,
            Provider<NavigationPersonalizationRepository> searchRepositoryProvider,
            Provider<CompletionChecker> storageRepositoryProvider,
            Provider<PlaybackPersonalizationRepository> cacheRepositoryProvider,
            Provider<EventChainNode> courierProvider, Provider<ActivityBackStackMonitor> telexProvider,
            Provider<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> layoutNodeProvider) {
        // All 21 Provider types are distinct, so passing two of them in swapped positions fails to
        // compile rather than mixing values.
        return new FeedLayoutFactory(module, applicationProvider, activityProvider, layoutProvider, configProvider, sessionProvider, deviceProvider, navigationProvider, toolbarProvider, deeplinkProvider, personalizationProvider, favoritesRepositoryProvider, followRepositoryProvider, catalogRepositoryProvider, feedRepositoryProvider, profileRepositoryProvider, searchRepositoryProvider, storageRepositoryProvider, cacheRepositoryProvider, courierProvider, telexProvider, layoutNodeProvider);
    }

    public static EntityLayoutDependencies provideFeedLayout(HomeFeedLayoutModule module,
            Application application, AppCompatActivity activity, LayoutFragment layout,
            ServiceSubcomponent config, AppSubcomponent session, ActivitySubcomponent device,
            CastComponent navigation, ShareApplicationData toolbar, DeepLinkRouter deeplink,
            ActionLabeler personalization, FetchContentRepository favoritesRepository,
            BookmarkRepositoryApi followRepository,
            FollowPersonalizationRepository catalogRepository, CardProgressSource feedRepository,
            DownloadPersonalizationRepository profileRepository,
            NavigationPersonalizationRepository searchRepository,
            CompletionChecker storageRepository,
            PlaybackPersonalizationRepository cacheRepository, EventChainNode courier,
            ActivityBackStackMonitor telex,
            EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies layoutNode) {
        // The module receives the same 21 values in the same order; a null result throws
        // NullPointerException here rather than later at first use.
        return Preconditions.checkNotNullFromProvides(module.provideHomeFeedLayout(application, activity, layout, config, session, device, navigation, toolbar, deeplink, personalization, favoritesRepository, followRepository, catalogRepository, feedRepository, profileRepository, searchRepository, storageRepository, cacheRepository, courier, telex, layoutNode));
    }

    @Override public EntityLayoutDependencies get() {
        // Every Provider is read once per call, left to right from the Application to the compose
        // dependencies. If LayoutThemeFactory backs the last one, its own Providers are read at
        // that point, after all the repositories.
        return provideFeedLayout(module, applicationProvider.get(), activityProvider.get(),
                layoutProvider.get(), configProvider.get(), sessionProvider.get(),
                deviceProvider.get(), navigationProvider.get(), toolbarProvider.get(),
                deeplinkProvider.get(), personalizationProvider.get(),
                favoritesRepositoryProvider.get(), followRepositoryProvider.get(),
                catalogRepositoryProvider.get(), feedRepositoryProvider.get(),
                profileRepositoryProvider.get(), searchRepositoryProvider.get(),
                storageRepositoryProvider.get(), cacheRepositoryProvider.get(),
                courierProvider.get(), telexProvider.get(), layoutNodeProvider.get());
    }
}

/*
 * Dagger module that assembles the EntityLayoutDependencies for a WatchFragment.
 * provideEntityLayout gathers the fragment, Android objects, accessors from several subcomponents
 * and every personalization repository this module binds, and Dagger calls the other providers
 * here first to satisfy its parameters. The personalization repositories are bound to fixed
 * implementations created with no arguments. The Compose view dependencies take the fragment's
 * child fragment manager, so the same WatchFragment must be available in the graph for both
 * providers.
 */
package com.evtetec.abcnews.home.watch

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.personalization.PersonalizationMessageResolver
import com.evtetec.component.personalization.ActionLabeler
import com.evtetec.component.personalization.repository.BookmarkRepositoryApi
import com.evtetec.component.personalization.repository.CardProgressSource
import com.evtetec.component.personalization.repository.CompletionChecker
import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository
import com.evtetec.component.personalization.repository.FetchContentRepository
import com.evtetec.component.personalization.repository.FollowPersonalizationRepository
import com.evtetec.component.personalization.repository.NavigationPersonalizationRepository
import com.evtetec.component.personalization.repository.PlaybackPersonalizationRepository
import com.evtetec.component.personalization.repository.StubDownloadRepository
import com.evtetec.component.personalization.repository.StubPersonalizationRepository
import com.evtetec.component.personalization.repository.StubProgressRepository
import com.evtetec.component.personalization.repository.StubUriSource
import com.evtetec.component.personalization.repository.ThrowingPlaybackRepository
import com.evtetec.component.personalization.repository.ThrowingSeriesProgressRepository
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies
import com.evtetec.cuento.entity.layout.toEntityLayoutArguments
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.helper.app.StringHelper
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.Progress2
import com.evtetec.model.core.ProgressState
import com.evtetec.prism.card.ComponentData
import com.evtetec.telx.ActivityBackStackMonitor
import com.evtetec.throwable.illegalStateCompletable
import com.evtetec.throwable.illegalStateMaybe
import com.solrotix.model.toolbar.ShareApplicationData
import com.evtetec.activity.home.injection.PARENT_COURIER
import javax.inject.Named
import dagger.Module
import dagger.Provides
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Provides the dependencies for the "Watch" screen.
 */
@Module
class WatchModule {
    /**
     * The fragment serves both as view model store owner and as the source of layout arguments;
     * requireArguments throws if the fragment has no arguments bundle, so that bundle must be set
     * before this provider runs. The configuration is a default EntityLayoutConfiguration and the
     * layout repository comes from ServiceSubcomponent, whereas the weather module injects both.
     * No refreshTrigger is passed, so the EntityLayoutDependencies default for it applies.
     */
    @Provides
    fun provideEntityLayout(
        application: Application,
        activity: AppCompatActivity,
        fragment: WatchFragment,
        serviceSubcomponent: ServiceSubcomponent,
        telemetrySubcomponent: AppSubcomponent,
        fragmentFactorySubcomponent: ActivitySubcomponent,
        castSubcomponent: CastComponent,
        shareApplicationData: ShareApplicationData,
        deepLinkFactory: DeepLinkRouter,
        personalizationMessaging: ActionLabeler,
        fetchContentRepository: FetchContentRepository,
        bookmarkPersonalizationRepository: BookmarkRepositoryApi,
        followPersonalizationRepository: FollowPersonalizationRepository,
        progressPersonalizationRepository: CardProgressSource,
        downloadPersonalizationRepository: DownloadPersonalizationRepository,
        navigationPersonalizationRepository: NavigationPersonalizationRepository,
        seriesProgressPersonalizationRepository: CompletionChecker,
        playbackPersonalizationRepository: PlaybackPersonalizationRepository,
        @Named(PARENT_COURIER) courier: EventChainNode,
        backStackMonitor: ActivityBackStackMonitor,
        composeViewDependencies: EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies
    ): EntityLayoutDependencies {
        // Several subcomponents are read for single members only: the AppSubcomponent's
        // viewModelProvider becomes breadCrumber, the ActivitySubcomponent's component feed
        // fragment factory becomes homeFeedFragmentFactory, and the CastComponent's castTelemetry
        // becomes castViewInflater. The personalization lambda forwards each action and lifecycle
        // to ActionLabeler.label at call time, adapting the interface to a function value.
        return EntityLayoutDependencies(
            application = application,
            activity = activity,
            viewModelStoreOwner = fragment,
            arguments = fragment.requireArguments().toEntityLayoutArguments(),
            shareApplicationData = shareApplicationData,
            deepLinkFactory = deepLinkFactory,
            configuration = EntityLayoutConfiguration(),
            courier = courier,
            breadCrumber = telemetrySubcomponent.viewModelProvider,
            repository = serviceSubcomponent.entityLayoutRepository(),
            homeFeedFragmentFactory = fragmentFactorySubcomponent.componentFeedFragmentFactory(),
            bookmarkPersonalizationRepository = bookmarkPersonalizationRepository,
            followPersonalizationRepository = followPersonalizationRepository,
            progressPersonalizationRepository = progressPersonalizationRepository,
            downloadPersonalizationRepository = downloadPersonalizationRepository,
            navigationPersonalizationRepository = navigationPersonalizationRepository,
            seriesProgressPersonalizationRepository = seriesProgressPersonalizationRepository,
            playbackPersonalizationRepository = playbackPersonalizationRepository,
            fetchContentRepository = fetchContentRepository,
            downloadSettingsPreferenceRepository = serviceSubcomponent.downloadSettingsStore(),
            entitlementRepository = serviceSubcomponent.entitlementProvider(),
            identityRepository = serviceSubcomponent.oneIdRepository(),
            personalizationMessageFunction = { action, lifecycle -> personalizationMessaging.label(action, lifecycle) },
            castViewInflater = castSubcomponent.castTelemetry,
            backStackMonitor = backStackMonitor,
            viewDependencies = composeViewDependencies
        )
    }

    /**
     * Content fetching is bound to EmptyFetchContentRepository, so the layout resolves no typed
     * references through this repository.
     */
    @Provides
    fun provideFetchContentRepository(): FetchContentRepository = EmptyFetchContentRepository()

    internal class EmptyFetchContentRepository : FetchContentRepository {
        // Maybe.empty() completes without a value, so every reference, whatever its type T, yields
        // no instance reference and subscribers see only completion.
        override fun <T : Identifiable> fetchContent(reference: ModelReference.TypedReference<T>): Maybe<ModelReference.InstanceReference<T>> =
            Maybe.empty()
    }

    /**
     * Bookmarks, follows and navigation are bound to library classes built with no arguments;
     * their behavior comes from those classes, not from this module.
     */
    @Provides
    fun provideBookmarksPersonalizationRepository(): BookmarkRepositoryApi = StubProgressRepository()

    @Provides
    fun provideEmptyFollowPersonalizationRepository(): FollowPersonalizationRepository = StubPersonalizationRepository()

    @Provides
    fun provideEmptyNavigationPersonalizationRepository(): NavigationPersonalizationRepository = StubUriSource()

    @Provides
    fun provideEmptyProgressPersonalizationRepository(): CardProgressSource = EmptyProgressPersonalizationRepository()

    /**
     * Every method ignores its componentData argument. Load, mark-complete and delete delegate to
     * illegalStateMaybe and illegalStateCompletable rather than completing empty, while the change
     * stream below is simply empty.
     */
    internal class EmptyProgressPersonalizationRepository : CardProgressSource {
        override fun loadProgress(componentData: ComponentData<*>): Maybe<Progress2> = illegalStateMaybe()

        override fun markProgressComplete(componentData: ComponentData<*>): Completable = illegalStateCompletable()

        override fun deleteProgress(componentData: ComponentData<*>): Completable = illegalStateCompletable()

        // Observable.empty() emits no ProgressState and completes at once, so a subscriber never
        // sees a progress change.
        override fun observeProgressChanges(): Observable<ProgressState> = Observable.empty()
    }

    /**
     * Download, series progress and playback are likewise bound to argument-free library classes;
     * each call of these providers creates a new instance, since none is scoped.
     */
    @Provides
    fun provideEmptyDownloadPersonalizationRepository(): DownloadPersonalizationRepository = StubDownloadRepository()

    @Provides
    fun provideEmptySeriesProgressPersonalizationRepository(): CompletionChecker = ThrowingSeriesProgressRepository()

    @Provides
    fun providePlaybackPersonalizationRepository(): PlaybackPersonalizationRepository = ThrowingPlaybackRepository()

    /**
     * Message labeling uses PersonalizationMessageResolver over the injected StringHelper;
     * provideEntityLayout wraps this ActionLabeler in its personalizationMessageFunction lambda.
     */
    @Provides
    fun providePersonalizationMessaging(stringHelper: StringHelper): ActionLabeler =
        PersonalizationMessageResolver(stringHelper)

    /**
     * Builds the Compose view dependencies from three theme configurations and the fragment's
     * childFragmentManager, so fragments the layout adds are managed inside WatchFragment rather
     * than by the activity. No header is passed, unlike in the weather module, so the
     * constructor's default header applies.
     */
    @Provides
    fun provideComposeViewDependencies(
        fragment: WatchFragment,
        applicationTheme: CuentoApplicationThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        theme: LayoutThemeConfiguration
    ): EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies {
        return EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies(
            applicationTheme = applicationTheme,
            themeConfiguration = theme,
            customThemeConfiguration = customTheme,
            fragmentManager = fragment.childFragmentManager
        )
    }
}

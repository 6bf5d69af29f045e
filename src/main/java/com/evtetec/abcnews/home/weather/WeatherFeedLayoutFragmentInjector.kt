/*
 * Dagger module that assembles EntityLayoutDependencies for the WeatherEntity screen. Unlike the
 * watch module, it injects the layout repository, a refresh trigger and a toolbar-hiding layout
 * configuration, with the first two drawn from WeatherSubcomponent; the refresh trigger maps
 * location change events to location strings. The personalization bindings mirror the watch
 * module's. The Compose view dependencies add a header that renders only weather component data
 * through AbcWeatherComponentBinder.
 */
package com.evtetec.abcnews.home.weather

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.WeatherSubcomponent
import com.evtetec.abcnews.personalization.PersonalizationMessageResolver
import com.evtetec.activity.home.injection.PARENT_COURIER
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
import com.evtetec.cuento.compose.abcnews.components.AbcWeatherComponentBinder
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies
import com.evtetec.cuento.entity.layout.toEntityLayoutArguments
import com.evtetec.cuento.entity.layout.data.RefreshTrigger
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.cuento.entity.layout.view.ToolbarVisibility
import com.evtetec.cuento.entity.layout.viewmodel.IdLayoutSource
import com.evtetec.courier.EventChainNode
import com.evtetec.helper.app.StringHelper
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.model.abcnews.AbcWeatherComponentDetail
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.Progress2
import com.evtetec.model.core.ProgressState
import com.evtetec.prism.card.ComponentData
import com.evtetec.telx.ActivityBackStackMonitor
import com.evtetec.throwable.illegalStateCompletable
import com.evtetec.throwable.illegalStateMaybe
import com.evtetec.weather.WeatherEntity
import com.evtetec.weather.location.data.LocationChangeEvent
import com.solrotix.model.toolbar.ShareApplicationData
import dagger.Module
import dagger.Provides
import javax.inject.Named
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * This module provides dependencies to the weather entity component.
 */
@Module
class WeatherFeedLayoutFragmentDependenciesModule {
    /**
     * WeatherEntity is used as view model store owner and argument source here, and as child
     * fragment manager owner in the Compose provider. requireArguments throws when the fragment
     * has no arguments bundle, so the arguments must exist before Dagger resolves this. The
     * injected IdLayoutSource replaces ServiceSubcomponent's entity layout repository, the
     * EntityLayoutConfiguration is supplied within this module by
     * provideHiddenEntityLayoutConfiguration, and entityRefreshTrigger is the refresh source
     * passed in.
     */
    @Provides
    fun provideEntityLayout(
        application: Application,
        activity: AppCompatActivity,
        fragment: WeatherEntity,
        serviceSubcomponent: ServiceSubcomponent,
        telemetrySubcomponent: AppSubcomponent,
        fragmentFactorySubcomponent: ActivitySubcomponent,
        castSubcomponent: CastComponent,
        shareApplicationData: ShareApplicationData,
        deepLinkFactory: DeepLinkRouter,
        weatherLayoutRepository: IdLayoutSource,
        entityRefreshTrigger: RefreshTrigger,
        entityLayoutConfiguration: EntityLayoutConfiguration,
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
        // Subcomponent accessors are read per call: downloadSettingsStore, entitlementProvider and
        // oneIdRepository on ServiceSubcomponent each run once for every EntityLayoutDependencies
        // built. The personalization lambda forwards action and lifecycle to ActionLabeler.label
        // when invoked.
        return EntityLayoutDependencies(
            application = application,
            activity = activity,
            viewModelStoreOwner = fragment,
            arguments = fragment.requireArguments().toEntityLayoutArguments(),
            shareApplicationData = shareApplicationData,
            deepLinkFactory = deepLinkFactory,
            configuration = entityLayoutConfiguration,
            courier = courier,
            breadCrumber = telemetrySubcomponent.viewModelProvider,
            repository = weatherLayoutRepository,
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
            refreshTrigger = entityRefreshTrigger,
            entitlementRepository = serviceSubcomponent.entitlementProvider(),
            identityRepository = serviceSubcomponent.oneIdRepository(),
            personalizationMessageFunction = { action, lifecycle -> personalizationMessaging.label(action, lifecycle) },
            castViewInflater = castSubcomponent.castTelemetry,
            backStackMonitor = backStackMonitor,
            viewDependencies = composeViewDependencies
        )
    }

    /**
     * The layout content source comes from WeatherSubcomponent.provideWeatherRepository, called
     * each time this unscoped provider runs.
     */
    @Provides
    fun provideWeatherLayoutRepository(
        localServiceSubcomponent: WeatherSubcomponent
    ): IdLayoutSource = localServiceSubcomponent.provideWeatherRepository()

    /**
     * The trigger wraps a lambda, so the location stream is built only when that lambda is
     * invoked; each invocation asks the subcomponent for its location source again and returns a
     * new mapped Observable.
     */
    @Provides
    fun provideEntityRefreshTrigger(
        localServiceSubcomponent: WeatherSubcomponent
    ): RefreshTrigger = RefreshTrigger { weatherLocationStream(localServiceSubcomponent) }

    /**
     * Maps each LocationChangeEvent from the location source's updates to its location string.
     * Errors and completion pass through map unchanged, and nothing is filtered, so an event
     * repeating the previous location still emits.
     */
    private fun weatherLocationStream(localServiceSubcomponent: WeatherSubcomponent): Observable<String> {
        return localServiceSubcomponent
            .provideLocationSource()
            .getLocationUpdates()
            .map {
                toLocationItem(it)
            }
    }

    /**
     * Returns the event's location as is; for an event whose location is "Springfield", the
     * trigger emits "Springfield". Empty strings are not filtered out.
     */
    private fun toLocationItem(event: LocationChangeEvent): String {
        return event.location
    }

    @Provides
    fun provideFetchContentRepository(): FetchContentRepository = WeatherEmptyFetchContentRepository()

    internal class WeatherEmptyFetchContentRepository : FetchContentRepository {
        // Same as the watch module's empty fetch: Maybe.empty() completes with no value for every
        // typed reference.
        override fun <T : Identifiable> fetchContent(reference: ModelReference.TypedReference<T>): Maybe<ModelReference.InstanceReference<T>> =
            Maybe.empty()
    }

    /**
     * Bookmark, follow and navigation repositories are the same argument-free library classes as
     * in the watch module, and a new one is created on each provider call.
     */
    @Provides
    fun provideBookmarksPersonalizationRepository(): BookmarkRepositoryApi = StubProgressRepository()

    @Provides
    fun provideEmptyFollowPersonalizationRepository(): FollowPersonalizationRepository = StubPersonalizationRepository()

    @Provides
    fun provideEmptyNavigationPersonalizationRepository(): NavigationPersonalizationRepository = StubUriSource()

    @Provides
    fun provideEmptyProgressPersonalizationRepository(): CardProgressSource = WeatherEmptyProgressPersonalizationRepository()

    /**
     * Matches the watch module's nested progress class: load, mark-complete and delete ignore the
     * component data and delegate to illegalStateMaybe or illegalStateCompletable, while
     * observeProgressChanges completes at once with no ProgressState.
     */
    internal class WeatherEmptyProgressPersonalizationRepository : CardProgressSource {
        override fun loadProgress(componentData: ComponentData<*>): Maybe<Progress2> = illegalStateMaybe()

        override fun markProgressComplete(componentData: ComponentData<*>): Completable = illegalStateCompletable()

        override fun deleteProgress(componentData: ComponentData<*>): Completable = illegalStateCompletable()

        override fun observeProgressChanges(): Observable<ProgressState> = Observable.empty()
    }

    /**
     * Download, series progress and playback bindings likewise match the watch module's.
     */
    @Provides
    fun provideEmptyDownloadPersonalizationRepository(): DownloadPersonalizationRepository = StubDownloadRepository()

    @Provides
    fun provideEmptySeriesProgressPersonalizationRepository(): CompletionChecker = ThrowingSeriesProgressRepository()

    @Provides
    fun providePlaybackPersonalizationRepository(): PlaybackPersonalizationRepository = ThrowingPlaybackRepository()

    /**
     * Message labels come from PersonalizationMessageResolver over the injected StringHelper.
     */
    @Provides
    fun providePersonalizationMessaging(stringHelper: StringHelper): ActionLabeler =
        PersonalizationMessageResolver(stringHelper)

    /**
     * Builds the Compose view dependencies from the three theme configurations, the fragment's
     * child fragment manager and a header lambda backed by the injected AbcWeatherComponentBinder,
     * which provideHeaderComponentBinder creates anew on each resolution.
     */
    @Provides
    fun provideEntityLayoutComposeViewDependencies(
        fragment: WeatherEntity,
        applicationTheme: CuentoApplicationThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        theme: LayoutThemeConfiguration,
        headerComponentBinder: AbcWeatherComponentBinder
    ): EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies {
        // The header lambda receives component data and an action handler; when data.detail is not
        // an AbcWeatherComponentDetail, it returns without drawing anything, so no header appears
        // for other details.
        return EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies(
            applicationTheme = applicationTheme,
            themeConfiguration = theme,
            customThemeConfiguration = customTheme,
            header = { data, actionHandler ->
                if (data.detail is AbcWeatherComponentDetail) {
                    // ComponentData's type argument is erased at runtime, so the cast cannot be
                    // checked; the preceding is-check on data.detail is what ensures the binder
                    // receives weather detail.
                    @Suppress("UNCHECKED_CAST")
                    headerComponentBinder.layoutContent(data as ComponentData<AbcWeatherComponentDetail>, actionHandler)
                }
            },
            fragmentManager = fragment.childFragmentManager
        )
    }

    /**
     * A new binder is created on each resolution, since the provider is unscoped.
     */
    @Provides
    fun provideHeaderComponentBinder(): AbcWeatherComponentBinder = AbcWeatherComponentBinder()

    /**
     * Supplies the configuration that provideEntityLayout receives: the toolbar is hidden and
     * fitsSystemWindows is off, and the collapsing toolbar scroll flags value is passed through
     * unchanged. The return type is inferred from the constructor call.
     */
    @Provides
    fun provideHiddenEntityLayoutConfiguration() = EntityLayoutConfiguration(
        toolbarState = ToolbarVisibility.HIDE,
        collapsingToolBarScrollFlags = 1,
        fitsSystemWindows = false
    )
}

/*
 * Dagger module supplying everything the entity layout behind ListenFragment needs.
 * createPageConfig reads the fragment's arguments and pulls repositories, factories and telemetry
 * out of the injected subcomponents. It packs them, together with the injected personalization
 * pieces, into one EntityLayoutDependencies. Those personalization repositories come from this
 * same module's no-argument providers, which return library stub classes or one of the two private
 * empty implementations at the bottom. createComposeViewDependencies binds the theme
 * configurations to the fragment's child fragment manager, and its result can satisfy
 * createPageConfig's last parameter.
 */
package com.evtetec.abcnews.home.listen

import com.evtetec.activity.home.injection.PARENT_COURIER
import javax.inject.Named
import dagger.Module
import dagger.Provides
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
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies
import com.evtetec.cuento.entity.layout.toEntityLayoutArguments
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.cuento.entity.layout.view.ToolbarVisibility
import com.evtetec.courier.EventChainNode
import com.evtetec.helper.app.StringHelper
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.ModelReference.InstanceReference
import com.evtetec.model.core.ModelReference.TypedReference
import com.evtetec.model.core.Progress2
import com.evtetec.model.core.ProgressState
import com.evtetec.prism.card.ComponentData
import com.evtetec.telx.ActivityBackStackMonitor
import com.solrotix.model.toolbar.ShareApplicationData
import com.evtetec.throwable.illegalStateCompletable
import com.evtetec.throwable.illegalStateMaybe
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Dependencies required to create [ListenFragment]
 */
@Suppress("TooManyFunctions")
@Module
class ListenModule {

    /**
     * Has no scope annotation, so Dagger builds a fresh dependency bundle on each request. Several
     * inputs are renamed on the way: the telemetry view model provider becomes breadCrumber, the
     * activity subcomponent's feed factory becomes homeFeedFragmentFactory, and cast telemetry
     * becomes castViewInflater.
     */
    @Provides
    fun createPageConfig(
            application: Application,
            activity: AppCompatActivity,
            fragment: ListenFragment,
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
            composeViewDependencies: EntityLayoutComposeViewDependencies
    ): EntityLayoutDependencies {
        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle, so the fragment must carry its arguments before this provider runs;
        // the bundle is then converted to layout arguments.
        val args = fragment.requireArguments().toEntityLayoutArguments()
        // Only toolbarState is set, so the page's toolbar is hidden and every other configuration
        // value stays at the constructor default.
        val layoutConfiguration = EntityLayoutConfiguration(
                toolbarState = ToolbarVisibility.HIDE
        )
        val mviTracker = telemetrySubcomponent.viewModelProvider
        // These calls go to the service subcomponent once per createPageConfig call; whether they
        // hand back shared or fresh instances is decided by that subcomponent, not here.
        val entityLayoutRepository = serviceSubcomponent.entityLayoutRepository()
        val fragmentFactory = fragmentFactorySubcomponent.componentFeedFragmentFactory()
        val entitlementProvider = serviceSubcomponent.entitlementProvider()
        val downloadSettingsStore = serviceSubcomponent.downloadSettingsStore()
        val oneIdRepository = serviceSubcomponent.oneIdRepository()
        val castTelemetry = castSubcomponent.castTelemetry
        
        // The fragment doubles as viewModelStoreOwner, so any view models the layout creates
        // through it live in this fragment's store. personalizationMessaging::label is a bound
        // reference, so the labeler injected above is fixed at this point and is used for every
        // message the layout requests.
        return EntityLayoutDependencies(
            application = application,
            activity = activity,
            viewModelStoreOwner = fragment,
            arguments = args,
            shareApplicationData = shareApplicationData,
            deepLinkFactory = deepLinkFactory,
            configuration = layoutConfiguration,
            breadCrumber = mviTracker,
            repository = entityLayoutRepository,
            homeFeedFragmentFactory = fragmentFactory,
            bookmarkPersonalizationRepository = bookmarkPersonalizationRepository,
            followPersonalizationRepository = followPersonalizationRepository,
            progressPersonalizationRepository = progressPersonalizationRepository,
            downloadPersonalizationRepository = downloadPersonalizationRepository,
            navigationPersonalizationRepository = navigationPersonalizationRepository,
            seriesProgressPersonalizationRepository = seriesProgressPersonalizationRepository,
            playbackPersonalizationRepository = playbackPersonalizationRepository,
            fetchContentRepository = fetchContentRepository,
            downloadSettingsPreferenceRepository = downloadSettingsStore,
            entitlementRepository = entitlementProvider,
            identityRepository = oneIdRepository,
            castViewInflater = castTelemetry,
            backStackMonitor = backStackMonitor,
            courier = courier,
            personalizationMessageFunction = personalizationMessaging::label,
            viewDependencies = composeViewDependencies
        )
    }

    /**
     * Reading childFragmentManager throws IllegalStateException if the fragment is not yet
     * attached to a host, so this provider must run after attachment; fragments the layout adds
     * through this manager are nested under ListenFragment.
     */
    @Provides
    fun createComposeViewDependencies(fragment: ListenFragment, applicationTheme: CuentoApplicationThemeConfiguration, customTheme: CustomThemeConfiguration, theme: LayoutThemeConfiguration): EntityLayoutComposeViewDependencies = EntityLayoutComposeViewDependencies(
            applicationTheme = applicationTheme,
            themeConfiguration = theme,
            customThemeConfiguration = customTheme,
            fragmentManager = fragment.childFragmentManager
    )

    /** below are helper functions which provide fakes/stubs for lots of work **/

    @Provides
    fun navigationRepository(): NavigationPersonalizationRepository = StubUriSource()

    @Provides
    fun seriesProgressRepository(): CompletionChecker = ThrowingSeriesProgressRepository()

    @Provides
    fun playbackRepository(): PlaybackPersonalizationRepository = ThrowingPlaybackRepository()

    @Provides
    fun downloadRepository(): DownloadPersonalizationRepository = StubDownloadRepository()

    /**
     * The binding is matched by the return type BookmarkRepositoryApi, so whatever class is
     * returned here is what createPageConfig receives as bookmarkPersonalizationRepository; like
     * the other providers here it is unscoped and yields a new instance per request.
     */
    @Provides
    fun bookmarkRepository(): BookmarkRepositoryApi = StubProgressRepository()

    @Provides
    fun followRepository(): FollowPersonalizationRepository = StubPersonalizationRepository()

    /**
     * Returns the private EmptyProgressRepository below, which createPageConfig passes on as
     * progressPersonalizationRepository.
     */
    @Provides
    fun progressRepository(): CardProgressSource = EmptyProgressRepository()

    /**
     * Requires a StringHelper binding from the enclosing graph; the resulting labeler is what
     * createPageConfig turns into personalizationMessageFunction.
     */
    @Provides
    fun personalizationMessaging(stringHelper: StringHelper): ActionLabeler = PersonalizationMessageResolver(stringHelper)

    @Provides
    fun fetchContentRepository(): FetchContentRepository = EmptyFetchContentRepository()

    /**
     * Answers every fetchContent call, for any reference type, with an empty Maybe that completes
     * without emitting, so callers get no content and no error.
     */
    private class EmptyFetchContentRepository : FetchContentRepository {
        override fun <T: Identifiable> fetchContent(reference: TypedReference<T>) = Maybe.empty<InstanceReference<T>>()
    }

    /**
     * Per-card load, complete and delete calls delegate to the library's illegalStateMaybe and
     * illegalStateCompletable helpers, while observeProgressChanges returns an Observable that
     * completes at once with no items, so subscribers never see a progress change.
     */
    private class EmptyProgressRepository : CardProgressSource {
        override fun loadProgress(componentData: ComponentData<*>) = illegalStateMaybe<Progress2>()
        override fun markProgressComplete(componentData: ComponentData<*>) = illegalStateCompletable()
        override fun deleteProgress(componentData: ComponentData<*>) = illegalStateCompletable()
        override fun observeProgressChanges() = Observable.empty<ProgressState>()
    }
}

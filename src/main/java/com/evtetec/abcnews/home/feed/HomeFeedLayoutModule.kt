/*
 * Dagger module that assembles the EntityLayoutDependencies used by the home feed layout fragment.
 * Each personalization interface is bound here to an empty, stub or throwing implementation. Those
 * bindings, along with the label resolver and Compose view dependencies, flow back in as
 * parameters of provideHomeFeedLayout. That method reads the fragment's arguments, fixes a tab
 * configuration, and pulls the layout repository, feed fragment factory and several services out
 * of the injected subcomponents. It packs everything into one dependencies object. None of the
 * providers is scoped, so Dagger calls them again for every request.
 */
package com.evtetec.abcnews.home.feed

import com.evtetec.activity.home.injection.PARENT_COURIER
import javax.inject.Named
import dagger.Module
import dagger.Provides
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.core.CoreResources
import com.evtetec.abcnews.core.DrawableIds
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
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies
import com.evtetec.cuento.entity.layout.LayoutFragment
import com.evtetec.cuento.entity.layout.toEntityLayoutArguments
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.helper.app.StringHelper
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.telx.ActivityBackStackMonitor
import com.solrotix.model.toolbar.ShareApplicationData
import com.google.android.material.tabs.TabLayout

/**
 * Needs a graph that also supplies the fragment, activity, application, subcomponents, theme
 * configurations, courier and back-stack monitor that the providers below take as parameters.
 */
@Module
class HomeFeedLayoutModule {

    /**
     * The empty repository answers every fetch with an empty Maybe, so home feed cards get no
     * fetched content.
     */
    @Provides
    fun provideFetchContentRepository(): FetchContentRepository = EmptyFetchContentRepository()

    /**
     * Progress loads and writes come back as illegal-state results here, while change observation
     * stays silent.
     */
    @Provides
    fun provideProgressRepository(): CardProgressSource = EmptyProgressRepository()

    /**
     * Bookmark operations are bound to StubProgressRepository, in the same stub family as the
     * download, follow and navigation bindings that follow.
     */
    @Provides
    fun provideBookmarkRepository(): BookmarkRepositoryApi {
        return StubProgressRepository()
    }

    @Provides
    fun provideDownloadRepository(): DownloadPersonalizationRepository {
        return StubDownloadRepository()
    }

    @Provides
    fun provideFollowRepository(): FollowPersonalizationRepository {
        return StubPersonalizationRepository()
    }

    @Provides
    fun provideNavigationRepository(): NavigationPersonalizationRepository {
        return StubUriSource()
    }

    /**
     * Series completion checks, and playback below, are bound to the Throwing implementations,
     * unlike the stub bindings above.
     */
    @Provides
    fun provideSeriesProgressRepository(): CompletionChecker {
        return ThrowingSeriesProgressRepository()
    }

    @Provides
    fun providePlaybackRepository(): PlaybackPersonalizationRepository {
        return ThrowingPlaybackRepository()
    }

    /**
     * Builds the labeler from StringHelper; provideHomeFeedLayout wraps its label call in a
     * lambda.
     */
    @Provides
    fun providePersonalizationMessaging(stringHelper: StringHelper): ActionLabeler {
        return PersonalizationMessageResolver(stringHelper)
    }

    /**
     * Uses the layout fragment's childFragmentManager rather than the activity's, which ties any
     * fragments managed through these dependencies to the layout fragment's lifecycle.
     */
    @Provides
    fun provideComposeViewDependencies(
        fragment: LayoutFragment,
        theme: LayoutThemeConfiguration,
        applicationTheme: CuentoApplicationThemeConfiguration
    ): EntityLayoutComposeViewDependencies {
        return EntityLayoutComposeViewDependencies(
            applicationTheme = applicationTheme,
            themeConfiguration = theme,
            // Renders the wrapped content unchanged
            customThemeConfiguration = CustomThemeConfiguration { _, content -> content() },
            // Shows the logo image in place of the title text
            title = { _ ->
                Image(
                    painter = painterResource(id = DrawableIds.titleLogo),
                    contentDescription = stringResource(id = CoreResources.titleLogoContentDescription)
                )
            },
            fragmentManager = fragment.childFragmentManager
        )
    }

    /**
     * Every repository parameter is filled from this module's own providers. The layout
     * repository, entitlement, download settings and identity sources instead come from
     * ServiceSubcomponent calls made inside the body.
     */
    @Provides
    fun provideHomeFeedLayout(
        application: Application,
        activity: AppCompatActivity,
        fragment: LayoutFragment,
        serviceSubcomponent: ServiceSubcomponent,
        telemetrySubcomponent: AppSubcomponent,
        fragmentFactorySubcomponent: ActivitySubcomponent,
        castSubcomponent: CastComponent,

        shareApplicationData: ShareApplicationData,
        deepLinkFactory: DeepLinkRouter,
        personalizationMessaging: ActionLabeler,

        // Personalization repositories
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
        // arguments Bundle, so the fragment must be given one before this provider runs.
        val arguments = fragment.requireArguments().toEntityLayoutArguments()

        // MODE_FIXED with GRAVITY_FILL lays out all tabs at once and splits the tab bar width
        // evenly, so a large number of sections would leave each tab narrow.
        val configuration = EntityLayoutConfiguration(
            allowSwipeBetweenSections = false,
            tabMode = TabLayout.MODE_FIXED,
            tabGravity = TabLayout.GRAVITY_FILL,
            showLogo = true
        )

        // breadCrumber is read from a property on AppSubcomponent, whereas the repository and
        // fragment factory are obtained by calling methods on their subcomponents.
        val breadCrumber = telemetrySubcomponent.viewModelProvider
        val repository = serviceSubcomponent.entityLayoutRepository()
        val homeFeedFragmentFactory = fragmentFactorySubcomponent.componentFeedFragmentFactory()

        // The first four arguments are positional, so their order must follow the constructor; all
        // later ones are named. Entitlement, download settings and identity are fetched from
        // ServiceSubcomponent inline. The labeler is adapted into a lambda that forwards action
        // and lifecycle unchanged.
        return EntityLayoutDependencies(
            application,
            activity,
            fragment,
            arguments,
            shareApplicationData = shareApplicationData,
            deepLinkFactory = deepLinkFactory,
            configuration = configuration,
            courier = courier,
            breadCrumber = breadCrumber,
            repository = repository,
            homeFeedFragmentFactory = homeFeedFragmentFactory,
            bookmarkPersonalizationRepository = bookmarkPersonalizationRepository,
            followPersonalizationRepository = followPersonalizationRepository,
            progressPersonalizationRepository = progressPersonalizationRepository,
            downloadPersonalizationRepository = downloadPersonalizationRepository,
            navigationPersonalizationRepository = navigationPersonalizationRepository,
            seriesProgressPersonalizationRepository = seriesProgressPersonalizationRepository,
            playbackPersonalizationRepository = playbackPersonalizationRepository,
            fetchContentRepository = fetchContentRepository,
            entitlementRepository = serviceSubcomponent.entitlementProvider(),
            downloadSettingsPreferenceRepository = serviceSubcomponent.downloadSettingsStore(),
            identityRepository = serviceSubcomponent.oneIdRepository(),
            personalizationMessageFunction = { action, lifecycle -> personalizationMessaging.label(action, lifecycle) },
            castViewInflater = castSubcomponent.castTelemetry,
            backStackMonitor = backStackMonitor,
            viewDependencies = composeViewDependencies
        )
    }
}

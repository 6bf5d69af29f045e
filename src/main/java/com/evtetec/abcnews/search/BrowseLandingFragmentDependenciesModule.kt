/*
 * Supplies the Dagger bindings that build the dependency bundle for the browse landing layout
 * fragment. The header binder and the ActionLabeler feed the other providers: the binder goes into
 * the Compose view dependencies, and both those view dependencies and the labeler go into
 * provideBrowseLandingFragmentLayout. That provider reads the fragment's arguments, fixes a
 * toolbar-less configuration, and pulls repositories and telemetry from the service, app and
 * activity subcomponents. The personalization repositories are built inline. No provider carries a
 * scope annotation, so Dagger runs each one again for every injection request.
 */
package com.evtetec.abcnews.search

import dagger.Module
import dagger.Provides
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.personalization.PersonalizationMessageResolver
import com.evtetec.component.personalization.ActionLabeler
import com.evtetec.component.personalization.ContentAction
import com.evtetec.component.personalization.Lifecycle2
import com.evtetec.component.personalization.repository.StubDownloadRepository
import com.evtetec.component.personalization.repository.StubPersonalizationRepository
import com.evtetec.component.personalization.repository.StubProgressRepository
import com.evtetec.component.personalization.repository.StubUriSource
import com.evtetec.component.personalization.repository.ThrowingPlaybackRepository
import com.evtetec.component.personalization.repository.ThrowingProgressRepository
import com.evtetec.component.personalization.repository.ThrowingSeriesProgressRepository
import com.evtetec.cuento.compose.abcnews.components.AbcBrowseLandingHeaderComponentBinder
import com.evtetec.cuento.compose.abcnews.components.EmptyHeaderState
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import com.evtetec.cuento.entity.layout.toEntityLayoutArguments
import com.evtetec.cuento.entity.layout.view.AppBarScrollMode
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.cuento.entity.layout.view.ToolbarVisibility
import com.evtetec.cuento.layout.browse.BrowseLayout
import com.evtetec.helper.app.StringHelper
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.prism.card.ComponentData
import com.evtetec.telx.ActivityBackStackMonitor
import com.solrotix.model.toolbar.ShareApplicationData

/**
 * The private helper adapts the labeler to the two-argument personalizationMessageFunction shape,
 * so the returned dependencies hold only a lambda and never the ActionLabeler itself.
 */
@Module
class BrowseLandingFragmentDependenciesModule {

    // region - Helper Functions
    private fun performPersonalizationAction(labeler: ActionLabeler, action: ContentAction, lifecycle: Lifecycle2) = labeler
            .label(action, lifecycle)
    // endregion

    @Provides
    fun provideHeaderComponentBinder(): AbcBrowseLandingHeaderComponentBinder = AbcBrowseLandingHeaderComponentBinder()

    /**
     * The fragment serves as both the arguments source and the ViewModelStoreOwner, so view models
     * created for this layout are kept for as long as the fragment's store lives. One
     * AppSubcomponent supplies both the courier and the breadcrumber, which comes from its
     * viewModelProvider. componentFeedFragmentFactory() is called afresh on each invocation rather
     * than read as a property.
     */
    @Provides
    fun provideBrowseLandingFragmentLayout(application: Application,
                                           activity: AppCompatActivity,
                                           fragment: BrowseLayout,
                                           serviceSubcomponent: ServiceSubcomponent,
                                           telemetrySubcomponent: AppSubcomponent,
                                           fragmentFactorySubcomponent: ActivitySubcomponent,
                                           shareApplicationData: ShareApplicationData,
                                           deepLinkFactory: DeepLinkRouter,
                                           personalizationMessaging: ActionLabeler,
                                           backStackMonitor: ActivityBackStackMonitor,
                                           viewDependencies: EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies): EntityLayoutDependencies {
        // requireArguments throws IllegalStateException when the fragment has no arguments Bundle,
        // so the fragment must be created with its arguments before this provider runs.
        val arguments = fragment.requireArguments().toEntityLayoutArguments()

        // The toolbar is hidden, so no title is shown. The app bar collapses with scrolling
        // disabled, and the layout draws edge to edge.
        val entityLayoutConfiguration = EntityLayoutConfiguration(
                collapsingToolbarState = AppBarScrollMode.COLLAPSING_SCROLL_DISABLE,
                toolbarState = ToolbarVisibility.HIDE,
                fitsSystemWindows = false
        )

        // The seven personalization repositories are new Stub and Throwing instances on every
        // call, not values from serviceSubcomponent. The fetch-content, download settings,
        // entitlement and identity repositories all come from ServiceSubcomponent properties. The
        // message lambda captures personalizationMessaging, which providePersonalizationMessaging
        // binds. Each (action, lifecycle) pair is forwarded to that labeler's label call, and its
        // return value becomes the lambda's result.
        return EntityLayoutDependencies(
                application = application,
                activity = activity,
                viewModelStoreOwner = fragment,
                arguments = arguments,
                viewDependencies = viewDependencies,
                shareApplicationData = shareApplicationData,
                deepLinkFactory = deepLinkFactory,
                configuration = entityLayoutConfiguration,
                courier = telemetrySubcomponent.courier,
                breadCrumber = telemetrySubcomponent.viewModelProvider,
                repository = serviceSubcomponent.browseLandingLayoutRepository,
                homeFeedFragmentFactory = fragmentFactorySubcomponent.componentFeedFragmentFactory(),
                bookmarkPersonalizationRepository = StubProgressRepository(),
                followPersonalizationRepository = StubPersonalizationRepository(),
                progressPersonalizationRepository = ThrowingProgressRepository(),
                seriesProgressPersonalizationRepository = ThrowingSeriesProgressRepository(),
                downloadPersonalizationRepository = StubDownloadRepository(),
                playbackPersonalizationRepository = ThrowingPlaybackRepository(),
                navigationPersonalizationRepository = StubUriSource(),
                fetchContentRepository = serviceSubcomponent.fetchContentRepository,
                downloadSettingsPreferenceRepository = serviceSubcomponent.downloadSettingsStore,
                entitlementRepository = serviceSubcomponent.entitlementProvider,
                identityRepository = serviceSubcomponent.oneIdRepository,
                backStackMonitor = backStackMonitor,
                personalizationMessageFunction = { action, lifecycle -> performPersonalizationAction(personalizationMessaging, action, lifecycle) }
        )
    }

    /**
     * Binds ActionLabeler to a PersonalizationMessageResolver built on the injected StringHelper,
     * so every request for an ActionLabeler gets a new resolver.
     */
    @Provides
    fun providePersonalizationMessaging(stringHelper: StringHelper): ActionLabeler {
        return PersonalizationMessageResolver(stringHelper)
    }

    @Provides
    fun provideViewDependencies(fragment: BrowseLayout,
                                applicationTheme: CuentoApplicationThemeConfiguration,
                                customTheme: CustomThemeConfiguration,
                                theme: @JvmSuppressWildcards LayoutThemeConfiguration,
                                headerComponentBinder: AbcBrowseLandingHeaderComponentBinder) =
            EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies(
                    applicationTheme = applicationTheme,
                    themeConfiguration = theme,
                    customThemeConfiguration = customTheme,
                    fragmentManager = fragment.childFragmentManager,
                    header = { componentData, actionDispatchCallback ->
                        @Suppress("UNCHECKED_CAST")
                        headerComponentBinder.RenderBrowserLandingHeader(
                                componentData as ComponentData<EmptyHeaderState>,
                                actionDispatchCallback
                        )
                    })
}

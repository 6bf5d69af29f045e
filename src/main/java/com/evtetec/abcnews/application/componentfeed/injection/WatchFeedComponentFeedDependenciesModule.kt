package com.evtetec.abcnews.application.componentfeed.injection

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.abcnews.application.injection.AdSubcomponent
import com.evtetec.abcnews.application.injection.FragmentFactorySubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.TelemetrySubcomponent
import com.evtetec.abcnews.application.injection.UserSessionSubcomponent
import com.evtetec.abcnews.component.personalization.repository.PersonalizationSubcomponent
import com.evtetec.component.personalization.PersonalizationMessaging
import com.evtetec.componentfeed.ComponentFeedDependencies
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.componentfeed.ComponentFeedViewDependencies.ComponentFeedComposeViewDependencies
import com.evtetec.componentfeed.ComponentConfigurationContext
import com.evtetec.componentfeed.componentFeedArguments
import com.evtetec.componentfeed.overflow.DefaultOverflowComponentDetailList
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.courier.EventChainNode
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.navigation.ContentUriFactory
import com.evtetec.prism.card.personalization.DefaultPersonalization
import com.evtetec.prism.cards.compose.ComponentActionHandler
import com.evtetec.prism.cards.compose.helper.ComponentComposeHelper
import com.evtetec.prism.cards.compose.helper.ComposeHelper
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.lists.ListFactory
import com.evtetec.cuento.compose.abcnews.helper.AbcNewsComposeHelper
import com.evtetec.cuento.compose.theme.ApplicationTheme
import com.evtetec.cuento.compose.theme.CustomTheme
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration
import com.solrotix.model.toolbar.ShareApplicationData
import dagger.Module
import dagger.Provides

/**
 * Dagger module for the watch feed. None of its bindings carry a scope, so every request for one
 * of these types builds a new instance.
 */
@Module
class WatchFeedComponentFeedDependenciesModule {

    /**
     * Binds the ComposeHelper interface to the app's own helper implementation; a new one is
     * created on each request.
     */
    @Provides
    fun provideComposeHelper(): ComposeHelper = AbcNewsComposeHelper()

    /**
     * Builds the Compose-side feed dependencies from the injected theme, list, render and action
     * pieces. Lifecycle and child fragment manager are read from the fragment when this runs, and
     * childFragmentManager throws if the fragment is not attached yet, so injection must happen
     * after attach. The banner lambda forwards each action and lifecycle to
     * personalizationMessaging when called, not at provision.
     */
    @Provides
    fun provideComponentFeedComposeViewDependencies(
        fragment: ComponentFeedFragment,
        serviceSubcomponent: ServiceSubcomponent,
        personalizationMessaging: PersonalizationMessaging,
        applicationTheme: ApplicationTheme,
        listFactory: ListFactory,
        componentToComposeRender: ComponentComposeHelper,
        componentActionSink: ComponentActionHandler,
        themeConfiguration: ComponentFeedThemeConfiguration,
        customTheme: CustomTheme,
        listScrollStateProvider: DefaultLazyContainerScrollStateProvider
    ): ComponentFeedComposeViewDependencies = ComponentFeedComposeViewDependencies(
        applicationTheme,
        customTheme,
        themeConfiguration,
        listFactory,
        componentActionHandler = componentActionSink,
        componentComposeHelper = componentToComposeRender,
        listScrollStateProvider = listScrollStateProvider,
        listItemBannerView = { action, lifecycle -> personalizationMessaging.message(action, lifecycle) },
        lifecycleOwner = fragment.lifecycle,
        childFragmentManager = fragment.childFragmentManager,
        componentFeedViewSettings = serviceSubcomponent.componentFeedViewSettings()
    )

    /**
     * Assembles the full feed dependency set for this fragment. requireArguments throws if the
     * fragment was created without arguments, so the feed arguments must be set before injection.
     * The selected index is fixed at 50 here, not read from those arguments. initialItemsFactory
     * always yields an empty list, so the feed starts with no preset items. Ads come from the
     * watch feed ad repository, and the overflow list is built anew on each call from the content
     * URI factory and the entitlement repository.
     */
    @Provides
    fun provideDependencies(
        application: Application,
        activity: AppCompatActivity,
        fragment: ComponentFeedFragment,
        telemetrySubcomponent: TelemetrySubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        fragmentFactorySubcomponent: FragmentFactorySubcomponent,
        personalizationSubcomponent: PersonalizationSubcomponent,
        adSubcomponent: AdSubcomponent,
        userSessionSubcomponent: UserSessionSubcomponent,
        shareApplicationData: ShareApplicationData,
        deepLinkFactory: DeepLinkFactory,
        contentUriFactory: ContentUriFactory,
        componentFeedConfiguration: ComponentFeedConfiguration,
        defaultPersonalizationFactory: DefaultPersonalization.Factory,
        componentConfigurationContext: ComponentConfigurationContext,
        courier: EventChainNode,
        composeViewDependencies: ComponentFeedComposeViewDependencies
    ) = ComponentFeedDependencies(
        application = application,
        activity = activity,
        fragment = fragment,
        arguments = componentFeedArguments(fragment.requireArguments()),
        componentFeedRepository = serviceSubcomponent.componentFeedRepository(),
        selectedIndex = 50,
        componentConfigurationContext = componentConfigurationContext,
        personalizedListRepository = serviceSubcomponent.personalizedListRepository(),
        composeViewDependencies = composeViewDependencies,
        courier = courier,
        feedViewModel = telemetrySubcomponent.viewModelTelemetry(),
        shareApplicationData = shareApplicationData,
        entitlement = serviceSubcomponent.entitlementRepository(),
        userSessionRepository = userSessionSubcomponent.userSessionRepository(),
        initialItemsFactory = { emptyList() },
        theme = componentFeedConfiguration,
        deepLinkFactory = deepLinkFactory,
        defaultPersonalizationAccessorFactory = personalizationSubcomponent.defaultPersonalizationAccessorFactory(),
        defaultPersonalizationFactory = defaultPersonalizationFactory,
        personalizationCacheRepository = personalizationSubcomponent.personalizationCacheRepository(),
        personalizationSyncRepository = personalizationSubcomponent.personalizationSyncRepository(),
        personalizationPreferencesRepository = personalizationSubcomponent.personalizationPreferencesRepository(),
        personalizationFollowRepository = personalizationSubcomponent.personalizationFollowRepository(),
        personalizationRatingsRepository = personalizationSubcomponent.personalizationRatingsRepository(),
        personalizationHistoryRepository = personalizationSubcomponent.personalizationHistoryRepository(),
        personalizationWatchRepository = personalizationSubcomponent.personalizationWatchRepository(),
        fragmentNavigation = fragmentFactorySubcomponent.fragmentNavigation(),
        navigationHost = fragmentFactorySubcomponent.navigationHost(),
        fragmentNavigationRoutes = fragmentFactorySubcomponent.fragmentNavigationRoutes(),
        overflowDetailList = DefaultOverflowComponentDetailList(contentUriFactory, serviceSubcomponent.entitlementRepository()),
        adRepository = adSubcomponent.watchFeedAdRepository(),
        settingsRepository = serviceSubcomponent.settingsRepository()
    )
}

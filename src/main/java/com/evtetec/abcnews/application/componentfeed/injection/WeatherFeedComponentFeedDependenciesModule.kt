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
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.lists.ListFactory
import com.evtetec.cuento.compose.theme.ApplicationTheme
import com.evtetec.cuento.compose.theme.CustomTheme
import com.evtetec.cuento.compose.theme.PrismColorPalette
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration
import com.solrotix.model.toolbar.ShareApplicationData
import dagger.Module
import dagger.Provides

/**
 * Dagger module for the weather feed. Its bindings have no scope, so every request for one of
 * these types builds a new instance.
 */
@Module
class WeatherFeedComponentFeedDependenciesModule {

    /**
     * Builds the Compose-side feed dependencies, but with the injected feed theme copied so that
     * only the secondary text color changes: light colors take secondaryTextLight, dark colors
     * take secondaryTextDark, and every other color stays as injected. The two palettes go to copy
     * by position, so they must stay its first two parameters, light before dark.
     * childFragmentManager throws if the fragment is not attached yet, so injection must happen
     * after attach. The banner lambda forwards to personalizationMessaging when called.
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
        listScrollStateProvider: DefaultLazyContainerScrollStateProvider,
        prismColorPalette: PrismColorPalette
    ): ComponentFeedComposeViewDependencies = ComponentFeedComposeViewDependencies(
        applicationTheme,
        customTheme,
        themeConfiguration.copy(
            themeConfiguration.lightColors.copy(
                secondaryTextColor = prismColorPalette.secondaryTextLight
            ),
            themeConfiguration.darkColors.copy(
                secondaryTextColor = prismColorPalette.secondaryTextDark
            )
        ),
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
     * fragment has no arguments, so they must be set before injection. The selected index is fixed
     * at 50 rather than read from the arguments, and initialItemsFactory always returns an empty
     * list, so the feed has no preset items. Ads come from the weather feed ad repository. The
     * composeViewDependencies passed in carry the adjusted secondary text colors, so any theme
     * change for this feed belongs in that provider.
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
        adRepository = adSubcomponent.weatherFeedAdRepository(),
        settingsRepository = serviceSubcomponent.settingsRepository()
    )
}

/*
 * Assembles the dependency bundles for a themed component feed fragment.
 * createThemedComposeViewDependencies builds the compose-layer bundle and, unlike the plain
 * provider, recolors the theme's borders from the color palette and supplies a list scroll state
 * provider. createThemedComponentFeed then combines that bundle, the fragment's parsed arguments
 * and members of several subcomponents into one CommonComponentFeedDependencies. The compose
 * bundle is an input of the second method, so it must exist first. Nothing is stored between
 * calls, and every call constructs fresh bundle objects around shared subcomponent members.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.ComponentFeedSubcomponent
import com.evtetec.abcnews.application.injection.PreferencesSubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent
import com.evtetec.component.personalization.ActionLabeler
import com.evtetec.component.personalization.ContentAction
import com.evtetec.component.personalization.Lifecycle2
import com.evtetec.componentfeed.CommonComponentFeedDependencies
import com.evtetec.componentfeed.ComponentConfigurationContextDependencies
import com.evtetec.componentfeed.ComponentFeedArgs
import com.evtetec.componentfeed.ComponentFeedDependencies
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.componentfeed.overflow.OverflowComponentFeedRepository
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.cuento.compose.theme.ColorPalette
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration
import com.evtetec.courier.EventChainNode
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.navigation.DeepLinkBuilder
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.prism.cards.compose.CardActionDispatcher
import com.evtetec.prism.cards.compose.helper.ComponentToComposeRender
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer
import com.solrotix.model.toolbar.ShareApplicationData

/**
 * Stateless: the two private helpers serve only as the personalization lambda body and the
 * loading-transition function reference.
 */
class ThemedDependencyProvider {

    /**
     * Forwards to the labeler, so message text depends only on the ActionLabeler given to the
     * builder method.
     */
    private fun formatThemedPersonalizationMessage(
        messaging: ActionLabeler,
        action: ContentAction,
        lifecycle: Lifecycle2
    ): String =
        messaging.invoke(action, lifecycle)

    /**
     * Discards the flag; as loadingTransitionListener it leaves loading transitions without any
     * effect here.
     */
    private fun consumeThemedToggleResult(value: Boolean) = Unit

    /**
     * Differs from the plain builder in three ways: no PrismContentConfiguration argument is
     * passed, listScrollStateProvider is supplied, and the theme's border colors are replaced. The
     * result is bound to the given fragment through its lifecycle and child fragment manager, and
     * the personalization lambda calls the labeler anew on every request.
     */
    fun createThemedComposeViewDependencies(
        fragment: ComponentFeedFragment,
        serviceSubcomponent: ServiceSubcomponent,
        personalizationMessaging: ActionLabeler,
        applicationTheme: CuentoApplicationThemeConfiguration,
        listFactory: ListRenderer,
        componentToComposeRender: ComponentToComposeRender,
        componentActionSink: CardActionDispatcher,
        themeConfiguration: ComponentFeedThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        listScrollStateProvider: DefaultLazyContainerScrollStateProvider,
        prismColorPalette: ColorPalette,
    ): ComponentFeedDependencies.ComposeViewDependencies {
        // The light scheme border takes the palette's border color and the dark scheme border
        // takes the palette's surface color. Both schemes are copies, so the injected
        // themeConfiguration stays untouched and all other scheme values survive.
        return ComponentFeedDependencies.ComposeViewDependencies(
            CuentoApplicationThemeConfiguration = applicationTheme,
            CustomThemeConfiguration = customTheme,
            ComponentFeedThemeConfiguration = themeConfiguration.copy(
                lightColorScheme = themeConfiguration.lightColorScheme.copy(
                    borderColor = prismColorPalette.borderColor,
                ),
                darkColorScheme = themeConfiguration.darkColorScheme.copy(
                    borderColor = prismColorPalette.surfaceColor,
                ),
            ),
            listFactory = listFactory,
            componentActionSink = componentActionSink,
            componentToComposeRender = componentToComposeRender,
            listScrollStateProvider = listScrollStateProvider,
            personalizationStateProvider = { action, lifecycle ->
                formatThemedPersonalizationMessage(personalizationMessaging, action, lifecycle)
            },
            lifecycle = fragment.lifecycle,
            fragmentManager = fragment.childFragmentManager,
            componentActionHandler = serviceSubcomponent.componentActionHandler,
        )
    }

    /**
     * Mirrors the plain createComponentFeed with one source changed: ad slot availability comes
     * from adSlotAvailability instead of feedAdSlotAvailability. The fragment must hold arguments.
     */
    fun createThemedComponentFeed(
        application: Application,
        activity: AppCompatActivity,
        fragment: ComponentFeedFragment,
        telemetrySubcomponent: AppSubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        fragmentFactorySubcomponent: ActivitySubcomponent,
        personalizationSubcomponent: PersonalizationComponent,
        adSubcomponent: PreferencesSubcomponent,
        userSessionSubcomponent: ComponentFeedSubcomponent,
        shareApplicationData: ShareApplicationData,
        deepLinkFactory: DeepLinkRouter,
        contentUriFactory: DeepLinkBuilder,
        componentFeedConfiguration: ComponentFeedConfiguration,
        defaultPersonalizationFactory: StateKey.StateBinder,
        componentConfigurationContext: ComponentConfigurationContextDependencies,
        courier: EventChainNode,
        composeViewDependencies: ComponentFeedDependencies.ComposeViewDependencies,
    ):
        CommonComponentFeedDependencies {

            // requireArguments throws IllegalStateException when the fragment has no arguments, so
            // such a fragment fails here before anything else is built.
            val fragmentArguments = ComponentFeedArgs.fromBundle(fragment.requireArguments())

            // Swipe timeout is fixed at 50 ms. One entitlementProvider instance is shared by the
            // bundle and by the OverflowComponentFeedRepository that each call creates.
            // Personalization repositories are assigned from members whose names differ from the
            // parameters, such as cardProgressSource from settingsRepository and
            // downloadPersonalizationRepository from metadataRepository. Keep them aligned with
            // the plain provider when changing either one.
            return CommonComponentFeedDependencies(
                applicationContext = application,
                activityContext = activity,
                fragmentContext = fragment,
                arguments = fragmentArguments,
                dataRepository = serviceSubcomponent.componentDataRepository,
                defaultSwipeAnimationTimeoutMillis = 50,
                configurationContext = componentConfigurationContext,
                watchlistRepository = serviceSubcomponent.watchlistRepository,
                composeViewDependencies = composeViewDependencies,
                courier = courier,
                viewModelProvider = telemetrySubcomponent.viewModelProvider,
                shareApplicationData = shareApplicationData,
                entitlementProvider = serviceSubcomponent.entitlementProvider,
                refreshRepositoryTrigger = userSessionSubcomponent.refreshRepositoryTrigger,
                loadingTransitionListener = ::consumeThemedToggleResult,
                ComponentFeedConfiguration = componentFeedConfiguration,
                deepLinkFactory = deepLinkFactory,
                followPersonalizationRepository = personalizationSubcomponent.followPersonalization,
                stateBinder = defaultPersonalizationFactory,
                bookmarkRepositoryApi = personalizationSubcomponent.bookmarkRepository,
                personalizationMetadataRepository = personalizationSubcomponent.followRepository,
                cardProgressSource = personalizationSubcomponent.settingsRepository,
                completionChecker = personalizationSubcomponent.updateRepository,
                downloadPersonalizationRepository = personalizationSubcomponent.metadataRepository,
                navigationPersonalizationRepository = personalizationSubcomponent.navigationRepository,
                playbackPersonalizationRepository = personalizationSubcomponent.playbackRepository,
                filterMenuFragmentFactory = fragmentFactorySubcomponent.filterMenuFragmentFactory,
                sortMenuFragmentFactory = fragmentFactorySubcomponent.sortMenuFragmentFactory,
                viewMenuFragmentFactory = fragmentFactorySubcomponent.viewMenuFragmentFactory,
                componentFeedRepository = OverflowComponentFeedRepository(
                    contentUriFactory,
                    serviceSubcomponent.entitlementProvider,
                ),
                adSlotAvailability = adSubcomponent.adSlotAvailability,
                downloadSettingsStore = serviceSubcomponent.downloadSettingsStore,
            )
    }
}

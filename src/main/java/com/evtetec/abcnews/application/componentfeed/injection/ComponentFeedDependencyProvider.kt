/*
 * Assembles the dependency bundles a component feed fragment needs, with no theme adjustments.
 * createComposeViewDependencies gathers theming, rendering and action handling for the compose
 * layer and binds them to the fragment's lifecycle and child fragment manager. createComponentFeed
 * then combines that bundle, the fragment's parsed arguments and repositories read from several
 * subcomponents into one CommonComponentFeedDependencies. The compose bundle is a parameter of the
 * second method, so it has to be built first. Neither method keeps state between calls, and each
 * call constructs new bundle objects.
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
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration
import com.evtetec.courier.EventChainNode
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.model.prism.PrismContentConfiguration
import com.evtetec.navigation.DeepLinkBuilder
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.prism.cards.compose.CardActionDispatcher
import com.evtetec.prism.cards.compose.helper.ComponentToComposeRender
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer
import com.solrotix.model.toolbar.ShareApplicationData

/**
 * Holds no fields, so one instance can serve any number of fragments; the private helpers are used
 * only as the lambda body and function reference handed to the built bundles.
 */
class ComponentFeedDependencyProvider {

    /**
     * Delegates to the labeler's invoke, so the message text for a content action and lifecycle
     * state comes entirely from the ActionLabeler passed in.
     */
    private fun formatPersonalizationMessage(
        messaging: ActionLabeler,
        action: ContentAction,
        lifecycle: Lifecycle2
    ): String =
        messaging.invoke(action, lifecycle)

    /**
     * Ignores the flag it receives; it is handed over as loadingTransitionListener, so loading
     * transitions of the feed trigger nothing in this provider.
     */
    private fun consumeToggleResult(value: Boolean) = Unit

    /**
     * Lifecycle and fragmentManager come from the given fragment, so the result is bound to that
     * one fragment. The personalization provider lambda captures personalizationMessaging and
     * calls it on each request rather than once. overridePrismContentConfiguration may be null and
     * is passed through as is.
     */
    fun createComposeViewDependencies(
        fragment: ComponentFeedFragment,
        serviceSubcomponent: ServiceSubcomponent,
        personalizationMessaging: ActionLabeler,
        applicationTheme: CuentoApplicationThemeConfiguration,
        listFactory: ListRenderer,
        componentToComposeRender: ComponentToComposeRender,
        componentActionSink: CardActionDispatcher,
        themeConfiguration: ComponentFeedThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        overridePrismContentConfiguration: PrismContentConfiguration?
    ) = ComponentFeedDependencies.ComposeViewDependencies(
        CuentoApplicationThemeConfiguration = applicationTheme,
        CustomThemeConfiguration = customTheme,
        ComponentFeedThemeConfiguration = themeConfiguration,
        listFactory = listFactory,
        componentActionSink = componentActionSink,
        componentToComposeRender = componentToComposeRender,
        PrismContentConfiguration = overridePrismContentConfiguration,
        personalizationStateProvider = { action, lifecycle ->
            formatPersonalizationMessage(personalizationMessaging, action, lifecycle)
        },
        lifecycle = fragment.lifecycle,
        fragmentManager = fragment.childFragmentManager,
        componentActionHandler = serviceSubcomponent.componentActionHandler
    )

    /**
     * Most parameters are subcomponents from which single members are read; the fragment must
     * carry arguments, because requireArguments throws IllegalStateException when it has none.
     */
    fun createComponentFeed(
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
        composeViewDependencies: ComponentFeedDependencies.ComposeViewDependencies
    ): CommonComponentFeedDependencies {

        // Parses the arguments the feed fragment was opened with; a missing bundle fails here
        // before any dependency is assembled.
        val fragmentArguments = ComponentFeedArgs.fromBundle(fragment.requireArguments())

        // Swipe animation timeout is fixed at 50 ms. The same entitlementProvider instance is
        // passed directly and into the new OverflowComponentFeedRepository, so both share one
        // object. The personalization repositories are not matched by name:
        // personalizationMetadataRepository receives followRepository and completionChecker
        // receives updateRepository, so check this mapping when editing. Ad slot availability
        // comes from feedAdSlotAvailability, whereas the themed provider reads adSlotAvailability.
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
            loadingTransitionListener = ::consumeToggleResult,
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
                contentUriFactory, serviceSubcomponent.entitlementProvider,
            ),
            adSlotAvailability = adSubcomponent.feedAdSlotAvailability,
            downloadSettingsStore = serviceSubcomponent.downloadSettingsStore
        )
    }
}

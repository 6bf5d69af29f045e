/*
 * Assembles the pieces a component feed screen needs: a card factory, the list of action handlers,
 * the Compose view dependencies and the full feed dependencies. provideComposeView wraps the list
 * renderer and error slot in performance-reporting renderers and tweaks the theme. Its
 * ComposeViewDependencies result is taken as the composeView parameter of
 * provideComponentFeedViewModel, so it has to be built first. The same EventChainNode reaches both
 * renderers and the feed dependencies. Most other values are pulled straight from the various
 * subcomponents on each call.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.appboy.Appboy
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.ComponentFeedSubcomponent
import com.evtetec.abcnews.application.injection.PreferencesSubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.braze.BrazeComponentActionProcessor
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent
import com.evtetec.component.personalization.ActionLabeler
import com.evtetec.component.personalization.ContentAction
import com.evtetec.component.personalization.Lifecycle2
import com.evtetec.componentfeed.ComponentConfigurationContextDependencies
import com.evtetec.componentfeed.ComponentFeedDependencies
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.componentfeed.actionProcessor.ComponentActionHandler
import com.evtetec.componentfeed.componentFeedArguments
import com.evtetec.componentfeed.ComposeViewDependencies
import com.evtetec.componentfeed.overflow.OverflowComponentFeedRepository
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.componentfeed.view.ComponentFeedEventSource
import com.evtetec.componentfeed.view.compose.ComposeSlot
import com.evtetec.componentfeed.viewmodel.repository.ComponentFeedRepository
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.abcnews.helper.AbcNewsListFactoryProvider
import com.evtetec.cuento.compose.theme.ColorPalette
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.navigation.DeepLinkBuilder
import com.evtetec.prism.card.personalization.DefaultPersonalization
import com.evtetec.prism.cards.compose.CardActionDispatcher
import com.evtetec.prism.cards.compose.helper.CardFactory
import com.evtetec.prism.cards.compose.helper.ComponentToComposeRender
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer
import com.solrotix.model.toolbar.ShareApplicationData

class ComponentFeedDependenciesModule2 {

    /**
     * Hands the label lookup to the ActionLabeler; provideComposeView wraps it in a lambda so
     * ComposeViewDependencies receives a plain (action, lifecycle) -> String function instead of
     * the labeler.
     */
    private fun resolvePersonalizationMessage(
        actionLabeler: ActionLabeler,
        action: ContentAction,
        lifecycle: Lifecycle2,
    ): String = actionLabeler.resolve(action, lifecycle)

    /**
     * A new AbcNewsListFactoryProvider is created on every call; nothing here caches it.
     */
    fun provideCardHelper(): CardFactory = AbcNewsListFactoryProvider()

    /**
     * Returns a one-element list whose only handler forwards component actions to Braze, built
     * from the Braze instance obtained through the activity.
     */
    fun provideActionProcessors(activity: AppCompatActivity):
        List<ComponentActionHandler<*>> {
        val brazeInstance = Appboy.getInstance(activity)
        return listOf(
            BrazeComponentActionProcessor(brazeInstance)
        )
    }

    /**
     * Assembles the Compose rendering inputs for the fragment: the delegate list renderer is
     * wrapped for performance reporting, the theme's page backgrounds are replaced, and the
     * lifecycle and child fragment manager are read from the fragment at call time.
     */
    fun provideComposeView(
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
        courier: EventChainNode
    ): ComposeViewDependencies {
        // Each call builds a fresh wrapper, and its once-only HomeFullyDisplayedEvent guard lives
        // in that instance. Two calls therefore give two renderers that can each dispatch the
        // event once.
        val listRenderer = ListFeedRenderer(
            listRenderer = listFactory,
            courier = courier
        )
        // Page backgrounds of both color schemes come from the Prism palette
        val composeTheme = themeConfiguration.copy(
            lightColorScheme = themeConfiguration.lightColorScheme.copy(
                pageBackground = prismColorPalette.borderColor,
            ),
            darkColorScheme = themeConfiguration.darkColorScheme.copy(
                pageBackground = prismColorPalette.surfaceColor,
            ),
        )
        // onAction receives the card action sink, while componentActionHandler is a separate
        // object fetched from serviceSubcomponent. The error slot uses ErrorRetryRenderer with the
        // same courier as the list renderer, so both performance events travel the same event
        // chain.
        return ComposeViewDependencies(
            applicationTheme = applicationTheme,
            applicationThemeOverride = customTheme,
            themeConfiguration = composeTheme,
            listFeedRenderer = listRenderer,
            onAction = componentActionSink,
            componentToCardRenderer = componentToComposeRender,
            lazyContainerScrollStateProvider = listScrollStateProvider,
            personalizationMessaging = { action, lifecycle ->
                resolvePersonalizationMessage(personalizationMessaging, action, lifecycle)
            },
            lifecycle = fragment.lifecycle,
            fragmentManager = fragment.childFragmentManager,
            componentActionHandler = serviceSubcomponent.componentActionHandler(),
            hostErrorView = ComposeSlot.Composable(ErrorRetryRenderer(courier)),
        )
    }

    /**
     * Delegates to the service subcomponent's componentUpdatesRepository(), whereas
     * ComponentUpdatesModule reaches the same type through componentUpdateSubscriber().
     */
    fun provideComponentUpdatesRepository(
        serviceSubcomponent: ServiceSubcomponent
    ): ComponentUpdateSubscriber = serviceSubcomponent.componentUpdatesRepository()

    /**
     * Mostly forwards parameters unchanged into ComponentFeedDependencies. Each personalization
     * repository, menu fragment factory and service repository is fetched from its subcomponent at
     * build time, so every call asks those subcomponents again rather than reusing earlier
     * results.
     */
    fun provideComponentFeedViewModel(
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
        componentFeedRepository: ComponentFeedRepository,
        contentUriFactory: DeepLinkBuilder,
        componentFeedConfiguration: ComponentFeedConfiguration,
        defaultPersonalizationFactory: DefaultPersonalization.Factory,
        componentConfigurationContext: ComponentConfigurationContextDependencies,
        courier: EventChainNode,
        lifeCycleRefreshTrigger: ComponentFeedEventSource,
        composeView: ComposeViewDependencies,
        homeTabRelay: io.reactivex.subjects.Subject<String>,
        componentUpdatesRepository: ComponentUpdateSubscriber,
        componentActionHandlers: List<@kotlin.jvm.JvmSuppressWildcards ComponentActionHandler<*>>
    ): ComponentFeedDependencies {
        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle, so the fragment must carry its feed arguments before this runs.
        val args = componentFeedArguments(fragment.requireArguments())
        // fetchLimit is fixed at 50 here. Each onComponentsUpdated call with flush set flushes the Telx session
        // through flushTelemetry. OverflowComponentFeedRepository is built here from
        // contentUriFactory and a second entitlementRepository() call.
        return ComponentFeedDependencies(
            application = application,
            activity = activity,
            fragment = fragment,
            args = args,
            componentFeedRepository = componentFeedRepository,
            composeView = composeView,
            mviTracker = telemetrySubcomponent.getViewModelProvider(),
            shareApplicationData = shareApplicationData,
            entitlement = serviceSubcomponent.entitlementRepository(),
            onComponentsUpdated = { flush -> flushTelemetry(telemetrySubcomponent, flush) },
            componentFeedConfiguration = componentFeedConfiguration,
            courier = courier,
            deepLinkFactory = deepLinkFactory,
            componentConfigurationContext = componentConfigurationContext,
            lifeCycleRefreshTrigger = lifeCycleRefreshTrigger,
            personalizationUpdateRepository = serviceSubcomponent.personalizationUpdateRepository(),
            personalizationRepository = personalizationSubcomponent.personalizationRepository(),
            contentPersonalizationRepository = personalizationSubcomponent.contentPersonalizationRepository(),
            metadataRepository = personalizationSubcomponent.metadataRepository(),
            fetchLimit = 50,
            statePopulationFactory = defaultPersonalizationFactory,
            bookmarkRepository = personalizationSubcomponent.bookmarkRepository(),
            followRepository = personalizationSubcomponent.followRepository(),
            cardProgressSource = personalizationSubcomponent.cardProgressSource(),
            navigationPersonalizationSource = personalizationSubcomponent.navigationPersonalizationSource(),
            personalizationCompletionChecker = personalizationSubcomponent.personalizationCompletionChecker(),
            downloadRepository = personalizationSubcomponent.downloadRepository(),
            playbackPersonalizationRepository = personalizationSubcomponent.playbackPersonalizationRepository(),
            filterMenuFragmentFactory = fragmentFactorySubcomponent.filterMenuFragmentFactory(),
            sortMenuFragmentFactory = fragmentFactorySubcomponent.sortMenuFragmentFactory(),
            viewMenuFragmentFactory = fragmentFactorySubcomponent.viewMenuFragmentFactory(),
            overflowRepository = OverflowComponentFeedRepository(
                contentUriFactory,
                serviceSubcomponent.entitlementRepository()
            ),
            adSlotAvailability = adSubcomponent.adSlotAvailability(),
            downloadSettingsStore = serviceSubcomponent.downloadSettingsStore(),
            updateSubscriber = componentUpdatesRepository,
            componentActionHandlers = componentActionHandlers,
            trigger = userSessionSubcomponent.componentFeedTrigger(),
            homeTabSelectionRelay = homeTabRelay,
        ) }

    /**
     * Reached from onComponentsUpdated. Flushes the session that getTelxSession returns when flush is true.
     */
    private fun flushTelemetry(
        telemetry: AppSubcomponent,
        flush: Boolean
    ) {
        // With flush false, getTelxSession is never called. For example,
        // onComponentsUpdated(false) does nothing, while onComponentsUpdated(true) calls flush()
        // once on the session returned at that moment.
        if (flush) {
            telemetry.getTelxSession().flush()
        }
    }
}

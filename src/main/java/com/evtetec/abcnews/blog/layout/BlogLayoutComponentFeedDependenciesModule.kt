package com.evtetec.abcnews.blog.layout

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.braze.Braze
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.ComponentFeedSubcomponent
import com.evtetec.abcnews.application.injection.PreferencesSubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.compose.ComposeComponents
import com.evtetec.abcnews.braze.BrazeComponentActionProcessor
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent
import com.evtetec.componentfeed.ComponentFeedDependencies
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.componentfeed.actionProcessor.ComponentActionHandler
import com.evtetec.componentfeed.overflow.OverflowComponentFeedRepository
import com.evtetec.componentfeed.readComponentFeedArgs
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdatesRepository
import com.evtetec.component.personalization.ActionLabeler
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.prism.PrismListItemSpacingConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.navigation.DeepLinkBuilder
import com.evtetec.prism.card.Card2
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.lists.DefaultTopLevelListFactory
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer
import com.evtetec.prism.cards.compose.ui.lists.TopLevelContainerDecorator
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration
import com.solrotix.model.toolbar.ShareApplicationData

/**
 * Builds the dependencies for the blog layout component feed.
 */
class BlogLayoutComponentFeedDependenciesModule {

    /**
     * Braze is the only registered action handler, so actions it does not process get no handler
     * from this list.
     */
    fun createActionHandlers(activity: AppCompatActivity): List<ComponentActionHandler<*>> {
        val brazeHandler = BrazeComponentActionProcessor(Braze.getInstance(activity))

        return listOf(
            brazeHandler
        )
    }

    /**
     * Only the dark colour scheme's page background is replaced with black. The light scheme and
     * every other colour keep the values passed in.
     */
    fun provideComposeView(
        fragment: ComponentFeedFragment,
        componentComposeSubcomponent: ComposeComponents,
        personalizationMessaging: ActionLabeler,
        applicationTheme: CuentoApplicationThemeConfiguration,
        listFactory: ListRenderer,
        listScrollStateProvider: com.google.common.base.Optional<DefaultLazyContainerScrollStateProvider>,
        themeConfiguration: ComponentFeedThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        serviceSubcomponent: ServiceSubcomponent
    ): ComponentFeedDependencies.ComposeViewDependencies = ComponentFeedDependencies.ComposeViewDependencies(
        applicationTheme = applicationTheme,
        customTheme = customTheme,
        themeConfiguration = themeConfiguration.copy(
            darkColorScheme = themeConfiguration.darkColorScheme.copy(
                pageBackground = themeConfiguration.darkColorScheme.pageBackground.copy(
                    color = Color.Black
                )
            )
        ),
        listFactory = listFactory,
        componentToComposeRender = componentComposeSubcomponent.componentHelper(),
        componentActionSink = componentComposeSubcomponent.componentActionHandler(),
        listScrollStateProvider = listScrollStateProvider.orNull(),
        customComponentActionHandler = serviceSubcomponent.customComponentActionHandler(),
        personalizationMessageFunction = { action, lifecycle ->
            personalizationMessaging.label(action, lifecycle)
        },
        lifecycle = fragment.lifecycle,
        fragmentManager = fragment.childFragmentManager
    )

    /**
     * Collects services from several subcomponents into one feed dependency object. The
     * entitlement provider is requested twice: once for the feed and once for the overflow
     * repository.
     */
    fun provideComponentFeedDependencies(
        application: Application,
        activity: AppCompatActivity,
        fragment: ComponentFeedFragment,
        telemetrySubcomponent: AppSubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        fragmentFactorySubcomponent: ActivitySubcomponent,
        personalizationSubcomponent: PersonalizationComponent,
        componentUpdatesRepository: ComponentUpdatesRepository,
        adSubcomponent: PreferencesSubcomponent,
        userSessionSubcomponent: ComponentFeedSubcomponent,
        shareApplicationData: ShareApplicationData,
        deepLinkFactory: DeepLinkRouter,
        contentUriFactory: DeepLinkBuilder,
        componentFeedConfiguration: ComponentFeedConfiguration,
        courier: EventChainNode,
        composeView: ComponentFeedDependencies.ComposeViewDependencies,
        componentActionHandlers: List<ComponentActionHandler<*>>
    ): ComponentFeedDependencies {
        // requireArguments throws IllegalStateException when the fragment has no arguments. The
        // fragment must be created with feed arguments before this runs.
        val args = readComponentFeedArgs(fragment.requireArguments())

        // Each page request asks for 50 items. ignoreRefresh does nothing, so a refresh routed
        // there has no effect.
        return ComponentFeedDependencies(
            application = application,
            activity = activity,
            fragment = fragment,
            arguments = args,
            mviTracker = telemetrySubcomponent.viewModelProvider,
            componentActionHandlers = componentActionHandlers,
            paginationRequestItemCount = 50,
            componentFeedRepository = serviceSubcomponent.componentFeedRepository(),
            viewDependencies = composeView,
            courier = courier,
            shareApplicationData = shareApplicationData,
            entitlementProvider = serviceSubcomponent.entitlementProvider(),
            stateBinder = personalizationSubcomponent.feedFactory,
            fetchContentRepository = serviceSubcomponent.fetchContentRepository(),
            metadataRepository = personalizationSubcomponent.followPersonalization,
            bookmarkRepository = personalizationSubcomponent.bookmarkRepository,
            followRepository = personalizationSubcomponent.followRepository,
            progressSource = personalizationSubcomponent.settingsRepository,
            downloadSettingsStore = serviceSubcomponent.downloadSettingsStore(),
            completionChecker = personalizationSubcomponent.updateRepository,
            downloadPersonalizationRepository = personalizationSubcomponent.metadataRepository,
            navigationPersonalizationRepository = personalizationSubcomponent.navigationRepository,
            playbackPersonalizationRepository = personalizationSubcomponent.playbackRepository,
            contentPersonalizationRepository = personalizationSubcomponent.contentRepository,
            componentDataUpdater = personalizationSubcomponent.mapper,
            componentUpdatesRepository = componentUpdatesRepository,
            deepLinkFactory = deepLinkFactory,
            filterMenuFragmentFactory = fragmentFactorySubcomponent.filterMenuFragmentFactory(),
            sortMenuFragmentFactory = fragmentFactorySubcomponent.sortMenuFragmentFactory(),
            viewMenuFragmentFactory = fragmentFactorySubcomponent.viewMenuFragmentFactory(),
            componentFeedConfiguration = componentFeedConfiguration,
            overflowComponentFeedRepository =
            OverflowComponentFeedRepository(
                contentUriFactory,
                serviceSubcomponent.entitlementProvider()
            ),
            lifecycleRefreshTrigger = userSessionSubcomponent.lifecycleRefreshTrigger(),
            adSlotAvailability = adSubcomponent.adSlotAvailability(),
            ignoreRefresh = {
                // No-op
            }
        )
    }

    /**
     * Spacing has two modes. Default mode uses 20dp padding on every side and 24dp between items.
     * Padded mode uses 24dp top and bottom, 120dp left and right, and 32dp between items. On an
     * 800dp-wide screen, padded mode leaves 800 − 2 × 120 = 560dp for content.
     */
    fun createListFactory(
        prismLayoutConfiguration: PrismLayoutConfiguration,
        overrideContentPaddingConfiguration: (Card2) -> Boolean
    ): ListRenderer {
        val defaultSpacing = PrismListItemSpacingConfiguration(
            defaultSpacing = PrismListItemSpacingConfiguration.Spacing(
                contentPadding = PaddingValues(all = 20.dp),
                verticalSpacing = 24f.dp,
            ),
            paddedModeSpacing = PrismListItemSpacingConfiguration.Spacing(
                contentPadding = PaddingValues(vertical = 24f.dp, horizontal = 120.dp),
                verticalSpacing = 32.dp,
            ),
        )

        // The decorator gets its spacing through a lambda, so currentSpacing() is read on each
        // call rather than fixed when the factory is built. The override predicate is passed
        // through unchanged, and it decides per card whether content padding is overridden.
        return DefaultTopLevelListFactory(
            prismLayoutConfiguration = prismLayoutConfiguration,
            spacingConfiguration = defaultSpacing,
            decorator = TopLevelContainerDecorator(
                contentSpacing = { defaultSpacing.currentSpacing() },
            ),
            overrideContentPaddingConfiguration = overrideContentPaddingConfiguration
        )
    }
}

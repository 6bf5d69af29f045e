/*
 * Dagger module that assembles everything the component feed needs to show a blog layout.
 * createActionHandlers supplies the action handler list, and createListFactory, fed the padding
 * predicate from provideOverrideContentPaddingConfiguration, builds the ListRenderer.
 * provideComposeView takes that renderer as an input. provideComponentFeedDependencies then takes
 * the Compose view dependencies and the handler list, together with many repositories pulled from
 * the injected subcomponents. The module's own choices are a Braze-only handler list, a black
 * dark-mode page background, a page size of 50, a refresh handler that does nothing and fixed list
 * spacing.
 */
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
import com.evtetec.componentfeed.ComponentFeedViewDependencies
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.componentfeed.actionProcessor.ComponentActionHandler
import com.evtetec.componentfeed.overflow.OverflowComponentFeedRepository
import com.evtetec.componentfeed.fromBundle
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber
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
import com.evtetec.abcnews.application.componentfeed.injection.CommonComposeTopLevelListFactoryModule
import dagger.Module
import dagger.Provides

@Module
class BlogLayoutComponentFeedDependenciesModule {

    /**
     * Only one handler is registered: the Braze action processor, built from the Braze instance
     * obtained for the hosting activity. Any further handler would be added to this list, which
     * provideComponentFeedDependencies receives as componentActionHandlers.
     */
    @Provides
    fun createActionHandlers(activity: AppCompatActivity): List<ComponentActionHandler<*>> {
        val brazeHandler = BrazeComponentActionProcessor(Braze.getInstance(activity))

        return listOf(
            brazeHandler
        )
    }

    /**
     * Builds the Compose rendering dependencies for the feed. The lifecycle and the fragment
     * manager both come from the injected fragment, using its child fragment manager, rather than
     * from the activity.
     */
    @Provides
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
    ): ComponentFeedViewDependencies.ComposeViewDependencies = ComponentFeedViewDependencies.ComposeViewDependencies(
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
        componentToComposeRender = componentComposeSubcomponent.componentHelper,
        componentActionSink = componentComposeSubcomponent.componentActionHandler,
        listScrollStateProvider = listScrollStateProvider.orNull(),
        customComponentActionHandler = serviceSubcomponent.customComponentActionHandler(),
        personalizationMessageFunction = { action, lifecycle ->
            personalizationMessaging.label(action, lifecycle)
        },
        lifecycle = fragment.lifecycle,
        fragmentManager = fragment.childFragmentManager
    )

    /**
     * Assembles the core feed dependencies. The fragment also serves as viewModelStoreOwner, so
     * feed view models are scoped to that fragment. composeView is the object built by
     * provideComposeView, and componentActionHandlers is the list from createActionHandlers.
     */
    @Provides
    fun provideComponentFeedDependencies(
        application: Application,
        activity: AppCompatActivity,
        fragment: ComponentFeedFragment,
        telemetrySubcomponent: AppSubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        fragmentFactorySubcomponent: ActivitySubcomponent,
        personalizationSubcomponent: PersonalizationComponent,
        componentUpdatesRepository: ComponentUpdateSubscriber,
        adSubcomponent: PreferencesSubcomponent,
        userSessionSubcomponent: ComponentFeedSubcomponent,
        shareApplicationData: ShareApplicationData,
        deepLinkFactory: DeepLinkRouter,
        contentUriFactory: DeepLinkBuilder,
        componentFeedConfiguration: ComponentFeedConfiguration,
        courier: EventChainNode,
        composeView: ComponentFeedViewDependencies.ComposeViewDependencies,
        componentActionHandlers: List<@JvmSuppressWildcards ComponentActionHandler<*>>
    ): ComponentFeedDependencies {
        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle, so the feed fragment needs one before this provider runs.
        val args = fragment.requireArguments().fromBundle()

        return ComponentFeedDependencies(
            application = application,
            activity = activity,
            viewModelStoreOwner = fragment,
            arguments = args,
            breadCrumber = telemetrySubcomponent.viewModelProvider,
            componentActionHandlers = componentActionHandlers,
            paginationRequestItemCount = 50,
            componentFeedRepository = serviceSubcomponent.componentFeedRepository(),
            viewDependencies = composeView,
            parentCourier = courier,
            shareApplicationData = shareApplicationData,
            entitlementRepository = serviceSubcomponent.entitlementProvider(),
            defaultPersonalizationFactory = personalizationSubcomponent.feedFactory,
            fetchContentRepository = serviceSubcomponent.fetchContentRepository(),
            fetchPersonalizationPredicate = personalizationSubcomponent.followPersonalization,
            bookmarkPersonalizationRepository = personalizationSubcomponent.bookmarkRepository,
            followPersonalizationRepository = personalizationSubcomponent.followRepository,
            progressPersonalizationRepository = personalizationSubcomponent.settingsRepository,
            downloadSettingsPreferenceRepository = serviceSubcomponent.downloadSettingsStore(),
            seriesProgressPersonalizationRepository = personalizationSubcomponent.updateRepository,
            downloadPersonalizationRepository = personalizationSubcomponent.metadataRepository,
            navigationPersonalizationRepository = personalizationSubcomponent.navigationRepository,
            playbackPersonalizationRepository = personalizationSubcomponent.playbackRepository,
            fetchContentPredicate = personalizationSubcomponent.contentRepository,
            updateComponentDataWithContent = personalizationSubcomponent.mapper,
            componentUpdatesRepository = componentUpdatesRepository,
            deepLinkFactory = deepLinkFactory,
            filterMenuFragmentFactory = fragmentFactorySubcomponent.filterMenuFragmentFactory(),
            sortMenuFragmentFactory = fragmentFactorySubcomponent.sortMenuFragmentFactory(),
            viewMenuFragmentFactory = fragmentFactorySubcomponent.viewMenuFragmentFactory(),
            componentFeedConfiguration = componentFeedConfiguration,
            overflowComponentDetailList =
            OverflowComponentFeedRepository(
                contentUriFactory,
                serviceSubcomponent.entitlementProvider()
            ),
            authorizationChanges = userSessionSubcomponent.trigger(),
            adSlotFilterPredicate = adSubcomponent.adSlotAvailability(),
            refreshHandler = {
                // No-op
            }
        )
    }

    /**
     * Gets the predicate from a newly created CommonComposeTopLevelListFactoryModule; for each
     * Card2 it decides whether that card's content padding is overridden, and createListFactory
     * receives it.
     */
    @Provides
    fun provideOverrideContentPaddingConfiguration(): (Card2) -> Boolean =
        CommonComposeTopLevelListFactoryModule().createOverrideContentPaddingPredicate()

    /**
     * Builds the top-level list renderer with fixed spacing for two configurations. Compact uses
     * 20dp padding on every side with 24dp gutters. Regular uses 24dp top and bottom, 120dp left
     * and right, and 32dp gutters.
     */
    @Provides
    fun createListFactory(
        prismLayoutConfiguration: PrismLayoutConfiguration,
        overrideContentPaddingConfiguration: @JvmSuppressWildcards (Card2) -> Boolean
    ): ListRenderer {
        val defaultSpacing = PrismListItemSpacingConfiguration(
            compact = PrismListItemSpacingConfiguration.Spacing(
                contentPadding = PaddingValues(all = 20.dp),
                gutters = 24f.dp,
            ),
            regular = PrismListItemSpacingConfiguration.Spacing(
                contentPadding = PaddingValues(vertical = 24f.dp, horizontal = 120.dp),
                gutters = 32.dp,
            ),
        )

        return DefaultTopLevelListFactory(
            layoutConfiguration = prismLayoutConfiguration,
            itemSpacingConfiguration = defaultSpacing,
            contentDecorator = TopLevelContainerDecorator(
                contentSpacing = { defaultSpacing.verticalSpacing() },
            ),
            overrideContentPaddingConfiguration = overrideContentPaddingConfiguration
        )
    }
}

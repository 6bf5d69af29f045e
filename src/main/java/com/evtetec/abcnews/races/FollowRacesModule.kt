/*
 * Dagger module that builds the dependencies for a component feed screen from injected
 * subcomponents, the hosting fragment and activity. Several providers feed one another:
 * brazeActionHandlers yields the handler list and createComposeViewDependencies yields the Compose
 * view bundle, both consumed by createComponentFeed. applyPrismColors rebinds the base-named feed
 * theme as the unqualified theme that createComposeViewDependencies requests, and
 * createListFactory supplies its ListRenderer. Fragment-derived values (lifecycle, child fragment
 * manager, arguments) are read at provision time, so these providers need the fragment attached
 * with its arguments already set.
 */
package com.evtetec.abcnews.races

import androidx.compose.ui.graphics.Color
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.braze.Braze
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.ComponentFeedSubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.compose.ComposeComponents
import com.evtetec.abcnews.braze.BrazeComponentActionProcessor
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent
import com.evtetec.component.personalization.ActionLabeler
import com.evtetec.component.personalization.ContentAction
import com.evtetec.component.personalization.Lifecycle2
import com.evtetec.component.personalization.repository.AdSlotAvailability
import com.evtetec.component.personalization.repository.ContentFetchPredicate
import com.evtetec.componentfeed.ComponentConfigurationContextDependencies
import com.evtetec.componentfeed.ComponentFeedDependencies
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.componentfeed.ComponentFeedViewDependencies
import com.evtetec.componentfeed.actionProcessor.ComponentActionHandler
import com.evtetec.componentfeed.overflow.OverflowComponentFeedRepository
import com.evtetec.componentfeed.routing.internal.navigation.DestinationNavigator
import com.evtetec.componentfeed.fromBundle
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.prism.PrismListItemSpacingConfiguration
import com.evtetec.cuento.compose.theme.ColorPalette
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.compose.theme.components.PageBackground
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.model.prism.PrismContentConfiguration
import com.evtetec.navigation.DeepLinkBuilder
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.lists.DefaultTopLevelListFactory
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer
import com.evtetec.prism.cards.compose.ui.lists.TopLevelContainerDecorator
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration
import com.solrotix.model.toolbar.ShareApplicationData
import com.google.common.base.Optional
import com.evtetec.abcnews.application.componentfeed.injection.theme.BASE_COMPONENT_FEED_THEME
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class FollowRacesModule {

    /**
     * Braze.getInstance returns the SDK instance for the activity's context; it is wrapped in a
     * single BrazeComponentActionProcessor and returned as a one-element list matching the
     * List<ComponentActionHandler<*>> that createComponentFeed injects.
     */
    @Provides
    fun brazeActionHandlers(
        activity: AppCompatActivity,
    ): List<ComponentActionHandler<*>> = Braze.getInstance(activity)
        .let(::BrazeComponentActionProcessor)
        .let(::listOf)

    @Provides
    fun createComposeViewDependencies(
        fragment: ComponentFeedFragment,
        serviceSubcomponent: ServiceSubcomponent,
        componentComposeSubcomponent: ComposeComponents,
        applicationTheme: CuentoApplicationThemeConfiguration,
        themeConfiguration: ComponentFeedThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        personalizationMessaging: ActionLabeler,
        listFactory: ListRenderer,
        listScrollStateProvider: Optional<DefaultLazyContainerScrollStateProvider?>,
        overridePrismContentConfigurationProvider: @JvmSuppressWildcards Optional<() -> PrismContentConfiguration?>,
    ) = ComponentFeedViewDependencies.ComposeViewDependencies(
        applicationTheme = applicationTheme,
        customTheme = customTheme,
        themeConfiguration = themeConfiguration,
        listFactory = listFactory,
        componentActionSink = componentComposeSubcomponent.componentActionHandler,
        componentToComposeRender = componentComposeSubcomponent.componentHelper,
        overridePrismContentConfiguration = overridePrismContentConfigurationProvider.orNull()
            ?.let { it() },
        listScrollStateProvider = listScrollStateProvider.orNull(),
        personalizationMessageFunction = { action, lifecycle ->
            resolvePersonalizedMessage(
                personalizationMessaging,
                action,
                lifecycle,
            )
        },
        lifecycle = fragment.lifecycle,
        fragmentManager = fragment.childFragmentManager,
        customComponentActionHandler = serviceSubcomponent.viewComponentActionHandler,
    )

    /**
     * Takes the theme bound under BASE_COMPONENT_FEED_THEME and returns a copy whose only change
     * is the page background of each color scheme, taken from the Prism palette.
     */
    @Provides
    fun applyPrismColors(
        @Named(BASE_COMPONENT_FEED_THEME) themeConfiguration: ComponentFeedThemeConfiguration,
        prismColorPalette: ColorPalette,
    ): ComponentFeedThemeConfiguration {
        // run makes the dark scheme the receiver, so copy keeps every other dark-scheme field and
        // replaces just pageBackground, here with the palette's contentColor.
        val overriddenDarkColorScheme = themeConfiguration.darkColorScheme.run {
            copy(pageBackground = PageBackground(color = Color(prismColorPalette.contentColor)))
        }
        // The light scheme takes its background from borderColor instead of contentColor, so the
        // two modes get different palette entries.
        val overriddenLightColorScheme = themeConfiguration.lightColorScheme.run {
            copy(pageBackground = PageBackground(color = Color(prismColorPalette.borderColor)))
        }
        // compactStyle and regularStyle are passed back unchanged, so the result differs from the
        // input only in the two color schemes.
        return themeConfiguration.copy(
            darkColorScheme = overriddenDarkColorScheme,
            lightColorScheme = overriddenLightColorScheme,
            compactStyle = themeConfiguration.compactStyle,
            regularStyle = themeConfiguration.regularStyle,
        )
    }

    /**
     * Aggregates every feed collaborator into one ComponentFeedDependencies. requireArguments
     * throws if the fragment has no arguments bundle, so the fragment must be created with one.
     * Pages request 50 items each. The refresh handler is discardFlag, so refresh signals reaching
     * it have no effect here. A new OverflowComponentFeedRepository is built on each provision,
     * sharing the content URI builder with the rest of the feed.
     */
    @Provides
    fun createComponentFeed(
        application: Application,
        activity: AppCompatActivity,
        fragment: ComponentFeedFragment,
        telemetrySubcomponent: AppSubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        fragmentFactorySubcomponent: ActivitySubcomponent,
        personalizationSubcomponent: PersonalizationComponent,
        shareApplicationData: ShareApplicationData,
        deepLinkFactory: DeepLinkRouter,
        componentUpdatesRepository: ComponentUpdateSubscriber,
        userSessionSubcomponent: ComponentFeedSubcomponent,
        contentUriFactory: DeepLinkBuilder,
        componentFeedConfiguration: ComponentFeedConfiguration,
        fetchContentPredicate: ContentFetchPredicate,
        internalDestinationBuilder: DestinationNavigator.DestinationBuilder,
        componentConfigurationContextDependencies: ComponentConfigurationContextDependencies,
        adSlotFilterPredicate: AdSlotAvailability,
        courier: EventChainNode,
        composeViewDependencies: ComponentFeedViewDependencies.ComposeViewDependencies,
        componentActionHandlers: List<@JvmSuppressWildcards ComponentActionHandler<*>>,
    ) = ComponentFeedDependencies(
        application = application,
        activity = activity,
        viewModelStoreOwner = fragment,
        arguments = fragment.requireArguments().fromBundle(),
        componentFeedRepository = serviceSubcomponent.componentDataRepository(),
        paginationRequestItemCount = 50,
        componentConfigurationContext = componentConfigurationContextDependencies,
        componentUpdatesRepository = componentUpdatesRepository,
        fetchContentPredicate = fetchContentPredicate,
        fetchContentRepository = serviceSubcomponent.fetchContentRepository(),
        updateComponentDataWithContent = personalizationSubcomponent.mapper,
        componentActionHandlers = componentActionHandlers,
        viewDependencies = composeViewDependencies,
        parentCourier = courier,
        breadCrumber = telemetrySubcomponent.viewModelProvider,
        shareApplicationData = shareApplicationData,
        entitlementRepository = serviceSubcomponent.entitlementProvider(),
        authorizationChanges = userSessionSubcomponent.trigger(),
        refreshHandler = ::discardFlag,
        componentFeedConfiguration = componentFeedConfiguration,
        deepLinkFactory = deepLinkFactory,
        internalDestinationBuilder = internalDestinationBuilder,
        fetchPersonalizationPredicate = personalizationSubcomponent.followPersonalization,
        defaultPersonalizationFactory = personalizationSubcomponent.feedFactory,
        bookmarkPersonalizationRepository = personalizationSubcomponent.bookmarkRepository,
        followPersonalizationRepository = personalizationSubcomponent.followRepository,
        navigationPersonalizationRepository = personalizationSubcomponent.navigationRepository,
        overflowComponentDetailList = OverflowComponentFeedRepository(
            contentUriFactory = contentUriFactory,
            entitlementRepository = serviceSubcomponent.entitlementProvider(),
        ),
        playbackPersonalizationRepository = personalizationSubcomponent.playbackRepository,
        filterMenuFragmentFactory = fragmentFactorySubcomponent.filterMenuFragmentFactory(),
        sortMenuFragmentFactory = fragmentFactorySubcomponent.sortMenuFragmentFactory(),
        viewMenuFragmentFactory = fragmentFactorySubcomponent.viewMenuFragmentFactory(),
        adSlotFilterPredicate = adSlotFilterPredicate,
        downloadSettingsPreferenceRepository = serviceSubcomponent.downloadSettingsStore(),
    )

    /**
     * Builds the top-level list renderer with fixed spacing: compact and regular layouts both get
     * 24 dp vertical padding and no gutter between items, but different horizontal padding.
     * Because PaddingValues applies horizontal padding to both sides, a compact list loses 12 + 12
     * = 24 dp of width and a regular one 36 + 36 = 72 dp.
     */
    @Provides
    fun createListFactory(
        prismLayoutConfiguration: PrismLayoutConfiguration,
    ): ListRenderer {
        // Shared by both size classes, so changing it moves top and bottom padding on compact and
        // regular layouts together.
        val verticalPadding = 24f
        // Zero gutters place items edge to edge; spacing between them then comes only from the
        // items themselves or the decorator.
        val itemSpacing = 0f
        // Mobile and tablet share the vertical padding and differ only in horizontal padding.
        val spacing = PrismListItemSpacingConfiguration(
            compact = PrismListItemSpacingConfiguration.Spacing(
                contentPadding = PaddingValues(
                    vertical = verticalPadding.dp,
                    horizontal = 12f.dp,
                ),
                gutters = itemSpacing.dp,
            ),
            regular = PrismListItemSpacingConfiguration.Spacing(
                contentPadding = PaddingValues(
                    vertical = verticalPadding.dp,
                    horizontal = 36f.dp,
                ),
                gutters = itemSpacing.dp,
            ),
        )

        // The decorator's contentSpacing lambda reads spacing.verticalSpacing() each time it is
        // invoked, always from the same spacing object built above, so the decorator and the list
        // share one spacing source.
        return DefaultTopLevelListFactory(
            layoutConfiguration = prismLayoutConfiguration,
            itemSpacingConfiguration = spacing,
            contentDecorator = TopLevelContainerDecorator(
                contentSpacing = { spacing.verticalSpacing() },
            ),
        )
    }

    /**
     * Thin delegate to the labeler with the action and lifecycle passed straight through; a null
     * from the labeler is returned as is, meaning no message.
     */
    private fun resolvePersonalizedMessage(
        actionLabeler: ActionLabeler,
        action: ContentAction,
        lifecycle: Lifecycle2,
    ): String? = actionLabeler.label(action, lifecycle)

    /**
     * Accepts the refresh flag and ignores it, returning Unit whether it is true or false; it
     * exists only to fill the refreshHandler slot.
     */
    private fun discardFlag(flag: Boolean) = Unit
}

/*
 * Dagger bindings for the component feed shown inside the manage-interests screen.
 * provideBrazeHandlers and provideListFactory feed provideComponentFeedDependencies and
 * provideComponentFeedController. The list renderer goes into the Compose view dependencies. Those
 * view dependencies and the Braze handler list then go into the ComponentFeedDependencies that the
 * controller provider returns. Every binding is read from the ComponentFeedFragment, the activity,
 * or sibling subcomponents. The controller provider depends on the fragment's arguments bundle.
 */
package com.evtetec.abcnews.manageinterests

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
import com.evtetec.component.personalization.repository.AdSlotAvailability
import com.evtetec.component.personalization.repository.ContentFetchPredicate
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.prism.PrismListItemSpacingConfiguration
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration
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
import dagger.Module
import dagger.Provides

@Module
@JvmSuppressWildcards
class ManageInterestsComponentFeedModule {

    /**
     * This list is injected as componentActionHandlers in provideComponentFeedController. Right
     * now it holds only the Braze processor, whose Braze instance is fetched with the activity as
     * context.
     */
    @Provides
    fun provideBrazeHandlers(activity: AppCompatActivity): List<ComponentActionHandler<*>> =
        listOf(
            BrazeComponentActionProcessor(Braze.getInstance(activity))
        )

    /**
     * Builds two spacing sets. compact uses 20dp padding on all sides with 16dp between items.
     * regular uses 120dp horizontal and 24dp vertical padding with 24dp between items.
     */
    @Provides
    fun provideListFactory(prismLayoutConfiguration: PrismLayoutConfiguration): ListRenderer {
        // This value is shared by the regular vertical padding and its item spacing, so changing it
        // moves both.
        val margin = 24f
        // The same instance feeds both the factory's item spacing and the decorator lambda below.
        // A change here therefore reaches both places.
        val listSpacingConfiguration = PrismListItemSpacingConfiguration(
            compact = PrismListItemSpacingConfiguration.Spacing(
                contentPadding = PaddingValues(20.dp),
                gutters = 16.dp
            ),
            regular = PrismListItemSpacingConfiguration.Spacing(
                contentPadding = PaddingValues(
                    horizontal = 120.dp,
                    vertical = margin.dp
                ),
                gutters = margin.dp
            )
        )

        // The decorator takes a lambda, so verticalSpacing() is read again on each call instead of
        // being fixed when the factory is built.
        return DefaultTopLevelListFactory(
            layoutConfiguration = prismLayoutConfiguration,
            itemSpacingConfiguration = listSpacingConfiguration,
            contentDecorator = TopLevelContainerDecorator(
                contentSpacing = {
                    listSpacingConfiguration.verticalSpacing()
                }
            )
        )
    }

    /**
     * Builds the Compose view dependencies around this fragment: its lifecycle and child fragment
     * manager are captured, so they cannot be shared with another fragment. Absent Optionals
     * become null through orNull(). The override configuration provider, when present, is invoked
     * once here, so its value is fixed at provision time rather than re-read later. The
     * personalization label function is a lambda forwarding to ActionLabeler.label. Action sink
     * and renderer come from ComposeComponents, and the custom action handler comes from
     * ServiceSubcomponent.
     */
    @Provides
    fun provideComponentFeedDependencies(
        fragment: ComponentFeedFragment,
        serviceSubcomponent: ServiceSubcomponent,
        componentComposeSubcomponent: ComposeComponents,
        applicationTheme: CuentoApplicationThemeConfiguration,
        themeConfiguration: ComponentFeedThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        personalizationMessaging: ActionLabeler,
        listFactory: ListRenderer,
        listScrollStateProvider: Optional<DefaultLazyContainerScrollStateProvider>,
        overridePrismContentConfigurationProvider: Optional<() -> PrismContentConfiguration>
    ) = ComponentFeedViewDependencies.ComposeViewDependencies(
        applicationTheme = applicationTheme,
        customTheme = customTheme,
        themeConfiguration = themeConfiguration,
        listFactory = listFactory,
        componentActionSink = componentComposeSubcomponent.componentActionHandler,
        componentToComposeRender = componentComposeSubcomponent.componentHelper,
        overridePrismContentConfiguration = overridePrismContentConfigurationProvider.orNull()?.invoke(),
        listScrollStateProvider = listScrollStateProvider.orNull(),
        personalizationMessageFunction = { action, lifecycle -> personalizationMessaging.label(action, lifecycle) },
        lifecycle = fragment.lifecycle,
        fragmentManager = fragment.childFragmentManager,
        customComponentActionHandler = serviceSubcomponent.viewActionHandler
    )

    /**
     * Assembles the feed's full dependency set. View models are scoped to the fragment through
     * viewModelStoreOwner. The view dependencies and action handlers arrive from the two providers
     * above. Repositories, fragment factories and personalization sources are pulled from the
     * service, activity and personalization subcomponents. entitlementProvider() is called
     * separately for entitlementRepository and for the overflow repository. Authorization changes
     * come from ComponentFeedSubcomponent.trigger().
     */
    @Provides
    fun provideComponentFeedController(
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
        componentActionHandlers: List<ComponentActionHandler<*>>
    ): ComponentFeedDependencies {
        // requireArguments() throws IllegalStateException if the fragment was created without an
        // arguments bundle. The fragment must therefore carry its arguments before this provider
        // runs.
        val arguments = fragment.requireArguments().fromBundle()
        // Pages are requested 50 items at a time. refreshHandler is a no-op. A new
        // OverflowComponentFeedRepository is built on every provision.
        return ComponentFeedDependencies(
            application = application,
            activity = activity,
            viewModelStoreOwner = fragment,
            arguments = arguments,
            paginationRequestItemCount = 50,
            componentFeedRepository = serviceSubcomponent.componentDataRepository(),
            componentConfigurationContext = componentConfigurationContextDependencies,
            componentUpdatesRepository= componentUpdatesRepository,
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
            refreshHandler = { /*Nothing*/ },
            componentFeedConfiguration = componentFeedConfiguration,
            deepLinkFactory = deepLinkFactory,
            internalDestinationBuilder = internalDestinationBuilder,
            fetchPersonalizationPredicate = personalizationSubcomponent.followPersonalization,
            defaultPersonalizationFactory = personalizationSubcomponent.feedFactory,
            bookmarkPersonalizationRepository = personalizationSubcomponent.bookmarkRepository,
            followPersonalizationRepository = personalizationSubcomponent.followRepository,
            navigationPersonalizationRepository = personalizationSubcomponent.navigationRepository,
            playbackPersonalizationRepository = personalizationSubcomponent.playbackRepository,
            downloadSettingsPreferenceRepository = serviceSubcomponent.downloadSettingsStore(),
            filterMenuFragmentFactory = fragmentFactorySubcomponent.filterMenuFragmentFactory(),
            sortMenuFragmentFactory = fragmentFactorySubcomponent.sortMenuFragmentFactory(),
            viewMenuFragmentFactory = fragmentFactorySubcomponent.viewMenuFragmentFactory(),
            overflowComponentDetailList = OverflowComponentFeedRepository(contentUriFactory, serviceSubcomponent.entitlementProvider()),
            adSlotFilterPredicate = adSlotFilterPredicate
        )
    }
}

/*
 * Builds the dependency bundles that a component feed screen needs, drawing on the activity, the
 * fragment and several parent subcomponents. The view's Compose dependencies are assembled first,
 * with the feed theme's border colors overridden from the Prism palette. That bundle is then
 * handed whole into the view model dependencies. The view model bundle also gathers repositories,
 * personalization sources, menu fragment factories and the fragment's parsed arguments. The card
 * factory, a Braze-backed action handler list and the top-level list renderer with its fixed
 * spacing are provided alongside. None of the provisions here carries a scope annotation, so each
 * request builds a fresh object.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.appboy.Appboy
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
import com.evtetec.componentfeed.ComponentConfigurationContextDependencies
import com.evtetec.componentfeed.ComponentFeedArgs
import com.evtetec.componentfeed.ComponentFeedDependencies
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.componentfeed.ComponentFeedViewModelDependencies
import com.evtetec.componentfeed.actionProcessor.ComponentActionHandler
import com.evtetec.componentfeed.overflow.OverflowComponentFeedRepository
import com.evtetec.componentfeed.routing.internal.navigation.DestinationBuilder
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.abcnews.helper.AbcNewsListFactoryProvider
import com.evtetec.cuento.compose.prism.PrismListItemSpacingConfiguration
import com.evtetec.cuento.compose.theme.ColorPalette
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.navigation.DeepLinkBuilder
import com.evtetec.model.prism.PrismContentConfiguration
import com.evtetec.prism.cards.compose.helper.CardFactory
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.lists.DefaultTopLevelListFactory
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer
import com.evtetec.prism.cards.compose.ui.lists.TopLevelContainerDecorator
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration
import com.solrotix.model.toolbar.ShareApplicationData
import com.google.common.base.Optional
import dagger.Module
import dagger.Provides
import java.util.List as JavaList

@Module
class ComponentFeedDependenciesModule {
    /**
     * Supplies the ABC News list factory provider wherever a CardFactory is requested.
     */
    @Provides
    fun provideComposeHelper(): CardFactory {
        return AbcNewsListFactoryProvider()
    }

    /**
     * Returns a one-element list holding a Braze action processor; the Braze instance is looked up
     * from the activity each time this provision runs.
     */
    @Provides
    fun provideBrazeActionHandlers(activity: AppCompatActivity): List<ComponentActionHandler<*>> {
        val brazeInstance = Appboy.getInstance(activity)
        return listOf(
            BrazeComponentActionProcessor(brazeInstance)
        )
    }

    /**
     * Assembles the Compose rendering dependencies. The card renderer and the action sink both
     * come from the same ComposeComponents instance. The custom action handler comes from the
     * service subcomponent instead, so the view receives two separate action routes.
     */
    @Provides
    fun provideComponentFeedViewDependencies(
        fragment: ComponentFeedFragment,
        serviceSubcomponent: ServiceSubcomponent,
        componentComposeSubcomponent: ComposeComponents,
        applicationTheme: CuentoApplicationThemeConfiguration,
        themeConfiguration: ComponentFeedThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        personalizationMessaging: ActionLabeler,
        listFactory: ListRenderer,
        listScrollStateProvider: Optional<DefaultLazyContainerScrollStateProvider>,
        overridePrismContentConfigurationProvider: Optional<() -> PrismContentConfiguration?>,
        prismColorPalette: ColorPalette
    ): ComponentFeedDependencies.ComposeViewDependencies {
        // The renderer is taken from the passed ComposeComponents, the same object that supplies
        // the action sink further down.
        val componentToComposeRender = componentComposeSubcomponent.componentHelper()

        //override the ComponentFeedThemeConfiguration colors here
        val overriddenThemeConfiguration = themeConfiguration.copy(
            themeConfiguration.lightColorScheme.copy(
                //color overrides
                borderColor = prismColorPalette.borderColor
            ),
            themeConfiguration.darkColorScheme.copy(
                //color overrides
                borderColor = prismColorPalette.surfaceColor
            )
        )

        // The override configuration provider is invoked once, here, so the view gets the value
        // present at provide time. That value is null when the Optional is absent or when the
        // provider itself returns null. The scroll state provider is likewise unwrapped to null
        // when absent. The personalization message function forwards each action and lifecycle
        // unchanged to the labeler.
        return ComponentFeedDependencies.ComposeViewDependencies(
            applicationTheme = applicationTheme,
            customTheme = customTheme,
            themeConfiguration = overriddenThemeConfiguration,
            listFactory = listFactory,
            componentActionSink = componentComposeSubcomponent.componentActionHandler(),
            componentToComposeRender = componentToComposeRender,
            overridePrismContentConfiguration = overridePrismContentConfigurationProvider.orNull()?.invoke(),
            listScrollStateProvider = listScrollStateProvider.orNull(),
            personalizationMessageFunction = { action, lifecycle ->
                personalizationMessaging.label(action, lifecycle)
            },
            lifecycle = fragment.lifecycle,
            fragmentManager = fragment.childFragmentManager,
            customComponentActionHandler = serviceSubcomponent.componentActionHandler()
        )
    }

    /**
     * Gathers everything the feed view model needs. Pagination requests ask for 50 items, and the
     * content-loaded callback is an empty lambda. The overflow repository is not injected: it is
     * built here from the deep link builder and the service subcomponent's entitlement provider.
     */
    @Provides
    fun provideComponentFeedViewModel(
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
        internalDestinationBuilder: DestinationBuilder,
        componentConfigurationContextDependencies: ComponentConfigurationContextDependencies,
        adSlotFilterPredicate: AdSlotAvailability,
        courier: EventChainNode,
        composeViewDependencies: ComponentFeedDependencies.ComposeViewDependencies,
        componentActionHandlers: JavaList<ComponentActionHandler<*>>
    ): ComponentFeedViewModelDependencies {
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle,
        // so the fragment must be created with its arguments before this provision runs.
        val args = fragment.requireArguments().run {
            ComponentFeedArgs.fromBundle(this)
        }

        // entitlementProvider() is called on the service subcomponent twice, once for the view
        // model and once for the overflow repository. All personalization fields come from the
        // single PersonalizationComponent passed in.
        return ComponentFeedViewModelDependencies(
            application = application,
            activity = activity,
            fragment = fragment,
            arguments = args,
            mviTracker = telemetrySubcomponent.viewModelProvider,
            componentFeedRepository = serviceSubcomponent.componentDataRepository(),
            entitlementProvider = serviceSubcomponent.entitlementProvider(),
            paginationRequestItemCount = 50,
            componentConfigurationContext = componentConfigurationContextDependencies,
            componentUpdatesRepository = componentUpdatesRepository,
            fetchContentPredicate = fetchContentPredicate,
            fetchContentRepository = serviceSubcomponent.fetchContentRepository(),
            updateComponentDataWithContent = personalizationSubcomponent.mapper,
            componentActionHandlers = componentActionHandlers,
            //dependencies specific to rendering compose
            viewDependencies = composeViewDependencies,
            lifecycleRefreshTrigger = userSessionSubcomponent.lifecycleRefreshTrigger(),
            shareApplicationData = shareApplicationData,
            onContentLoaded = {},
            deepLinkFactory = deepLinkFactory,
            courier = courier,
            componentFeedConfiguration = componentFeedConfiguration,
            internalDestinationBuilder = internalDestinationBuilder,
            metadataRepository = personalizationSubcomponent.followPersonalization,
            stateBinder = personalizationSubcomponent.feedFactory,
            //specific personalization repositories
            bookmarkRepository = personalizationSubcomponent.bookmarkRepository,
            followPersonalizationRepository = personalizationSubcomponent.followRepository,
            navigationPersonalizationRepository = personalizationSubcomponent.navigationRepository,
            playbackPersonalizationRepository = personalizationSubcomponent.playbackRepository,
            filterMenuFragmentFactory = fragmentFactorySubcomponent.filterMenuFragmentFactory(),
            sortMenuFragmentFactory = fragmentFactorySubcomponent.sortMenuFragmentFactory(),
            viewMenuFragmentFactory = fragmentFactorySubcomponent.viewMenuFragmentFactory(),
            overflowRepository = OverflowComponentFeedRepository(
                contentUriFactory,
                serviceSubcomponent.entitlementProvider()
            ),
            adSlotFilterPredicate = adSlotFilterPredicate,
            downloadSettingsStore = serviceSubcomponent.downloadSettingsStore()
        )
    }

    /**
     * Builds the top-level list renderer with two spacing sets. The first uses 20dp padding on
     * every side, paired with 16dp. The second uses 120dp horizontal and 24dp vertical padding,
     * paired with 24dp.
     */
    @Provides
    fun provideListFactory(prismLayoutConfiguration: PrismLayoutConfiguration): ListRenderer {
        val spacing = PrismListItemSpacingConfiguration(
            PrismListItemSpacingConfiguration.Spacing(PaddingValues(20.dp), 16.dp),
            PrismListItemSpacingConfiguration.Spacing(
                PaddingValues(horizontal = 120.dp, vertical = 24.dp),
                24.dp
            )
        )
        // The decorator's content spacing is a lambda, so it asks the spacing configuration for
        // its vertical spacing each time it is evaluated rather than fixing a value now.
        return DefaultTopLevelListFactory(
            prismLayoutConfiguration,
            spacing,
            TopLevelContainerDecorator(
                contentSpacing = { spacing.verticalSpacing() }
            )
        )
    }
}

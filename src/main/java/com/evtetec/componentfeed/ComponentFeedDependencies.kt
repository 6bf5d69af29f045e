/*
 * Defines the two shapes of configuration a host can pass to the component feed. One is a
 * View-based holder whose properties are all null. The other is a Compose holder whose constructor
 * defaults build a complete rendering stack. In the Compose defaults, every list and carousel
 * factory gets DefaultPrismLayoutConfiguration(12, 0f) and zero spacing from contentPadding and
 * contentSpacing, and both component renderers send card actions to the same componentActionSink.
 * The custom action handler passed in is chained at construction with the carousel and segmented
 * control action mappers.
 */
package com.evtetec.componentfeed

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistry
import com.evtetec.component.personalization.ContentAction
import com.evtetec.component.personalization.Lifecycle2
import com.evtetec.componentfeed.data.ComponentFeedTag
import com.evtetec.componentfeed.data.ComponentFeedMarker
import com.evtetec.componentfeed.dependencies.defaults.android.NoOpLifecycle
import com.evtetec.componentfeed.dependencies.defaults.compose.NoOpContainerDecorator
import com.evtetec.componentfeed.overflow.defaultOverflowMenuTitle
import com.evtetec.componentfeed.view.ComponentActionHandler
import com.evtetec.componentfeed.view.ComponentFeedErrorView
import com.evtetec.componentfeed.view.NoOpComponentActionHandler
import com.evtetec.componentfeed.view.action.CarouselActionMapper
import com.evtetec.componentfeed.view.action.SegmentedControlActionMapper
import com.evtetec.componentfeed.view.compose.ComposeSlot
import com.evtetec.componentfeed.view.compose.defaultComponentFeedLoadingView
import com.evtetec.componentfeed.view.then
import com.evtetec.cuento.compose.components.cuentoErrorView
import com.evtetec.cuento.compose.prism.PrismListItemSpacingConfiguration
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration
import com.evtetec.model.prism.PrismContentConfiguration
import com.evtetec.pinwheel.ComponentAdaptorFactory
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardActionDispatcher
import com.evtetec.prism.cards.compose.helper.ComponentToComposeRender
import com.evtetec.prism.cards.compose.helper.DefaultComponentToComposeRender
import com.evtetec.prism.cards.compose.ui.createCardComposable
import com.evtetec.prism.cards.compose.ui.ComposableRenderer
import com.evtetec.prism.cards.compose.ui.lists.CarouselFactory
import com.evtetec.prism.cards.compose.ui.lists.DefaultCarouselFactory
import com.evtetec.prism.cards.compose.ui.lists.DefaultInnerListFactory
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.lists.DefaultTopLevelListFactory
import com.evtetec.prism.cards.compose.ui.lists.ListFactory
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer
import com.evtetec.pinwheel.visibilityevents.VisibilityEventsGenerator
import com.evtetec.prism.cards.ui.layoutmanager.DefaultPrismLayoutConfiguration
import com.evtetec.prism.cards.ui.layoutmanager.RecyclerLayoutApplier

/**
 * The interface is sealed, so a when over a ComponentFeedViewDependencies can cover both variants
 * without an else branch.
 */
sealed interface ComponentFeedViewDependencies {

    /**
     * The class has no constructor parameters, and every property is a val fixed to null, so each
     * instance carries only nulls.
     */
    class ViewDependencies : ComponentFeedViewDependencies {
        // View-based properties
        val dataSource: ComponentFeedMarker? = null
        val dataFactory: ComponentFeedTag? = null
        val layoutManager: RecyclerLayoutApplier? = null
        val cardConfiguration: ComponentCatalog? = null
        val renderer: ComponentAdaptorFactory? = null
        /**
         * Takes a ContentAction and a Lifecycle2 and returns a message string, or null when there
         * is none.
         */
        val personalizationMessage: ((ContentAction, Lifecycle2) -> String?)? = null
        val fragmentManager: FragmentManager? = null
        val errorView: ComponentFeedErrorView? = null
        val savedStateRegistry: SavedStateRegistry? = null

        /**
         * Maps a component's data to the title shown on its overflow menu.
         */
        val overflowMenuTitle: ((ComponentData<*>) -> String)? = null

        /**
         * Null here; the Compose variant instead always exposes a handler chained through
         * then(...) with the action mappers.
         */
        val customComponentActionHandler: ComponentActionHandler? = null

    }

    /**
     * Every parameter is optional. componentToComposeRender and componentToComposeRenderSticky
     * default to two separate but identically built renderers, each with its own inner list and
     * carousel factories. Passing a custom listFactory or carouselFactory therefore does not
     * change the lists nested inside these renderers. Both renderers read
     * componentActionSink.onAction, and defaults are evaluated in order, so a caller-supplied sink
     * is the one they use. customComponentActionHandler is a plain parameter, not a property. The
     * public property of that name holds it passed through then(CarouselActionMapper()) and then
     * then(SegmentedControlActionMapper()).
     */
    class ComposeViewDependencies(
        val applicationTheme: CuentoApplicationThemeConfiguration = CuentoApplicationThemeConfiguration(),
        val customTheme: CustomThemeConfiguration = CustomThemeConfiguration { _, content -> content() },
        val themeConfiguration: ComponentFeedThemeConfiguration = ComponentFeedThemeConfiguration(),

        // Compose-based properties
        val listFactory: ListRenderer = DefaultTopLevelListFactory(
            DefaultPrismLayoutConfiguration(12, 0f),
            PrismListItemSpacingConfiguration(PrismListItemSpacingConfiguration.Spacing(contentPadding, contentSpacing)),
            NoOpContainerDecorator(),
        ),
        val carouselFactory: ListFactory = DefaultCarouselFactory(
            DefaultPrismLayoutConfiguration(12, 0f),
            PrismListItemSpacingConfiguration(PrismListItemSpacingConfiguration.Spacing(contentPadding, contentSpacing)),
        ),
        val componentActionSink: CardActionDispatcher = CardActionDispatcher(),
        val componentToComposeRender: ComponentToComposeRender = DefaultComponentToComposeRender(
            componentCatalog = createCardComposable(
                listFactory = DefaultInnerListFactory(
                    DefaultPrismLayoutConfiguration(12, 0f),
                    PrismListItemSpacingConfiguration(PrismListItemSpacingConfiguration.Spacing(contentPadding, contentSpacing)),
                    NoOpContainerDecorator(),
                ),
                carouselFactory = DefaultCarouselFactory(
                    DefaultPrismLayoutConfiguration(12, 0f),
                    PrismListItemSpacingConfiguration(PrismListItemSpacingConfiguration.Spacing(contentPadding, contentSpacing)),
                ),
                null,
                actionHandler = componentActionSink.onAction,
            )
        ),
        val componentToComposeRenderSticky: ComponentToComposeRender = DefaultComponentToComposeRender(
            componentCatalog = createCardComposable(
                listFactory = DefaultInnerListFactory(
                    DefaultPrismLayoutConfiguration(12, 0f),
                    PrismListItemSpacingConfiguration(PrismListItemSpacingConfiguration.Spacing(contentPadding, contentSpacing)),
                    NoOpContainerDecorator(),
                ),
                carouselFactory = DefaultCarouselFactory(
                    DefaultPrismLayoutConfiguration(12, 0f),
                    PrismListItemSpacingConfiguration(PrismListItemSpacingConfiguration.Spacing(contentPadding, contentSpacing)),
                ),
                null,
                actionHandler = componentActionSink.onAction,
            )
        ),
        val overridePrismContentConfiguration: PrismContentConfiguration? = null,
        val visibilityEventsGenerator: VisibilityEventsGenerator? = null,
        // Optional override of the list scroll state provider
        val listScrollStateProvider: DefaultLazyContainerScrollStateProvider? = null,
        val personalizationMessageFunction: (ContentAction, Lifecycle2) -> String? = { _, _ -> null },
        val lifecycle: Lifecycle = NoOpLifecycle(),
        val fragmentManager: FragmentManager = object : FragmentManager() {},
        customComponentActionHandler: ComponentActionHandler = NoOpComponentActionHandler(),
        val errorView: ComposeSlot = ComposeSlot.Content { _, onRetryClick -> cuentoErrorView(onRetryClick) },
        val loadingView: ComposableRenderer = defaultComponentFeedLoadingView,
        val overflowMenuTitle: (ComponentData<*>) -> String = ::defaultOverflowMenuTitle,
    ) : ComponentFeedViewDependencies {
        // The custom handler is chained with the carousel and segmented control action mappers.
        val customComponentActionHandler: ComponentActionHandler =
            customComponentActionHandler.then(CarouselActionMapper()).then(SegmentedControlActionMapper())
    }
}

/*
 * Assembles a ComponentCatalog.Root from one renderer per component kind, each built by a small
 * factory function below. The public entry point takes the caller's list factories, optional
 * providers and a single action handler, and passes them to whichever renderers need them. Most
 * renderers share that handler, so actions from different components reach the same callback. The
 * badge renderer gets a no-op handler instead, and several renderers take no handler at all.
 * Root's arguments are positional, so their order must match its parameters, and each call creates
 * fresh renderer instances.
 */
package com.evtetec.prism.cards.compose.ui

import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.ad.display.CompositeAdSource
import com.evtetec.cuento.compose.prism.PrismListItemSpacingConfiguration
import com.evtetec.practical.defaults.DefaultCaptionProvider
import com.evtetec.practical.defaults.DefaultViewProvider
import com.evtetec.practical.provider.CardViewProvider
import com.evtetec.practical.defaults.CaptionComponentConfiguration
import com.evtetec.practical.provider.DefaultsProvider
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.practical.stack.StackCardComponent
import com.evtetec.model.core.Photo2
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.cards.compose.helper.CardColorProvider
import com.evtetec.prism.cards.compose.helper.CardFactory
import com.evtetec.prism.cards.compose.helper.CardTextStyleProvider
import com.evtetec.prism.cards.compose.CardRenderer.StandardCardRenderer
import com.evtetec.prism.cards.compose.CardRenderer.CompositeCardRenderer
import com.evtetec.prism.cards.compose.ComponentCatalog
import com.evtetec.prism.cards.compose.ui.lists.DefaultNodeFooterFactory
import com.evtetec.prism.cards.compose.ui.lists.DefaultNodeHeaderFactory
import com.evtetec.prism.cards.compose.ui.lists.ListFactory
import com.evtetec.prism.cards.compose.ui.lists.ShelfFactory
import com.evtetec.prism.cards.compose.ui.practical.badge.BadgeComponentBinder
import com.evtetec.prism.cards.compose.ui.practical.badge.BadgeDefaults
import com.evtetec.prism.cards.compose.ui.practical.badge.BadgeStyleProvider
import com.evtetec.prism.cards.ui.helper.NullIconProvider
import com.evtetec.prism.cards.ui.DeepLinkFactory
import com.evtetec.prism.cards.ui.privacy.EmptyPrivacyConfiguration
import com.evtetec.prism.cards.ui.privacy.PrivacyConfiguration

/**
 * Only the two list factories, the node factory and actionHandler have no defaults. By default,
 * photo deep links resolve to null through resolveImageUri, the image provider is a
 * NullIconProvider, and null color and text style providers are passed straight to the body
 * renderer. If nodeComponentFactory is null, or its createCard call returns null, the elvis
 * fallback builds the default NodeComponentBinder from the same listFactory and image provider.
 */
fun createCardComposable(
    listFactory: ShelfFactory,
    carouselFactory: ListFactory,
    nodeComponentFactory: CardFactory?,
    photoDeepLinkFactory: DeepLinkFactory = DeepLinkFactory { resolveImageUri(it) },
    privacyConfiguration: PrivacyConfiguration = EmptyPrivacyConfiguration,
    imageResourceIdProvider: ImageProvider = NullIconProvider(),
    composableColorProvider: CardColorProvider? = null,
    composableTextStyleProvider: CardTextStyleProvider? = null,
    composableViewConfigurationProvider: CardViewProvider = DefaultViewProvider(),
    badgeStyleProvider: BadgeStyleProvider = BadgeDefaults.defaultBadgeStyleProvider(),
    captionConfigurationProvider: DefaultsProvider<CaptionComponentConfiguration> = DefaultCaptionProvider(),
    actionHandler: (ComponentAction) -> Unit,
): ComponentCatalog {
    // Arguments are matched to Root by position, so reordering or inserting one changes which
    // renderer fills which slot. listFactory feeds both the group renderer and the node renderer.
    // imageResourceIdProvider is shared by the node, list node and segmented control renderers.
    return ComponentCatalog.Root(
        createSubtitleBinder(actionHandler),
        createDescriptionBinder(actionHandler),
        createTitleBinder(actionHandler),
        createProgressBinder(actionHandler),
        createRatingBinder(actionHandler),
        createMediaBinder(actionHandler),
        createBannerBinder(actionHandler),
        createTagBinder(actionHandler),
        createLinkBinder(actionHandler),
        createCarouselListBinder(listFactory, actionHandler),
        createGridBinder(actionHandler),
        createGridItemBinder(actionHandler),
        createStackBinder(actionHandler, composableViewConfigurationProvider),
        createSeparatorBinder(),
        createCarouselBinder(carouselFactory, actionHandler),
        createBadgeBinder(badgeStyleProvider),
        createEmptyBinder(),
        createDividerBinder(),
        createColoredTextBinder(actionHandler, composableColorProvider, composableTextStyleProvider),
        nodeComponentFactory?.createCard(listFactory, imageResourceIdProvider, actionHandler)
            ?: createListBinder(listFactory, imageResourceIdProvider, actionHandler),
        createImageBinder(imageResourceIdProvider),
        createPrivacyBinder(privacyConfiguration, actionHandler),
        createTextBinder(actionHandler),
        createPhotoBinder(actionHandler, photoDeepLinkFactory),
        createDetailBinder(),
        createButtonBinder(actionHandler),
        createPullQuoteBinder(),
        createHeadingBinder(),
        createChipBinder(),
        createAdBinder(),
        createPlaceholderBinder(actionHandler),
        createIconBinder(actionHandler = actionHandler, imageResourceIdProvider = imageResourceIdProvider),
        createCaptionBinder(actionHandler, captionConfigurationProvider),
        createPaddedSpacing(),
    )
}

/**
 * Each factory below builds a new renderer per call, and the ones that take a handler simply
 * forward the caller's actionHandler.
 */
private fun createSubtitleBinder(actionHandler: (ComponentAction) -> Unit) = CondensedInlineComponentBinder(actionHandler)

private fun createDetailBinder() = DekComponentBinder()

/**
 * Public, with its declared return type fixing the renderer to Card2.AdCard.Stack2 cards; it needs
 * no handler or provider.
 */
fun createSeparatorBinder(): CompositeCardRenderer<Card2.AdCard.Stack2> = StackComponentBinder()
private fun createMediaBinder(actionHandler: (ComponentAction) -> Unit) = RegularImmersiveComponentBinder(actionHandler)

private fun createTitleBinder(actionHandler: (ComponentAction) -> Unit) = CondensedComponentBinder(actionHandler)

private fun createLinkBinder(actionHandler: (ComponentAction) -> Unit) = EnhancedImmersiveComponentBinder(actionHandler)

private fun createRatingBinder(actionHandler: (ComponentAction) -> Unit) = RegularStackedComponentBinder2(actionHandler = actionHandler)

private fun createProgressBinder(actionHandler: (ComponentAction) -> Unit) = RegularInlineComponentBinder(actionHandler)

private fun createBannerBinder(actionHandler: (ComponentAction) -> Unit) = EnhancedInlineComponentBinder(actionHandler)

private fun createTagBinder(actionHandler: (ComponentAction) -> Unit) = EnhancedStackedComponentBinder(actionHandler = actionHandler)

/**
 * Named arguments make this parameter order independent of the binder's, and the call site in
 * createCardComposable also passes them by name.
 */
private fun createIconBinder(imageResourceIdProvider: ImageProvider, actionHandler: (ComponentAction) -> Unit) =
    SegmentedControlComponentBinder(imageResourceIdProvider = imageResourceIdProvider, actionHandler = actionHandler)

/**
 * Both spacing entries are identical, each with zero horizontal and vertical padding and an 8.dp
 * spacing value, so the flow layout gets the same spacing from either entry.
 */
private fun createPaddedSpacing() =
    FlowComponentBinder(PrismListItemSpacingConfiguration(PrismListItemSpacingConfiguration.Spacing(PaddingValues(0.dp, 0.dp), 8.dp), PrismListItemSpacingConfiguration.Spacing(PaddingValues(0.dp, 0.dp), 8.dp)))

private fun createDescriptionBinder(actionHandler: (ComponentAction) -> Unit) = CondensedStackedComponentBinder(actionHandler)

/** Node */
private fun createListBinder(listFactory: ShelfFactory, imageProvider: ImageProvider, actionHandler: (ComponentAction) -> Unit) =
    NodeComponentBinder(
        listFactory = listFactory,
        headerFactory = DefaultNodeHeaderFactory(imageResourceIdProvider = imageProvider),
        footerFactory = DefaultNodeFooterFactory(),
        actionHandler = actionHandler,
    )

/**
 * Passes the image provider through; this renderer is given no action handler.
 */
private fun createImageBinder(imageProvider: ImageProvider) = ListNodeComponentBinder(imageResourceIdProvider = imageProvider)

/**
 * Forwards the privacy configuration, which defaults to EmptyPrivacyConfiguration in
 * createCardComposable, together with the shared handler.
 */
private fun createPrivacyBinder(privacyConfiguration: PrivacyConfiguration, actionHandler: (ComponentAction) -> Unit) =
    WebViewComponentBinder(privacyConfiguration = privacyConfiguration, actionHandler = actionHandler)

/** Caption */
private fun createCaptionBinder(actionHandler: (ComponentAction) -> Unit, captionConfigurationProvider: DefaultsProvider<CaptionComponentConfiguration>) = CaptionComponentBinder(captionConfigurationProvider = captionConfigurationProvider, actionHandler = actionHandler)

private fun createTextBinder(actionHandler: (ComponentAction) -> Unit) = ImageComponentBinder(actionHandler)

/** Photo */
private fun createPhotoBinder(actionHandler: (ComponentAction) -> Unit, deepLinkFactory: DeepLinkFactory) = PhotoComponentBinder(deepLinkFactory, actionHandler)

private fun createChipBinder() = BylineComponentBinder()

/** Group Placeholder */
private fun createGridItemBinder(actionHandler: (ComponentAction) -> Unit) = GroupPlaceholderErrorComponentBinder(actionHandler)

/** Group Placeholder */
private fun createGridBinder(actionHandler: (ComponentAction) -> Unit) = GroupPlaceholderComponentBinder(actionHandler)

private fun createPlaceholderBinder(actionHandler: (ComponentAction) -> Unit) = HeadingComponentBinder(actionHandler)

/** Divider */
private fun createDividerBinder() = TitleComponentBinder()

private fun createEmptyBinder() = PlaceholderComponentBinder()

/**
 * Public; the view configuration provider defaults to DefaultViewProvider in createCardComposable
 * unless the caller supplies one.
 */
fun createStackBinder(
    actionHandler: (ComponentAction) -> Unit,
    composableViewConfigurationProvider: CardViewProvider,
): CompositeCardRenderer<StackCardComponent> =
    StackCardComponentBinder(viewConfigurationProvider = composableViewConfigurationProvider, actionHandler = actionHandler)

/** Carousel */
fun createCarouselBinder(carouselFactory: ListFactory, actionHandler: (ComponentAction) -> Unit): CompositeCardRenderer<Card2.AdCard.Carousel2> =
    CarouselComponentBinder(carouselFactory = carouselFactory, actionHandler = actionHandler)

/** Badge */
fun createBadgeBinder(provider: BadgeStyleProvider): StandardCardRenderer<Card2.AdCard.BadgeComponent2> =
    BadgeComponentBinder(badgeStyleProvider = provider, actionHandler = ::ignoreAction)

/**
 * No-op handler given to the badge renderer, so any action a badge emits is dropped instead of
 * reaching the caller's actionHandler.
 */
private fun ignoreAction(it: ComponentAction) {}

/**
 * Builds a fresh CompositeAdSource from an empty list on every call, so the ad renderer is wired
 * with a source holding no entries.
 */
private fun createAdBinder(): StandardCardRenderer<Card2.AdCard.AdSlotCard> {
    val compositeAdSource = CompositeAdSource(emptyList())
    return AdSlotComponentBinder(adBinderSource = compositeAdSource)
}

private fun createPullQuoteBinder() = PullQuoteComponentBinder()

private fun createHeadingBinder() = DateComponentBinder()

private fun createButtonBinder(actionHandler: (ComponentAction) -> Unit) = NoteComponentBinder(actionHandler)
/**
 * Both providers may be null and are passed through unchanged from createCardComposable, where
 * both default to null.
 */
private fun createColoredTextBinder(
    actionHandler: (ComponentAction) -> Unit,
    cardColorProvider: CardColorProvider?,
    composableTextStyleProvider: CardTextStyleProvider?,
) =
    BodyComponentBinder(colorProvider = cardColorProvider, textStyleProvider = composableTextStyleProvider, actionHandler = actionHandler)

/**
 * Public; it receives the same ShelfFactory that backs the default node renderer and renders
 * Card2.CardVariant.Group2 cards.
 */
fun createCarouselListBinder(listFactory: ShelfFactory, actionHandler: (ComponentAction) -> Unit): CompositeCardRenderer<Card2.CardVariant.Group2> =
    GroupComponentBinder(listFactory, actionHandler = actionHandler)

/**
 * Ignores the photo and returns null for every input. It backs the default DeepLinkFactory, so
 * unless the caller supplies a factory, photos get no deep link URI.
 */
private fun resolveImageUri(it: Photo2): Uri? = null

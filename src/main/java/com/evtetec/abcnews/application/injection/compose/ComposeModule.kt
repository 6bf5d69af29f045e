/*
 * Wires the card catalogs, list factories, web view helpers and the shared action dispatcher that
 * ComposeComponents exposes. The exposed catalog is built in layers. First comes the default
 * catalog from the inner-list and carousel factories. It is extended with the brand catalog of
 * custom, ad, web view, gallery and group binders, and then with a feed's own catalog builder when
 * one is bound. The inner-list factory is likewise the feed's when bound, else the app's spaced
 * default. Every binder registered here sends actions to the one scoped dispatcher.
 */
package com.evtetec.abcnews.application.injection.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.evtetec.abcnews.application.image.ImageResourceProvider
import com.evtetec.abcnews.application.image.ImageStringResolver
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2
import com.evtetec.abcnews.application.injection.NotificationSettingsUriProvider
import com.evtetec.abcnews.application.injection.PreferencesSubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.core.CoreResources
import com.evtetec.abcnews.imageGallery.PhotoUriResolver
import com.evtetec.abcnews.webview.AbcMessageParser
import com.evtetec.abcnews.webview.SafeMessageParser
import com.evtetec.abcnews.webview.WebViewChromeClient
import com.evtetec.abcnews.webview.injection.cards.CardsMarketingPrivacyProvider
import com.evtetec.cuento.ad.display.CachingAdSource
import com.evtetec.cuento.compose.abcnews.components.createAbcCustomComponentCatalog
import com.evtetec.cuento.compose.prism.PrismListItemSpacingConfiguration
import com.evtetec.cuento.entity.layout.view.LayoutUriBuilder
import com.evtetec.cuento.injection.networking.NetworkComponent
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.NotificationPermissions
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.Contributor2
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.toReference
import com.evtetec.practical.provider.TextStyleProvider
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardLayout
import com.evtetec.prism.cards.compose.CardActionDispatcher
import com.evtetec.prism.cards.compose.ComponentCatalog
import com.evtetec.prism.cards.compose.helper.CardColorProvider
import com.evtetec.prism.cards.compose.helper.CardFactory
import com.evtetec.prism.cards.compose.helper.CardTextStyleProvider
import com.evtetec.prism.cards.compose.helper.ComponentToComposeRender
import com.evtetec.prism.cards.compose.helper.DefaultComponentToComposeRender
import com.evtetec.prism.cards.compose.helper.UriProvider
import com.evtetec.prism.cards.compose.ui.AdSlotComponentBinder
import com.evtetec.prism.cards.compose.ui.createCardComposable
import com.evtetec.prism.cards.compose.ui.createCarouselListBinder
import com.evtetec.prism.cards.compose.ui.EnhancedImageGalleryComponentBinder
import com.evtetec.prism.cards.compose.ui.RegularImageGalleryComponentBinder
import com.evtetec.prism.cards.compose.ui.WebViewComponentBinder
import com.evtetec.prism.cards.compose.ui.lists.DefaultCarouselFactory
import com.evtetec.prism.cards.compose.ui.lists.DefaultInnerListFactory
import com.evtetec.prism.cards.compose.ui.lists.InnerListContainerDecorator
import com.evtetec.prism.cards.compose.ui.lists.ListFactory
import com.evtetec.prism.cards.compose.ui.lists.ShelfFactory
import com.evtetec.prism.cards.databinding.ScrollableWebBinding
import com.evtetec.prism.cards.ui.DeepLinkFactory
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration
import com.evtetec.prism.cards.ui.privacy.PrivacyConfiguration
import com.evtetec.prism.cards.ui.webview.WebViewAction
import com.evtetec.prism.cards.ui.webview.WebViewMessageHandler
import com.evtetec.prism.cards.ui.webview.WebViewMessageMapper
import com.google.common.base.Optional
import dagger.BindsOptionalOf
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Named

/** The catalog of the brand's own binders (createComponentCatalog). */
const val BRAND_CATALOG = "brandCatalog"

/** The default card catalog built from the list and carousel factories (createCarouselCatalog). */
const val DEFAULT_CATALOG = "defaultCatalog"

/** The default catalog extended with the brand catalog (brandedCatalog). */
const val APPLICATION_CATALOG = "applicationCatalog"

/** The shelf factory with the app's own spacing (provideListFactory). */
const val DEFAULT_LIST_FACTORY = "defaultListFactory"

/** The shelf factory the catalogs use: the feed's own when it binds one, else the default (selectInnerListFactory). */
const val INNER_LIST_FACTORY = "innerListFactory"

/**
 * Every binding here but the action dispatcher is unscoped, so each injection point gets a fresh
 * instance.
 */
@JvmSuppressWildcards
@Module(includes = [ComposeOptionalsModule::class])
class ComposeModule {

    /**
     * One dispatcher per ComposeComponents: every catalog's binders send to it, and the feed view
     * that reads componentActionHandler listens to it.
     */
    @Provides
    @ComposeScope
    fun provideComponentActionHandler() = CardActionDispatcher()

    /**
     * Renders through the unqualified catalog, which is the layered one from
     * brandedCatalogFromStore, so brand and feed binders take part in rendering.
     */
    @Provides
    fun provideComponentHelper(componentCatalog: ComponentCatalog): ComponentToComposeRender {
        return DefaultComponentToComposeRender(componentCatalog)
    }

    /**
     * Supplies the brand catalog's contributor destination; the lambda keeps the builder and
     * resolves on each call, and a null contributor always yields null.
     */
    @Provides
    fun provideContributorDestination(
        entityDeeplinkFactory: LayoutUriBuilder
    ): (Contributor2?) -> String? {
        return { contributor ->
            resolveContributorLabel(entityDeeplinkFactory, contributor)
        }
    }

    /**
     * Builds the brand catalog as a builder that starts from the custom catalog, then registers
     * ad, web view, gallery and group binders on it. Each binder gets
     * componentActionHandler.onAction, so actions from any of them reach the one scoped
     * dispatcher.
     */
    @Provides
    @Named(BRAND_CATALOG)
    fun createComponentCatalog(
        adSubcomponent: PreferencesSubcomponent,
        @Named(INNER_LIST_FACTORY) listFactory: ShelfFactory,
        privacyConfiguration: PrivacyConfiguration,
        webViewComponentChromeClient: WebViewChromeClient,
        stringHelper: StringHelper,
        componentActionHandler: CardActionDispatcher,
        navigatorSubcomponent: NavigationSubcomponent2,
        linkLanguageCallbackHandler: WebViewMessageHandler,
        telemetrySubcomponent: AppSubcomponent,
        textStyleProvider: TextStyleProvider,
        webViewInteractionSubject: PublishSubject<WebViewAction>?,
        contributorDestination: (Contributor2?) -> String?,
        notificationHelper: NotificationPermissions,
        uriFactory: UriProvider,
        applyStyle: (Card2.AdCard.WebView2, ScrollableWebBinding) -> Unit
    ): ComponentCatalog.Builder {
        val resourceProvider = ImageResourceProvider()
        val imageResources = ImageStringResolver(stringHelper)

        // The detail navigator and courier are read from their subcomponents here, once per build
        // of this catalog.
        val catalog = createAbcCustomComponentCatalog(
            stringHelper,
            resourceProvider,
            imageResources,
            navigatorSubcomponent.detailNavigator(),
            contributorDestination,
            telemetrySubcomponent.courier,
            textStyleProvider,
            notificationHelper,
            uriFactory,
            componentActionHandler.onAction
        )
        // Standard binders are keyed by card class alone. The ad slot binder reads ads through a
        // CachingAdSource wrapping the composite source, and a new wrapper is made each time this
        // catalog is built.
        catalog.putStandardBinder(Card2.AdCard.AdSlotCard::class.java, AdSlotComponentBinder(
            adBinderSource = CachingAdSource(adSubcomponent.compositeAdSource())
        ))
        // The web view binder receives the styling lambda from provideApplyStyle, which sets the
        // card's corner radius from its tags.
        catalog.putStandardBinder(
            Card2.AdCard.WebView2::class.java, WebViewComponentBinder(
                privacyConfiguration,
                webViewComponentChromeClient,
                componentActionHandler.onAction,
                linkLanguageCallbackHandler,
                webViewInteractionSubject,
                applyStyle
            )
        )
        // Card binders are keyed by variant, layout and content class. Here immersive regular and
        // enhanced cards with image gallery content each get their own gallery binder.
        catalog.putCardBinder(
            Card2.CardVariant.RegularCard::class.java, CardLayout.IMMERSIVE,
            ImageGallery::class.java,
            RegularImageGalleryComponentBinder(componentActionHandler.onAction)
        )
        catalog.putCardBinder(
            Card2.CardVariant.EnhancedCard::class.java, CardLayout.IMMERSIVE,
            ImageGallery::class.java,
            EnhancedImageGalleryComponentBinder(componentActionHandler.onAction)
        )

        // Group cards in both the immersive and grid layouts render as carousel lists. Each
        // registration builds its own binder, both over the same inner-list factory, which is the
        // feed's when it binds one.
        catalog.putCardBinder(
            Card2.CardVariant.Group2::class.java, CardLayout.IMMERSIVE,
            Any::class.java,
            createCarouselListBinder(listFactory, componentActionHandler.onAction)
        )
        catalog.putCardBinder(
            Card2.CardVariant.Group2::class.java, CardLayout.GRID,
            Any::class.java,
            createCarouselListBinder(listFactory, componentActionHandler.onAction)
        )

        return catalog
    }

    /**
     * Creates the default component catalog from the list and carousel factories.
     */
    @JvmSuppressWildcards
    @Provides
    @Named(DEFAULT_CATALOG)
    fun createCarouselCatalog(
        @Named(INNER_LIST_FACTORY) listFactory: ShelfFactory,
        carouselFactory: ListFactory,
        photoDeepLinkFactory: DeepLinkFactory,
        componentActionHandler: CardActionDispatcher,
        nodeComponentFactory: Optional<CardFactory>,
        composableColorProvider: Optional<CardColorProvider>,
        composableTextStyleProvider: Optional<CardTextStyleProvider>
    ): ComponentCatalog {
        // Absent optional factories and providers are passed as null through orNull.
        return createCardComposable(
            listFactory, carouselFactory,
            nodeComponentFactory.orNull(),
            photoDeepLinkFactory,
            imageResourceIdProvider = ImageResourceProvider(),
            composableColorProvider = composableColorProvider.orNull(),
            composableTextStyleProvider = composableTextStyleProvider.orNull(),
            actionHandler = componentActionHandler.onAction
        )
    }

    @Provides
    @Named(DEFAULT_LIST_FACTORY)
    fun provideListFactory(layoutConfiguration: PrismLayoutConfiguration): ShelfFactory {
        // Every spacing below shares a 24dp gap between items and differs only in horizontal
        // padding: none, 20dp or 48dp.
        val itemSpacing = 24.dp
        val noInset = PrismListItemSpacingConfiguration.Spacing(PaddingValues(0.dp), itemSpacing)
        val narrowInset = PrismListItemSpacingConfiguration.Spacing(
            PaddingValues(horizontal = 20.dp),
            itemSpacing
        )
        val wideInset = PrismListItemSpacingConfiguration.Spacing(
            PaddingValues(horizontal = 48.dp),
            itemSpacing
        )
        // Both size class sets put their inset in the second position and no padding in the other
        // three; the first set uses 20dp and the second 48dp. With the 20dp inset, a list gets
        // 20dp of padding on each horizontal side and 24dp between items.
        return DefaultInnerListFactory(
            layoutConfiguration,
            PrismListItemSpacingConfiguration(
                PrismListItemSpacingConfiguration.ForWindowWidthSizeClass(noInset, narrowInset, noInset, noInset),
                PrismListItemSpacingConfiguration.ForWindowWidthSizeClass(noInset, wideInset, noInset, noInset)
            ),
            InnerListContainerDecorator()
        )
    }

    @Provides
    fun provideCarouselFactory(layoutConfiguration: PrismLayoutConfiguration): ListFactory {
        // Carousels use no padding and 16dp between items, in place of the inner lists' 24dp.
        return DefaultCarouselFactory(
            layoutConfiguration,
            PrismListItemSpacingConfiguration(
                PrismListItemSpacingConfiguration.Spacing(PaddingValues(0.dp), 16.dp)
            )
        )
    }

    @Provides
    @Named(INNER_LIST_FACTORY)
    fun selectInnerListFactory(
        @Named(DEFAULT_LIST_FACTORY) defaultInnerListFactory: ShelfFactory,
        feedInnerListFactory: Optional<ShelfFactory>
    ): ShelfFactory {
        // The unqualified ShelfFactory is the optional a feed may bind. When it is absent, orNull
        // gives null and the spaced default factory is used instead.
        return feedInnerListFactory.orNull() ?: defaultInnerListFactory
    }

    @Provides
    fun provideJsonParser(networkComponent: NetworkComponent): WebViewMessageMapper {
        // Web view messages are mapped with the Moshi instance taken from the network component.
        return AbcMessageParser(networkComponent.provideMoshi())
    }

    @Provides
    fun provideLinkLanguageCallbackHandler(jsonParser: WebViewMessageMapper): WebViewMessageHandler {
        // The message handler that web view binders get wraps the mapper in SafeMessageParser
        // rather than using the mapper directly.
        return SafeMessageParser(jsonParser)
    }

    @Provides
    fun provideUriFactory(stringHelper: StringHelper): UriProvider =
        NotificationSettingsUriProvider(stringHelper.getString(CoreResources.STRING_PACKAGE))

    @Provides
    fun providePhotoDeepLinkFactory(): DeepLinkFactory {
        return PhotoUriResolver()
    }

    @Provides
    fun provideWebViewComponentChromeClient(activityHelper: ActivityHelper): WebViewChromeClient {
        return WebViewChromeClient(activityHelper)
    }

    /**
     * Extends the default catalog with the brand catalog.
     */
    @Provides
    @Named(APPLICATION_CATALOG)
    fun brandedCatalog(
        @Named(DEFAULT_CATALOG) defaultCatalog: ComponentCatalog,
        @Named(BRAND_CATALOG) brand: ComponentCatalog.Builder
    ): ComponentCatalog {
        // Layers the brand builder over the default catalog; brandedCatalogFromStore may add a
        // feed builder on top of this result.
        return ComponentCatalog.Extension(
            defaultCatalog, brand
        )
    }

    /**
     * Provides the unqualified ComponentCatalog that ComposeComponents and the renderer use. With
     * a feed builder bound, it is one more Extension over the application catalog; with none, it
     * is the application catalog itself.
     */
    @Provides
    fun brandedCatalogFromStore(
        @Named(APPLICATION_CATALOG) applicationCatalog: ComponentCatalog,
        componentFeedStore: Optional<ComponentCatalog.Builder>
    ): ComponentCatalog {
        return componentFeedStore.orNull()?.let { catalog ->
            ComponentCatalog.Extension(applicationCatalog, catalog)
        } ?: applicationCatalog
    }

    @Provides
    fun provideApplyStyle(): (Card2.AdCard.WebView2, ScrollableWebBinding) -> Unit {
        // Adapts the private corner helper to the function type the web view binder takes.
        return { component, binding ->
            applyRoundedCorners(component, binding)
        }
    }

    private fun applyRoundedCorners(
        componentDetail: Card2.AdCard.WebView2,
        binding: ScrollableWebBinding
    ) {
        // Only an exact "decoration:roundedCorners" tag gives rounded corners, with the radius
        // read from the cards_WebViewRoundedCornersRadius dimension as a float. Both branches
        // assign, so the radius always follows the current card's tags rather than a value set
        // before.
        binding.card.radius = if (componentDetail.tags.contains("decoration:roundedCorners")) {
            binding.root.resources.getDimensionPixelSize(com.evtetec.abcnews.core.R.dimen.cards_WebViewRoundedCornersRadius)
                .toFloat()
        } else {
            0f
        }
    }

    @Provides
    fun providePrivacyConfiguration(
        serviceSubcomponent: ServiceSubcomponent
    ): PrivacyConfiguration {
        // Privacy settings for web view cards come from the marketing privacy service.
        return CardsMarketingPrivacyProvider(
            serviceSubcomponent.marketingPrivacyService()
        )
    }

    /**
     * Returns the deep link built for the contributor's content reference when it is not blank,
     * otherwise the contributor's url.
     */
    private fun resolveContributorLabel(
        uriBuilder: LayoutUriBuilder,
        contributor: Contributor2?
    ): String? {
        // If it's a typed reference try the deep link builder first
        (contributor?.content?.toReference() as? ModelReference.TypedReference<Identifiable>)?.let {
            // For example, a typed reference whose built URI string is non-blank returns that
            // string straight out of resolveContributorLabel. A blank string, or a reference that
            // is not typed, falls through to contributor.url, and a null contributor yields null.
            uriBuilder.buildReferenceUri(it).toString().takeIf { it.isNotBlank() }?.let { label ->
                return@resolveContributorLabel label
            }
        }

        return contributor?.url
    }


}

/**
 * The optional bindings ComposeModule reads: a feed may bind its own catalog builder, shelf factory,
 * card factory and colour/text style providers.
 */
@Module
interface ComposeOptionalsModule {
    /**
     * When nothing binds one of these types, Dagger injects Optional.absent(), which ComposeModule
     * turns into null or a default with orNull.
     */
    @BindsOptionalOf
    fun optionalCatalogBuilder(): ComponentCatalog.Builder

    @BindsOptionalOf
    fun optionalShelfFactory(): ShelfFactory

    @BindsOptionalOf
    fun optionalCardFactory(): CardFactory

    @BindsOptionalOf
    fun optionalCardColorProvider(): CardColorProvider

    @BindsOptionalOf
    fun optionalCardTextStyleProvider(): CardTextStyleProvider
}

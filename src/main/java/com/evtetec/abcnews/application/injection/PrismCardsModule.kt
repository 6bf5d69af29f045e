/*
 * Wires the card UI: a default catalog from CardCatalogFactory is chained with a catalog builder
 * and contributed to a multibound set of catalogs. WebView messages pass from NetworkComponent's
 * Moshi into AbcMessageParser, which SafeMessageParser wraps into the handler the default catalog
 * receives. The builder turns components into pinwheel adapter items only for a fixed list of
 * detail classes. Every binding here is unscoped, so each request builds new objects.
 */
package com.evtetec.abcnews.application.injection

import android.app.Application
import com.evtetec.abcnews.imageGallery.PhotoUriResolver
import com.evtetec.abcnews.webview.AbcMessageParser
import com.evtetec.abcnews.webview.SafeMessageParser
import com.evtetec.abcnews.webview.injection.cards.CardsMarketingPrivacyProvider
import com.evtetec.cuento.injection.networking.NetworkComponent
import com.evtetec.model.abcnews.AbcBadgeComponentDetail
import com.evtetec.model.abcnews.AbcBlogComponentDetail
import com.evtetec.model.abcnews.AbcInterestTagComponentDetail
import com.evtetec.model.abcnews.AbcVideoComponentDetail
import com.evtetec.model.abcnews.BreakingNewsComponentDetail
import com.evtetec.model.abcnews.DividerComponentDetail
import com.evtetec.model.abcnews.EmptyNodeComponentDetail
import com.evtetec.model.abcnews.podcast.PodcastEpisodeComponentDetail
import com.evtetec.model.abcnews.scheduleAiring.AbcAiringLiveNowComponentDetail
import com.evtetec.model.abcnews.scheduleAiring.AbcScheduledAiringComponentDetail
import com.evtetec.pinwheel.ComponentAdaptorFactory
import com.evtetec.pinwheel.ComponentViewHolder
import com.evtetec.pinwheel.createAdaptor
import com.evtetec.pinwheel.v2.AdapterItem
import com.evtetec.pinwheel.v2.PinwheelAdapter
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentCatalog.ChainedComponentCatalog
import com.evtetec.prism.card.ComponentCatalog.ComponentCatalogBuilder
import com.evtetec.prism.cards.ui.CardCatalogFactory
import com.evtetec.prism.cards.ui.DeepLinkFactory
import com.evtetec.prism.cards.ui.privacy.PrivacyConfiguration
import com.evtetec.prism.cards.ui.webview.WebViewMessageHandler
import com.evtetec.prism.cards.ui.webview.WebViewMessageMapper
import com.evtetec.prism.ui.createCatalog
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Provider

@Module
class PrismCardsModule {

    /**
     * Contributes to Set<ComponentCatalog>, a key separate from the plain ComponentCatalog that
     * cardCatalog provides, so defaultCatalog is the CardCatalogFactory result and goes first in
     * the chain, ahead of the builder.
     */
    @IntoSet
    @Provides
    fun composedComponentCatalog(defaultCatalog: ComponentCatalog, store: ComponentCatalogBuilder): ComponentCatalog = ChainedComponentCatalog(defaultCatalog, store)

    /**
     * Takes a Provider, so createCatalog gets a handle whose get() builds a fresh unscoped catalog
     * on each call rather than one resolved up front.
     */
    @Provides
    fun componentCatalogStore(application: Application, componentCatalogProvider: Provider<ComponentCatalog>, componentToPinwheelItemMapper: ComponentAdaptorFactory, imageResourceIdProvider: ImageProvider): ComponentCatalogBuilder =
        createCatalog(application, componentCatalogProvider, componentToPinwheelItemMapper, imageResourceIdProvider)

    @Provides
    fun componentToPinwheelItemMapper(): ComponentAdaptorFactory = ComponentAdaptorFactory(::mapPinwheelComponent)

    // Only the ABC News specific component details get a pinwheel adapter item here.
    private fun mapPinwheelComponent(component: Component<out Card2>, adapter: PinwheelAdapter<Component<*>, ComponentAction>): AdapterItem<out Component<out Card2>, ComponentAction, out ComponentViewHolder<out Card2>>? =
        when (component.data.detail.javaClass) {
            // Compares exact runtime classes with equals, not is-checks, so a detail type
            // extending one of these would not match and would fall to else, returning null.
            EmptyNodeComponentDetail::class.java,
            AbcInterestTagComponentDetail::class.java,
            PodcastEpisodeComponentDetail::class.java,
            AbcBlogComponentDetail::class.java,
            AbcScheduledAiringComponentDetail::class.java,
            AbcAiringLiveNowComponentDetail::class.java,
            BreakingNewsComponentDetail::class.java,
            AbcBadgeComponentDetail::class.java,
            AbcVideoComponentDetail::class.java,
            DividerComponentDetail::class.java -> {
                component.createAdaptor<Card2>(adapter)
            }
            else -> null
        }

    /**
     * Dagger matches these parameters by type alone: linkLanguageCallbackHandler is the
     * SafeMessageParser from webViewLinkCallbackHandler, and photoDeepLinkFactory is the
     * PhotoUriResolver.
     */
    @Provides
    fun cardCatalog(
        imageResourceIdProvider: ImageProvider,
        photoDeepLinkFactory: DeepLinkFactory,
        privacyConfiguration: PrivacyConfiguration,
        linkLanguageCallbackHandler: WebViewMessageHandler
    ): ComponentCatalog = CardCatalogFactory.create(imageResourceIdProvider, photoDeepLinkFactory, privacyConfiguration, linkLanguageCallbackHandler)

    @Provides
    fun webViewJsonParser(networkComponent: NetworkComponent): WebViewMessageMapper = AbcMessageParser(networkComponent.provideMoshi())

    /**
     * Wraps the parser bound above rather than building its own, so replacing the
     * WebViewMessageMapper binding changes what this handler parses with.
     */
    @Provides
    fun webViewLinkCallbackHandler(jsonParser: WebViewMessageMapper): WebViewMessageHandler = SafeMessageParser(jsonParser)

    @Provides
    fun photoDeepLinkFactory(): DeepLinkFactory = PhotoUriResolver()

    /**
     * Adapts the marketing privacy service from ServiceSubcomponent into the PrivacyConfiguration
     * handed to cardCatalog.
     */
    @Provides
    fun privacyConfiguration(serviceSubcomponent: ServiceSubcomponent): PrivacyConfiguration {
        return CardsMarketingPrivacyProvider(serviceSubcomponent.marketingPrivacyService())
    }

}

/*
 * Each ComponentLayout pairs a layout resource with a lambda that makes a presenter from an
 * inflated view, and DefaultComponentCatalog receives one such pair for each slot. The group,
 * group placeholder and node lambdas capture the lateinit catalog, so they must not run inside the
 * DefaultComponentCatalog constructor: reading it before assignment throws. The three regular and
 * the three enhanced slots each share one ComponentLayout instance, while the three condensed
 * slots get separate but equal ones.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.cuento.ad.display.CompositeAdSource
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentLayout
import com.evtetec.prism.cards.ui.layoutmanager.RecyclerLayoutApplier
import com.evtetec.prism.cards.ui.privacy.PrivacyConfiguration
import com.evtetec.prism.cards.ui.webview.WebViewMessageHandler
import com.melrolio.prism.abcnews.R
import io.reactivex.Observable

/**
 * Builds the default catalog: one presenter and layout for each card variant and standard detail.
 * Other catalogs are chained on top of it.
 */
object CardCatalogFactory {

    /**
     * The image provider goes only to group cards, the deep link factory only to photo cards, and
     * the privacy configuration and message handler only to web view cards.
     */
    fun create(
        imageResourceIdProvider: ImageProvider,
        photoDeepLinkFactory: DeepLinkFactory,
        privacyConfiguration: PrivacyConfiguration,
        linkLanguageCallbackHandler: WebViewMessageHandler
    ): ComponentCatalog {
        // Group and node cards lay out their children through the catalog being built.
        lateinit var catalog: ComponentCatalog
        // One view pool is shared by every group and node presenter this catalog creates, so
        // nested item views can be reused across groups.
        val innerViewPool = RecyclerView.RecycledViewPool()
        // One layout object serves all three regular slots, so they share its layout resource and
        // presenter factory; enhanced does the same on the next line.
        val regular = ComponentLayout(R.layout.compact_card) { ImmersiveCardPresenter(it) }
        val enhanced = ComponentLayout(R.layout.expanded_card) { ActionCardBinder(it) }
        catalog = ComponentCatalog.DefaultComponentCatalog(
            condensedInline = ComponentLayout(R.layout.card_title) { TitleCardBinder(it) },
            condensedStacked = ComponentLayout(R.layout.card_title) { TitleCardBinder(it) },
            condensedImmersive = ComponentLayout(R.layout.card_title) { TitleCardBinder(it) },
            regularInline = regular,
            regularStacked = regular,
            regularImmersive = regular,
            enhancedInline = enhanced,
            enhancedStacked = enhanced,
            enhancedImmersive = enhanced,
            group = ComponentLayout(R.layout.group_card) {
                // A fresh stylist is made for each group view, with the span count read from that
                // view's own resources.
                val stylist = groupStylist(it)
                // The layout applier ignores its third argument; only the view, the style and the
                // items reach the stylist.
                GroupCardBinder2(innerViewPool, it, catalog, RecyclerLayoutApplier { view, style, _, items -> stylist.configure(view, style, items) }, imageResourceIdProvider)
            },
            groupPlaceholder = ComponentLayout(R.layout.card_frame) { GroupCardView(it, catalog, groupStylist(it)) },
            groupPlaceholderError = ComponentLayout(R.layout.two_text) { TitleCardBinder2(it) },
            placeholder = ComponentLayout(R.layout.card_frame_layout) { PulseCardBinder(it) },
            title = ComponentLayout(R.layout.single_text) { TitleCardView(it) },
            body = ComponentLayout(R.layout.expandable_text) { TextDetailPresenter(it) },
            node = ComponentLayout(R.layout.button_card) { RecyclerCardPresenter(innerViewPool, it, catalog, groupStylist(it)) },
            webView = ComponentLayout(R.layout.scrollable_web) {
                WebViewCard(it, privacyConfiguration, linkLanguageCallbackHandler = linkLanguageCallbackHandler)
            },
            image = ComponentLayout(R.layout.expandable_text_card) { ImageCaptionCard(it) },
            photo = ComponentLayout(R.layout.expandable_text_image) { PhotoCardBinder(it, photoDeepLinkFactory) },
            dek = ComponentLayout(R.layout.text) { SimpleTextCardBinder(it) },
            note = ComponentLayout(R.layout.text_pair) { NoteCardPresenter(it) },
            pullQuote = ComponentLayout(R.layout.material_text) { QuoteCardBinder(it) },
            // No view presenter for dates exists (the compose catalog renders them): the slot stays empty.
            date = ComponentLayout(R.layout.text) {
                // The anonymous presenter is typed to DateBlock, and its loadDetails returns
                // Observable.empty(), which completes at once without emitting any action.
                object : CardPresenter<Card2.AdCard.DateBlock> {
                    override fun loadDetails(cardData: ComponentData<Card2.AdCard.DateBlock>): Observable<ComponentAction> = Observable.empty()
                }
            },
            byline = ComponentLayout(R.layout.text_view) { ByLineCardPresenter(it) },
            // No ad source is among the inputs: a composite of none loads no ad, so the slot hides.
            adSlot = ComponentLayout(R.layout.frame) { AdCardPresenter(it, CompositeAdSource(emptyList())) },
            heading = ComponentLayout(R.layout.material_text) { HeadingCardBinder(it) },
        )
        // Returned after the assignment; from here on, every lambda above that reads catalog sees
        // this instance.
        return catalog
    }

    /**
     * The span count is an integer resource, so it can differ by configuration, for example by
     * screen width qualifiers.
     */
    private fun groupStylist(view: View) = GroupStylist(view.resources.getInteger(R.integer.group_grid_span_count))
}

/*
 * Parses sample feeds through appMoshi into ComponentFeedResponse and maps them with toCardGroup.
 * The tests check card order, which components drop out, and how variants, unknown layouts and
 * item widths come through. The shared feed holds a title, a variants component with two branches
 * keyed by region, and a component type no adapter knows. Whether that last one yields a card
 * depends on the caller's additional mapper.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.appMoshi
import com.evtetec.api.unison.component.ComponentFeedResponse
import com.evtetec.api.unison.component.FeedResponse
import com.evtetec.model.prism.ItemWidth
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardLayout
import com.evtetec.prism.card.ComponentData
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A component feed as the server sends it, turned into the cards a feed screen shows. */
@RunWith(RobolectricTestRunner::class)
class ComponentFeedMapperTest {

    private val moshi: Moshi = appMoshi()

    /**
     * Parsed anew for each test instance, and the cast assumes the components feed shape.
     */
    private val feed = moshi.adapter(FeedResponse::class.java).fromJson(
        """
        {"reflection": "home",
         "components": [
           {"type": "title", "data": {"title": "Top Stories"}},
           {"type": "variants", "data": {"defaultVariant": "all", "variantComponents": [
             {"variantIdentifier": "all",
              "component": {"type": "title", "data": {"title": "All News"}},
              "availableWhen": {"type": "expression", "token": "region", "comparator": "!=", "value": "US"}},
             {"variantIdentifier": "us",
              "component": {"type": "title", "data": {"title": "US News"}},
              "availableWhen": {"type": "expression", "token": "region", "comparator": "==", "value": "US"}}]}},
           {"type": "no-such-component", "data": {}}
         ]}
        """
    ) as ComponentFeedResponse

    @Test
    fun mapsComponentsToCardsInFeedOrder() {
        // No extra mapper and an empty base URL; only the card list in data is examined.
        val cards = feed.toCardGroup(additionalComponentMapper = null, webViewHtmlDefaultBaseUrl = "").data

        // the unknown component has no mapper, so it adds no card
        assertEquals(2, cards.size)
        assertEquals("Top Stories", (cards[0].detail as Card2.AdCard.Title2).text)
        // Mapping keeps both branches in server order whatever the region, and the default variant
        // id passes through unchanged.
        val variant = cards[1].detail as Card2.AdCard.Variant2
        assertEquals("all", variant.defaultVariantId)
        assertEquals(listOf("all", "us"), variant.components.map { it.id })
        assertEquals(listOf("All News", "US News"), variant.components.map { (it.data.detail as Card2.AdCard.Title2).text })
        // every branch carries the variant's id, so updates find it whichever branch shows
        assertTrue(variant.components.all { it.data.detail.id == variant.id })
    }

    @Test
    fun unknownComponentsGoToTheCallersMapper() {
        // The mapper's second argument is the component's feed position; the unknown component is
        // third, so index 2 gives the id "custom2".
        val cards = feed.toCardGroup(
            additionalComponentMapper = { _, index, _ -> ComponentData.StandardComponentData(Card2.AdCard.DekBlock(id = "custom$index", text = "")) },
            webViewHtmlDefaultBaseUrl = ""
        ).data

        // With the mapper present, all three components yield cards in feed order.
        assertEquals(3, cards.size)
        assertEquals("custom2", cards[2].detail.id)
    }

    @Test
    fun aCardWithALayoutTheAppDoesNotKnowShowsAsImmersive() {
        // The layout value "spotlight" matches no layout the mapper knows, and the card falls back
        // to IMMERSIVE, as asserted below.
        val response = moshi.adapter(FeedResponse::class.java).fromJson(
            """
            {"reflection": "home",
             "components": [
               {"type": "card", "data": {"card": {"id": "card-1", "type": "regular", "primaryText": "Flood barriers go up",
                "attributes": {"layout": "spotlight"}}}}
             ]}
            """
        ) as ComponentFeedResponse

        val card = response.toCardGroup(additionalComponentMapper = null, webViewHtmlDefaultBaseUrl = "").data.single()

        assertEquals("Flood barriers go up", (card.detail as Card2.CardVariant.RegularCard).primaryText)
        assertEquals(CardLayout.IMMERSIVE, (card as ComponentData.CardComponentData<*>).format)
    }

    @Test
    fun itemWidthsKeepTheirUnit() {
        // Three widths: 160 dp inside a node's attributes, 0.8 as a percentage directly on a
        // carousel, and 4 with no unit on a second node.
        val response = moshi.adapter(FeedResponse::class.java).fromJson(
            """
            {"reflection": "home",
             "components": [
               {"type": "node", "data": {"id": "node-1", "attributes": {"layout": "grid", "itemWidth": {"value": 160, "unit": "dp"}}}},
               {"type": "carousel-selector", "tags": [], "data": {"id": "carousel-1", "componentActions": [],
                "itemWidth": {"value": 0.8, "unit": "percentage"}}},
               {"type": "node", "data": {"id": "node-2", "attributes": {"itemWidth": {"value": 4}}}}
             ]}
            """
        ) as ComponentFeedResponse

        val cards = response.toCardGroup(additionalComponentMapper = null, webViewHtmlDefaultBaseUrl = "").data

        // The JSON number 160 becomes 160f and keeps the DP unit.
        assertEquals(ItemWidth(160f, ItemWidth.ItemWidthUnit.DP), (cards[0].detail as Card2.AdCard.Node2).prismContentConfiguration.itemWidth)
        // The percentage stays a fraction, 0.8f, and is not scaled to 80.
        assertEquals(ItemWidth(0.8f, ItemWidth.ItemWidthUnit.PERCENTAGE), (cards[1].detail as Card2.AdCard.Carousel2).itemWidth)
        // a width without a unit counts in columns
        assertEquals(ItemWidth(4f, ItemWidth.ItemWidthUnit.COLUMNS), (cards[2].detail as Card2.AdCard.Node2).prismContentConfiguration.itemWidth)
    }
}

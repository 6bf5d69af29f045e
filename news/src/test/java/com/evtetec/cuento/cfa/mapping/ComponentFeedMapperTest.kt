package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.component.ComponentAdapterFactory
import com.evtetec.api.unison.component.ComponentFeedResponse
import com.evtetec.api.unison.component.FeedResponse
import com.evtetec.api.unison.component.bodyBehaviourFactory
import com.evtetec.api.unison.component.componentFactory
import com.evtetec.api.unison.component.feedResponseFactory
import com.evtetec.api.unison.component.placeholderFeedResponseFactory
import com.evtetec.api.unison.component.updatesFactory
import com.evtetec.api.unison.entity.layout.EntityLayoutAdapters
import com.evtetec.api.unison.raw.RawAdapters
import com.evtetec.api.unison.raw.TextStyle2
import com.evtetec.api.unison.raw.visualeffect.VisualEffectPolymorphicFactory
import com.evtetec.cuento.moshi.adapters.createAdapters
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** A component feed as the server sends it, turned into the cards a feed screen shows. */
@RunWith(RobolectricTestRunner::class)
class ComponentFeedMapperTest {

    private val moshi: Moshi = Moshi.Builder().apply {
        val factories: List<JsonAdapter.Factory> = RawAdapters.allAdapters().toList() + listOf(
            feedResponseFactory(),
            bodyBehaviourFactory(),
            EntityLayoutAdapters.dataSourceAdapter(),
            EntityLayoutAdapters.actionBarItemAdapter(),
            updatesFactory(),
            VisualEffectPolymorphicFactory.createVisualEffectFactory(),
            ComponentAdapterFactory(),
            placeholderFeedResponseFactory(),
            componentFactory(),
        )
        (factories + createAdapters()).forEach { add(it) }
        add(Date::class.java, Rfc3339DateJsonAdapter())
        add(TextStyle2::class.java, RawAdapters.textStyleAdapter())
    }.build()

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
        val cards = feed.toCardGroup(additionalComponentMapper = null, webViewHtmlDefaultBaseUrl = "").data

        // the unknown component has no mapper, so it adds no card
        assertEquals(2, cards.size)
        assertEquals("Top Stories", (cards[0].detail as Card2.AdCard.Title2).text)
        val variant = cards[1].detail as Card2.AdCard.Variant2
        assertEquals("all", variant.defaultVariantId)
        assertEquals(listOf("all", "us"), variant.components.map { it.id })
        assertEquals(listOf("All News", "US News"), variant.components.map { (it.data.detail as Card2.AdCard.Title2).text })
        // every branch carries the variant's id, so updates find it whichever branch shows
        assertTrue(variant.components.all { it.data.detail.id == variant.id })
    }

    @Test
    fun unknownComponentsGoToTheCallersMapper() {
        val cards = feed.toCardGroup(
            additionalComponentMapper = { _, index, _ -> ComponentData.StandardComponentData(Card2.AdCard.DekBlock(id = "custom$index", text = "")) },
            webViewHtmlDefaultBaseUrl = ""
        ).data

        assertEquals(3, cards.size)
        assertEquals("custom2", cards[2].detail.id)
    }
}

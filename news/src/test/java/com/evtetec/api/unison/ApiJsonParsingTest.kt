package com.evtetec.api.unison

import com.evtetec.api.conditionevaluator.model.Comparator
import com.evtetec.api.unison.component.ComponentFeedResponse
import com.evtetec.api.unison.component.FeedResponse
import com.evtetec.api.unison.component.TitleComponent
import com.evtetec.api.unison.component.VariantComponent
import com.evtetec.api.unison.raw.Locations
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Parses server JSON through the api part's own adapters, with a Moshi built the way
 * NetworkModule.provideMoshi builds the app's one from the factories that JsonAdapterFactories and
 * AdapterFactoryModule hand it (those of this part).
 */
@RunWith(RobolectricTestRunner::class)
class ApiJsonParsingTest {

    private val moshi: Moshi = appMoshi()

    @Test
    fun componentFeedParsesIntoTypedComponents() {
        val json = """
            {"reflection": "home",
             "components": [
               {"type": "title", "data": {"title": "Top Stories"}},
               {"type": "variants", "data": {"defaultVariant": "all", "variantComponents": [
                 {"variantIdentifier": "us",
                  "component": {"type": "title", "data": {"title": "US News"}},
                  "availableWhen": {"type": "expression", "token": "region", "comparator": "==", "value": "US"}}]}},
               {"type": "no-such-component", "data": {}}
             ]}
        """

        val feed = moshi.adapter(FeedResponse::class.java).fromJson(json) as ComponentFeedResponse

        assertEquals("home", feed.reflection)
        assertEquals(3, feed.components.size)
        assertEquals("Top Stories", (feed.components[0] as TitleComponent).data.title)
        val variant = (feed.components[1] as VariantComponent).data.variantComponents.single()
        assertEquals("US News", (variant.component as TitleComponent).data.title)
        assertEquals(Comparator.EQUALS, variant.condition.comparator)
        // An unknown component type falls back to the unsupported placeholder rather than failing.
        assertTrue(feed.components[2] !is TitleComponent)
        assertTrue(feed.associated.articles.isEmpty())
    }

    @Test
    fun defaultedFieldMayBeMissing() {
        assertEquals(emptyList<Any>(), moshi.adapter(Locations::class.java).fromJson("{}")!!.locations)
    }

    @Test(expected = JsonDataException::class)
    fun missingRequiredFieldIsRejected() {
        // "reflection" is required; the feed adapter is still chosen by "components".
        moshi.adapter(FeedResponse::class.java).fromJson("""{"components": []}""")
    }
}

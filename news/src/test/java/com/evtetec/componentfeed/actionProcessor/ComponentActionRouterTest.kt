/*
 * Each test builds a router from any screen handlers followed by the home tab handler over a
 * publish subject and the URI handler. It then sends a ComponentAction made from a URI and one
 * title card. The tabs observer subscribes to the subject when the test instance is built, so it
 * records every tab name the home handler pushes. The tests check both what the router emits and
 * that record.
 */
package com.evtetec.componentfeed.actionProcessor

import android.net.Uri
import com.evtetec.componentfeed.viewmodel.FeedAction
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A tapped card's action goes through the feed's action router as ComponentFeedDependencies builds
 * it: the screen's own handlers, then the home tab handler, then the link handler.
 */
@RunWith(RobolectricTestRunner::class)
class ComponentActionRouterTest {

    private val homeTabs = PublishSubject.create<String>()
    private val tabs = homeTabs.test()
    private val card = ComponentData.StandardComponentData(Card2.AdCard.Title2("story-1", "A story"))

    private fun tap(uri: String) = ComponentAction(Uri.parse(uri), card)

    /**
     * Handlers passed in go first, and the tests show that the first handler whose canHandle is
     * true processes the action while later ones are not asked.
     */
    private fun router(vararg own: ComponentActionHandler<*>) =
        ComponentActionRouter(own.toList() + listOf(HomeTabActionHandler(homeTabs), UriActionHandler()))

    @Test
    fun tappedCardLinkBecomesNavigate() {
        val action = tap("abcnews://article/12345")

        // A link that is not a home link falls through to the URI handler, which emits one
        // Navigate carrying the same action and then completes.
        router().process(action).test().assertValues(FeedAction.Navigate(action)).assertComplete()
        tabs.assertNoValues()
    }

    @Test
    fun homeLinkSwitchesTabWithoutFeedAction() {
        // A path segment after the home host becomes the tab name, and the router itself emits
        // nothing.
        router().process(tap("abcnews://home/live")).test().assertNoValues().assertComplete()
        // An uppercase host with no path is pushed as "home", so the tab name comes out lowercase.
        router().process(tap("abcnews://HOME")).test().assertNoValues().assertComplete()

        tabs.assertValues("live", "home")
    }

    @Test
    fun screenHandlerComesFirstAndOthersAreNotAsked() {
        val asked = mutableListOf<String>()
        val braze = object : ComponentActionHandler<Observable<FeedAction>>() {
            override fun canHandle(componentAction: ComponentAction): Boolean {
                asked += componentAction.uri.toString()
                // Records every URI it is asked about; the list checked below shows it is asked
                // first for both taps.
                return componentAction.uri.host == "braze"
            }
            override fun process(componentAction: ComponentAction): Observable<FeedAction> =
                Observable.just(FeedAction.OpenPaywall)
        }

        router(braze).process(tap("abcnews://braze/event")).test().assertValues(FeedAction.OpenPaywall)
        router(braze).process(tap("abcnews://home")).test().assertNoValues()

        assertEquals(listOf("abcnews://braze/event", "abcnews://home"), asked)
        // The second tap was refused by the screen handler and reached the home tab handler.
        tabs.assertValues("home")
    }

    @Test
    fun withoutAMatchingHandlerNothingHappens() {
        val none = ComponentActionRouter(listOf(HomeTabActionHandler(homeTabs)))
        val action = tap("https://example.com/page")

        // With only the home handler, a web link has no taker, and process completes empty instead
        // of failing.
        assertTrue(!none.canHandle(action))
        none.process(action).test().assertNoValues().assertComplete()
    }
}

/*
 * Renders a group card and a node card inside a Compose activity to check that their children are
 * drawn. Both binders receive a shelf factory that emits each item inline through the cell content
 * it is given. The single child's renderer draws a Box whose test tag is the child's id,
 * "childCard". A test passes once that string appears among the texts collected from the window
 * within five seconds. The header and footer draw nothing, so the child is the only source of that
 * string.
 */
package com.evtetec.prism.cards.compose.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.model.prism.GroupStyle
import com.evtetec.model.prism.PrismContentConfiguration
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardItem
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.ui.lists.NodeFooterFactory
import com.evtetec.prism.cards.compose.ui.lists.NodeHeaderFactory
import com.evtetec.prism.cards.compose.ui.lists.ShelfFactory
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A group card and a node card draw their children in the shelf that the inner list factory builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompositeCardChildrenTest {

    /**
     * A vertical linear group configuration shared by both cards; the second argument is null.
     */
    private val configuration = PrismContentConfiguration(GroupStyle.Linear(GroupStyle.GroupOrientation.VERTICAL), null)

    /** Lays the shelf's items out one after another, each through the cell content it is given. */
    private val shelf = object : ShelfFactory {
        // The configuration and tags are ignored, and items are drawn in list order through
        // itemContent.
        @Composable
        override fun createShelf(
            items: ImmutableList<CardItem<Card2>>,
            prismContentConfiguration: PrismContentConfiguration,
            tags: List<String>,
            itemContent: @Composable (index: Int, item: CardItem<Card2>) -> Unit
        ) = items.forEachIndexed { index, item -> itemContent(index, item) }
    }

    /**
     * A standard card item whose detail is a Placeholder2 with id "childCard".
     */
    private val child: CardItem<Card2> = CardItem.StandardCardItem(
        ComponentData.StandardComponentData(Card2.CardVariant.Placeholder2("childCard")),
        object : CardRenderer.StandardCardRenderer<Card2> {
            @Composable
            override fun Render(componentData: ComponentData<Card2>) {
                // The detail's id becomes the test tag, which is what shows() looks for.
                Box(Modifier.testTag(componentData.detail.id))
            }
        }
    )

    /**
     * A new activity is built for each call, and the content is set on it. The result is false if
     * "childCard" has not shown up within 5000 ms.
     */
    private fun shows(content: @Composable () -> Unit): Boolean {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        return waitUntil(activity, 5_000) { texts(activity.window.decorView).contains("childCard") }
    }

    @Test
    fun aGroupCardShowsItsChildren() {
        // The group itself holds an empty list; its children reach the binder through the second
        // argument to Render.
        val group = Card2.CardVariant.Group2("group", emptyList(), null, null, configuration)
        assertTrue(shows {
            GroupComponentBinder(shelf) {}.Render(ComponentData.StandardComponentData(group), persistentListOf(child))
        })
    }

    @Test
    fun aNodeCardShowsItsChildren() {
        val node = Card2.AdCard.Node2("node", emptyList(), null, null, configuration)
        // Empty header and footer, so only the shelf's child can supply "childCard".
        val header = object : NodeHeaderFactory {
            @Composable
            override fun Create(nodeComponentDetail: Card2.AdCard.Node2) = Unit
        }
        val footer = object : NodeFooterFactory {
            @Composable
            override fun Create(nodeComponentDetail: Card2.AdCard.Node2, actionHandler: (ComponentAction.Action) -> Unit) = Unit
        }
        assertTrue(shows {
            NodeComponentBinder(shelf, header, footer) {}.Render(ComponentData.StandardComponentData(node), persistentListOf(child))
        })
    }
}

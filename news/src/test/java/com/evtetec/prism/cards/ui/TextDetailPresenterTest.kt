package com.evtetec.prism.cards.ui

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.widget.TextView
import com.evtetec.model.core.Link2
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CollapsableBodyBehavior
import com.evtetec.prism.card.ComponentData
import com.melrolio.prism.abcnews.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A body card as the card catalog binds it (its layout, then TextDetailPresenter): a body with a
 * link and a collapsable behavior keeps the link, and tapping it emits the link's action.
 */
@RunWith(RobolectricTestRunner::class)
class TextDetailPresenterTest {

    @Test
    fun aCollapsableBodyKeepsItsLinks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = LayoutInflater.from(activity).inflate(R.layout.expandable_text, null) as TextView
        val body = Card2.AdCard.BodyComponent2(
            id = "body",
            text = "Read the full story here.",
            behaviors = listOf(CollapsableBodyBehavior(collapsed = false, collapsedLineCount = 3)),
            links = listOf(Link2(start = 20, length = 4, location = "https://example.com/story"))
        )
        val actions = TextDetailPresenter(view).loadDetails(ComponentData.StandardComponentData(body)).test()

        val text = view.text as Spanned
        text.getSpans(20, 24, ClickableSpan::class.java).single().onClick(view)
        assertEquals("https://example.com/story", actions.values().single().uri.toString())
    }
}

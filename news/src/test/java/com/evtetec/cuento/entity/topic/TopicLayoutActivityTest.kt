package com.evtetec.cuento.entity.topic

import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ComposeBitmapShadow
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The topic page as the topic navigator opens it (TopicLayoutIntents.newIntent), on the stand-in's topic
 * city-parks (topics/, layouts/topic/, feeds/topic/): its hero (the topic lead, drawn only for a topic the topic
 * endpoint names) shows the layout's hero text and its section feed the topic's story.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class, shadows = [ComposeBitmapShadow::class])
class TopicLayoutActivityTest {

    @get:Rule val server = ContentServerRule()

    @Test
    fun theTopicPageShowsItsHeroAndStories() {
        val intent = TopicLayoutIntents.newIntent(RuntimeEnvironment.getApplication(), "city-parks")
        val activity = Robolectric.buildActivity(TopicLayoutActivity::class.java, intent).setup().get()
        var shown = emptyList<String>()
        waitUntil(activity) { shown = texts(activity.window.decorView); shown.contains(STORY) && shown.contains("topicLeadTitle") }
        assertTrue(shown.toString(), shown.contains("topicLeadTitle"))
        assertTrue(shown.toString(), shown.contains("City Parks"))
        assertTrue(shown.toString(), shown.contains(STORY))
    }

    private companion object {
        /** The card of the stand-in's feeds/topic/city-parks. */
        const val STORY = "Farmers market returns to the riverside"
    }
}

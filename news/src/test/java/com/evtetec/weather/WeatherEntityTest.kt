package com.evtetec.weather

import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ComposeBitmapShadow
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.views
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.activity.home.HomeActivity
import com.evtetec.activity.home.createIntent
import com.evtetec.navigation.Arguments
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Home's Weather tab (WeatherEntity on the stand-in's layouts/weather): its header shows the stand-in's
 * forecast with one degree sign, and its section feed (a hosted ComponentFeedFragment) the weather stories.
 * The page is sized as a phone (the header alone fills the default screen).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class, qualifiers = "w411dp-h891dp", shadows = [ComposeBitmapShadow::class])
class WeatherEntityTest {

    @get:Rule val server = ContentServerRule()

    @Test
    fun theWeatherTabShowsTheStandInsForecastAndWeatherStories() {
        val intent = createIntent(RuntimeEnvironment.getApplication(), Arguments.CollectionArguments().startLocation)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val navigation = { views(activity.window.decorView).filterIsInstance<BottomNavigationView>().first() }
        val weather = { (0 until navigation().menu.size()).map { navigation().menu.getItem(it) }.firstOrNull { it.title == "Weather" } }
        assertTrue(waitUntil(activity) { weather() != null })
        navigation().selectedItemId = weather()!!.itemId
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<WeatherEntity>().firstOrNull()?.view }
        waitUntil(activity) { page()?.let { texts(it).contains(STORY) } == true }
        val shown = page()?.let { texts(it) }.orEmpty()
        assertTrue(shown.toString(), shown.contains(STORY))
        assertTrue(shown.toString(), shown.contains("63°"))
    }

    private companion object {
        /** The card of the stand-in's feeds/weather/stories. */
        const val STORY = "Farmers market returns to the riverside"
    }
}

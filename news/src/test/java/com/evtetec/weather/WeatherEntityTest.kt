/*
 * Two checks on the weather tab. The first starts the whole HomeActivity against
 * ContentServerRule, picks the Weather item from the bottom navigation and reads the texts of the
 * WeatherEntity fragment's view. The second composes the Forecast header alone in a plain
 * ComponentActivity. It feeds the header toggle titles from a mutable state, so shrinking that
 * list recomposes the same header in place. Both tests poll with waitUntil because loading and
 * composition run over several looper passes.
 */
package com.evtetec.weather

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ComposeBitmapShadow
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.click
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.views
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.abcnews.theme.custom.CustomThemes
import com.evtetec.activity.home.HomeActivity
import com.evtetec.activity.home.createIntent
import com.evtetec.cuento.compose.abcnews.components.Forecast
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsTheme
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeConfiguration
import com.evtetec.model.abcnews.AbcWeatherComponentForecastItem
import com.evtetec.model.abcnews.MiddleItemDetail
import com.evtetec.model.abcnews.WeatherData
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

    /**
     * The rule serves the content the home screen and the weather feed load, for each test.
     */
    @get:Rule val server = ContentServerRule()

    @Test
    fun theWeatherTabShowsTheStandInsForecastAndWeatherStories() {
        // The intent opens home at the default collection arguments' start location. The Weather
        // tab is reached by selecting it afterwards.
        val intent = createIntent(RuntimeEnvironment.getApplication(), Arguments.CollectionArguments().startLocation)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // navigation and weather are lambdas, so each call searches the current view tree instead
        // of a snapshot taken before the menu is built.
        val navigation = { views(activity.window.decorView).filterIsInstance<BottomNavigationView>().first() }
        // This is null until the navigation menu holds an item titled exactly "Weather".
        val weather = { (0 until navigation().menu.size()).map { navigation().menu.getItem(it) }.firstOrNull { it.title == "Weather" } }
        assertTrue(waitUntil(activity) { weather() != null })
        // Setting selectedItemId acts as a tap on the tab and swaps in the WeatherEntity fragment.
        navigation().selectedItemId = weather()!!.itemId
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<WeatherEntity>().firstOrNull()?.view }
        // The result is not asserted here: the asserts below report the texts that were actually
        // shown if the story never appears.
        waitUntil(activity) { page()?.let { texts(it).contains(STORY) } == true }
        val shown = page()?.let { texts(it) }.orEmpty()
        assertTrue(shown.toString(), shown.contains(STORY))
        // The header's current temperature must appear with a single degree sign, as "63°".
        assertTrue(shown.toString(), shown.contains("63°"))
    }

    /**
     * The header's forecast, with the second toggle chosen, when the weather comes again with one
     * forecast and then with none: the choice goes back to the first toggle and the header still shows.
     */
    @Test
    fun theForecastStillShowsWhenItComesWithFewerForecasts() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Two titles give two toggles, tagged TOGGLE-0 and TOGGLE-1 by index.
        val titles = mutableStateOf(listOf("Hourly", "Daily"))
        // The app's custom light and dark themes, used with isDarkTheme false below.
        val theme = with(CustomThemes) { AbcNewsThemeConfiguration(lightTheme, darkTheme, abcNewsTheme, lightColors, darkColors) }
        activity.setContent {
            AbcNewsTheme(theme, isDarkTheme = false) {
                Column {
                    val detail = MiddleItemDetail(null, "")
                    // Each title becomes a forecast item with no entries, so only the number of
                    // toggles changes between recompositions.
                    Forecast(WeatherData("New York", "", "38", "40", "29", "33", detail, detail, detail,
                        titles.value.map { AbcWeatherComponentForecastItem(it, emptyList()) }))
                }
            }
        }
        // The texts the test helpers collect here include the toggles' test tags, which is how the
        // toggles are found below.
        val shown = { texts(activity.window.decorView) }
        // This clicks the node whose test tag ends in -1, the second toggle.
        click(activity, { activity.window.decorView }) {
            it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "$TOGGLE-1"
        }

        // With one title, index 1 no longer exists. The header must drop TOGGLE-1 and still show
        // TOGGLE-0 rather than keep the stale choice.
        titles.value = listOf("Hourly")
        assertTrue(shown().toString(), waitUntil(activity) { "$TOGGLE-1" !in shown() })
        assertTrue(shown().toString(), "$TOGGLE-0" in shown())
        // With no titles, TOGGLE-0 also has to go. Reaching the wait without a crash shows the
        // header survives an empty forecast list.
        titles.value = emptyList()
        assertTrue(shown().toString(), waitUntil(activity) { "$TOGGLE-0" !in shown() })
    }

    private companion object {
        /** The card of the stand-in's feeds/weather/stories. */
        const val STORY = "Farmers market returns to the riverside"
        /**
         * This is the tag prefix. Each toggle's tag appends "-" and its index.
         */
        const val TOGGLE = "weatherHeaderForecastToggle"
    }
}

/*
 * Builds an AbcNewsThemeConfiguration from the CustomThemes values and composes AbcNewsTheme
 * around a block that reads AbcNewsThemeAccessor.style. It then checks that, on the class's
 * 1000dp-wide window, the style seen inside the theme is the configuration's expandedStyle.
 */
package com.evtetec.cuento.compose.abcnews.theme.custom

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.abcnews.theme.custom.CustomThemes
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's theme, as its screens wrap their content in it, on a window as wide as a tablet's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w1000dp-h800dp")
class AbcNewsThemeTest {

    @Test
    fun anExpandedWindowGetsTheExpandedStyle() {
        val configuration = with(CustomThemes) { AbcNewsThemeConfiguration(lightTheme, darkTheme, abcNewsTheme, lightColors, darkColors) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Stays null until the content composes; the lambda sets it during composition, so
        // waitUntil polls for it.
        var style: AbcNewsThemeSpec? = null
        activity.setContent { AbcNewsTheme(configuration, isDarkTheme = false) { style = AbcNewsThemeAccessor.style } }

        assertTrue(waitUntil(activity) { style != null })
        // assertSame checks identity, so a copy of expandedStyle with equal values would fail.
        assertSame(configuration.expandedStyle, style)
    }
}

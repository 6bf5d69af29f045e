package com.evtetec.settings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The settings screen as the app's settings navigator opens it (settingsIntent): the host loads the
 * app's settings page (built by SettingsPageRepository) into its first SettingsFragment, which shows
 * the page's sections and their entries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class SettingsHostActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(SettingsHostActivity::class.java, settingsIntent(app)).setup().get()

    @Test
    fun theFirstPageShowsItsSectionsAndEntries() {
        val entries = listOf("Account", "Log In", "General")
        val shown = waitForTexts(entries)
        assertTrue(shown.toString(), shown.containsAll(entries))
    }

    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    fun theLicencesRowOpensTheSoftwareLicenseScreen() {
        val title = app.getString(SettingsResources.softwareLicensesTitle)
        waitForTexts(listOf(title))
        var row: View? = views(activity.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == title }
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.evtetec.softwarelicense.view.SoftwareLicenseActivity", started?.component?.className)
        assertEquals("artifacts.json", started.getStringExtra("fileName"))
    }

    /** Draws frames and runs the main looper until [texts] are all shown (at most 30 s); returns what is shown. */
    private fun waitForTexts(texts: List<String>): List<String> {
        val frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        var shown = emptyList<String>()
        val deadline = System.currentTimeMillis() + 30_000
        while (!shown.containsAll(texts) && System.currentTimeMillis() < deadline) {
            activity.window.decorView.draw(Canvas(frame))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown = views(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }
            Thread.sleep(20)
        }
        return shown
    }

    /** [view] and every view under it. */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}

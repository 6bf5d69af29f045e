package com.evtetec.settings

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.views
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.abcnews.core.CoreResources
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
        waitUntil(activity) { texts(activity.window.decorView).containsAll(entries) }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(entries))
    }

    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    fun theLicencesRowOpensTheSoftwareLicenseScreen() {
        tapRow(app.getString(SettingsResources.softwareLicensesTitle))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.evtetec.softwarelicense.view.SoftwareLicenseActivity", started?.component?.className)
        assertEquals("artifacts.json", started.getStringExtra("fileName"))
    }

    /** A navigation row: its deep link (scheme://privacySettings) goes through the app's router to the privacy centre. */
    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    fun thePrivacySettingsRowOpensThePrivacyCentre() {
        tapRow(app.getString(CoreResources.privacySettingsTitle))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.evtetec.libmarketingprivacy.MarketingPrivacyActivity", started?.component?.className)
    }

    /** Waits until the row titled [title] shows, then taps it. */
    private fun tapRow(title: String) {
        waitUntil(activity) { texts(activity.window.decorView).contains(title) }
        var row: View? = views(activity.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == title }
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

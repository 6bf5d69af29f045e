package com.evtetec.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.views
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.abcnews.core.CoreResources
import com.evtetec.helper.app.RestartHelperActivity
import com.evtetec.mvi.AndroidMviConnector
import com.evtetec.settings.data.SettingsData
import com.evtetec.settings.view.pagefragment.PageIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /**
     * The Chromecast switch (811111): its section is left out of this build's page, so its switch intent goes
     * into the page's own cycle; the page's CastSettings saves it and restarts the app through the restart
     * screen, which gets the launcher's intent.
     */
    @Test
    fun switchingChromecastRestartsTheAppWithTheLauncherIntent() {
        waitUntil(activity) { texts(activity.window.decorView).contains("Account") }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().first()
        @Suppress("UNCHECKED_CAST")
        (page.mviCycleFacade as AndroidMviConnector<PageIntent, *>)
            .sendIntent(PageIntent.SaveItemStateToPreference(SettingsData.ToggleData("811111", true)))

        val application = shadowOf(app)
        waitUntil(activity) { application.peekNextStartedActivity() != null }
        val started = application.nextStartedActivity
        assertEquals(RestartHelperActivity::class.java.name, started?.component?.className)
        assertFalse(app.packageManager.getActivityInfo(started.component!!, 0).exported)
        val relaunch = started.getParcelableExtra("extra_restart_intent", Intent::class.java)
        assertTrue(relaunch.toString(), relaunch!!.filterEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)))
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

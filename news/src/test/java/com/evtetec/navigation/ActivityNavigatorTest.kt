/*
 * Checks that each navigator turns its Arguments into an Intent started from a live Robolectric
 * activity. The shadow activity's record of started activities is read back to inspect the action,
 * data, extras and request code.
 */
package com.evtetec.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.evtetec.abcnews.navigation.ExternalUrlNavigation
import com.evtetec.abcnews.navigation.LocationSettingsNavigation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityNavigatorTest {

    /**
     * setup() creates, starts and resumes the activity, so it can start others; a fresh one is
     * built for each test instance.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun externalUrlIsOpenedWithAViewIntent() {
        // The whole URL, query included, must survive as the intent's data Uri.
        ExternalUrlNavigation(activity).navigate(Arguments.DetailArguments("https://example.com/a?b=1"))

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://example.com/a?b=1"), intent.data)
    }

    @Test
    fun locationSettingsIntentNamesThisApp() {
        LocationSettingsNavigation(activity).navigate(Arguments.SeasonArguments)

        val intent = shadowOf(activity).nextStartedActivity
        // This is the platform's location-source settings action, and the extra key is the
        // settings app-package extra.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", intent.action)
        assertEquals(activity.packageName, intent.getStringExtra("android.provider.extra.APP_PACKAGE"))
    }

    @Test
    fun argumentsWithARequestCodeAreStartedForResult() {
        // An anonymous subclass whose intent factory copies the arguments' id into an extra.
        val navigator = object : ActivityNavigator<Arguments.NewsArguments>(activity, { Intent("news.OPEN").putExtra("id", it.id) }) {}

        // Request code 7 means startActivityForResult is used, which the shadow records separately
        // from plain starts.
        navigator.navigate(Arguments.NewsArguments("n1", "story", requestCode = 7))

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        assertEquals("n1", started.intent.getStringExtra("id"))
    }
}

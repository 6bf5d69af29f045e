package com.evtetec.softwarelicense.view

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.nodes
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.navigation.Arguments
import com.evtetec.settings.view.softwarelicense.SoftwareLicenseNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The open-source licences as settings' legal section opens them (SoftwareLicenseNavigator with the
 * licence file the app ships): the screen lists each library by name, and a row opens its licence.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class SoftwareLicenseActivityTest {

    @Test
    fun theShippedLicencesAreListedAndARowOpensItsLicence() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SoftwareLicenseNavigator(host).navigate(Arguments.ShareArguments("Open-source licences", "artifacts.json"))
        val activity = Robolectric.buildActivity(SoftwareLicenseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val libraries = listOf("AppCompat", "Compose Material3", "Lifecycle ViewModel")
        waitUntil(activity) { texts(activity.window.decorView).containsAll(libraries) }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(libraries + "Open-source licences"))

        // the name sits in its row; the click on the row around it, as a user taps it
        val name = nodes(activity.window.decorView).first { "AppCompat" in it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { t -> t.text } }
        generateSequence(name) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals("https://www.apache.org/licenses/LICENSE-2.0.txt", opened.dataString)
    }
}

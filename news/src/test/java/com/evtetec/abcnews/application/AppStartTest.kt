package com.evtetec.abcnews.application

import android.content.Intent
import com.evtetec.abcnews.welcomescreen.WelcomeScreenActivity
import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's start as the manifest sets it out: the real Application builds the root component and
 * runs its @Inject members, then the launcher (BootstrapActivity) plays its splash and, on a first
 * run (the onboarding flag unset), opens the welcome screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class AppStartTest {

    @Test
    fun theLauncherBootsAndOpensOnboardingOnTheFirstRun() {
        val app = RuntimeEnvironment.getApplication() as AbcNewsBaseApplication
        assertNotNull(app.androidInjector())
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(BootstrapActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(BootstrapActivity::class.java, launch).setup().get()
        var next: Intent? = null
        // the software frames run the splash animation, whose end starts the route
        waitUntil(activity) { next = shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(WelcomeScreenActivity::class.java.name, next?.component?.className)
    }
}

package com.evtetec.abcnews.performance

import android.content.Context
import android.content.Intent
import androidx.startup.InitializationProvider
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ComposeBitmapShadow
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.abcnews.core.CoreResources
import com.evtetec.activity.home.HomeActivity
import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity
import io.sentry.Sentry
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The launch timing report: a launch from the launcher straight to home (onboarding done) sends
 * "Launch TTFD" to Sentry once home's first section feed has drawn its list (the feed's list
 * renderer sends "home fully displayed").
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class, shadows = [ComposeBitmapShadow::class])
class LaunchTimingTest {

    @get:Rule val server = ContentServerRule()

    @Test
    fun aLaunchToHomeReportsItsTimeToFullDisplay() {
        val sent = mutableListOf<String>()
        // The app's DSN is empty, so the SDK is started here; the app's reporter then reports into it.
        Sentry.init { it.dsn = "http://key@127.0.0.1:1/1"; it.setBeforeSend { event, _ -> sent += event.message?.formatted.orEmpty(); null } }
        try {
            val app = RuntimeEnvironment.getApplication()
            app.getSharedPreferences(app.getString(CoreResources.sharedPreferencesName), Context.MODE_PRIVATE).edit()
                .putBoolean("com.evtetec.abcnews.bootstrap.AbcBootstrapOnExitNavigationFunctionFactory.onboardingInterestsSelectionComplete", true)
                .commit()
            Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            val bootstrap = Robolectric.buildActivity(BootstrapActivity::class.java, launch).setup().get()
            var next: Intent? = null
            // Robolectric's windows have no surface, so the first-draw hooks get their draw dispatched here.
            waitUntil(bootstrap) { bootstrap.window.decorView.viewTreeObserver.dispatchOnDraw(); next = shadowOf(bootstrap).nextStartedActivity; next != null }
            val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
            val reported = { sent.any { it.startsWith("Launch TTFD: ") } }
            assertTrue(sent.toString(), waitUntil(home) { home.window.decorView.viewTreeObserver.dispatchOnDraw(); reported() })
        } finally {
            Sentry.close()
        }
    }
}

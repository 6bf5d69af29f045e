package com.evtetec.abcnews.application.telemetry

import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ComposeBitmapShadow
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.views
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.activity.home.HomeActivity
import com.evtetec.activity.home.createIntent
import com.evtetec.navigation.Arguments
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mparticle.MParticle
import com.mparticle.SdkListener
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemProperties

/**
 * The home screen's first tab, shown, is a page view that the telemetry adapters hand to mParticle:
 * HomeView's InitialTabSelectedEvent -> the app's courier -> the bus -> homeAccountNavigationAdapter
 * -> QueuedMParticleApi -> MParticle.logScreen("Viewed Screen", page_name = the tab), seen through
 * mParticle's own SdkListener.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class, shadows = [ComposeBitmapShadow::class])
class HomePageViewTelemetryTest {

    @get:Rule val server = ContentServerRule()

    private val calls = CopyOnWriteArrayList<Pair<String, List<Any?>>>()

    /** mParticle holds its listeners weakly: the test keeps this one. */
    private val listener = object : SdkListener() {
        override fun onApiCalled(apiName: String, objects: MutableList<Any>, isExternal: Boolean) {
            calls += apiName to objects.toList()
        }
    }

    @Test
    fun theFirstTabShownReachesMParticleAsAPageView() {
        val app = RuntimeEnvironment.getApplication()
        // mParticle's listener hooks are on for a debuggable app or for this property
        ShadowSystemProperties.override("debug.mparticle.listener", app.packageName)
        MParticle.addListener(app, listener)

        val activity = Robolectric.buildActivity(HomeActivity::class.java, createIntent(app, Arguments.CollectionArguments().startLocation)).setup().get()
        val navigation = views(activity.window.decorView).filterIsInstance<BottomNavigationView>().first()
        val tab = { navigation.menu.findItem(navigation.selectedItemId)?.title?.toString()?.lowercase() }
        val pageViews = { calls.filter { (api, args) -> "logScreen" in api && args.firstOrNull() == "Viewed Screen" } }
        val reached = waitUntil(activity) { pageViews().any { (_, args) -> tab() != null && (args.getOrNull(1) as? Map<*, *>)?.get("page_name") == tab() } }
        assertTrue("tab ${tab()}, instance ${MParticle.getInstance()}, calls $calls", reached)
    }
}

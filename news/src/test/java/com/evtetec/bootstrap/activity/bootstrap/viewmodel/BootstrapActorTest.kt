/*
 * Wires BootstrapActor with stubs: an update source that never emits, an exit source that records
 * "exit", a deep link resolver that resolves only the article host, and a default navigation that
 * records "default". All of them append to one shared list. boot sends Initialize with a strategy,
 * casts the first result to BootstrapProcessComplete and invokes its navigation function on a
 * plain activity, so the list shows which route was chosen. The last test instead launches the
 * real BootstrapActivity with the content server rule and waits for it to start the update screen.
 */
package com.evtetec.bootstrap.activity.bootstrap.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.bootstrap.activity.bootstrap.ActivityActionSource
import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity
import com.evtetec.bootstrap.activity.bootstrap.NavigationEventSource
import com.evtetec.courier.NoOpCourier
import com.evtetec.libupdate.UpdateActivity
import com.evtetec.libupdate.model.AppUpdateInfo
import com.evtetec.libupdate.model.UpdateType
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.IOException

/**
 * The launcher's boot: BootstrapActor runs the boot sequence, then hands the activity the navigation
 * that the start intent's strategy resolves to (the exit navigation, a deep link, or the default),
 * unless the update check asks for the update screen first.
 */
@RunWith(RobolectricTestRunner::class)
class BootstrapActorTest {

    /**
     * JUnit finds a Kotlin property rule only when the annotation is on the getter, hence the get:
     * target.
     */
    @get:Rule
    val contentServer = ContentServerRule()

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).get()
    /**
     * Shared by the three recording stubs; JUnit builds a new test instance for each method, so
     * every test starts with this list empty.
     */
    private val ran = mutableListOf<String>()

    private val noUpdate = object : ActivityActionSource {
        // An empty Maybe means there is no activity action, so no update screen comes before the
        // navigation.
        override fun activityActions(): Maybe<(Activity) -> Unit> = Maybe.empty()
    }
    private val onExit = object : NavigationEventSource {
        override fun navigationEvents(): Single<() -> Unit> = Single.just { ran += "exit" }
    }
    private val deepLinks = object : DeeplinkResolver {
        // Only the host is checked, so any path under the article host resolves.
        override fun resolveDeeplink(deeplink: Uri): Maybe<() -> Unit> =
            if (deeplink.host == "article") Maybe.just { ran += "article" } else Maybe.empty()
    }

    private fun boot(bootSequence: Completable, strategy: NavigationStrategy): List<String> {
        val actor = BootstrapActor(noUpdate, bootSequence, onExit, deepLinks, { ran += "default" }, NoOpCourier)
        // Blocks until the actor emits its first result; the cast on the next line fails the test
        // if that result is not BootstrapProcessComplete.
        val result = actor.process(BootstrapIntent.Initialize(strategy)).blockingFirst()
        (result as BootstrapResult.BootstrapProcessComplete).navigationFunction(activity)
        // Returns the field itself, so the caller sees exactly what the stubs recorded.
        return ran
    }

    @Test
    fun aDeepLinkThatResolvesOpensItsTargetAfterTheBootSequence() {
        var booted = 0
        // The boot action counts its runs, and the assertion below checks it ran before navigation
        // was handed back.
        val ran = boot(Completable.fromAction { booted++ }, NavigationStrategy.DeepLink(Uri.parse("evtetecnews://article/1")))
        assertEquals(listOf("article"), ran)
        assertEquals(true, booted > 0)
    }

    @Test
    fun aDeepLinkThatDoesNotResolveFallsBackToTheDefaultNavigation() {
        // The resolver returns empty for the host "nowhere", so the default navigation runs, not
        // the exit navigation.
        assertEquals(listOf("default"), boot(Completable.complete(), NavigationStrategy.DeepLink(Uri.parse("evtetecnews://nowhere"))))
    }

    @Test
    fun aFailedBootSequenceFallsBackToTheDefaultNavigation() {
        // Even though the boot sequence errors, the actor still emits a complete result and
        // chooses the default navigation over the exit one.
        assertEquals(listOf("default"), boot(Completable.error(IOException("offline")), NavigationStrategy.DefaultStrategy))
    }

    @Test
    fun withoutADeepLinkTheExitNavigationRuns() {
        // With a successful boot and no deep link, the exit navigation source wins over the
        // default function.
        assertEquals(listOf("exit"), boot(Completable.complete(), NavigationStrategy.DefaultStrategy))
    }

    @Test
    @Config(application = AbcNewsBaseApplication::class)
    fun aMandatoryUpdateFromTheServerOpensTheUpdateScreen() {
        val app = RuntimeEnvironment.getApplication()
        // the debug environment setting (QA) picks the configuration whose version check answers a mandatory update
        app.getSharedPreferences("sharedPreferenceDownloadSettings", Context.MODE_PRIVATE).edit().putString("environment", "QA").commit()
        // The app's own launcher intent starts the activity the way the system would.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup takes the activity through create, start and resume, which begins the real boot.
        val bootstrap = Robolectric.buildActivity(BootstrapActivity::class.java, launch).setup().get()

        var next: Intent? = null
        // nextStartedActivity consumes the intent it returns, so the lambda stores it in next, and
        // waitUntil repeats the check until it is non-null.
        waitUntil(bootstrap) { next = shadowOf(bootstrap).nextStartedActivity; next != null }
        assertEquals(UpdateActivity::class.java.name, next?.component?.className)
        // The update info arrives as a parcelable extra under the key "AppUpdateInfo".
        assertEquals(UpdateType.MANDATORY, next!!.getParcelableExtra<AppUpdateInfo>("AppUpdateInfo")?.type)
    }
}

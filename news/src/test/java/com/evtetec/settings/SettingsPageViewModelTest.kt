/*
 * Builds a SettingsPageViewModel from settings stores on the Robolectric application plus inert
 * collaborators. It then calls process with a PageIntent and reads either the PageAction stream or
 * the stored preferences afterwards. The token provider and settings source never emit, the
 * retention and content card sources complete at once, and purchases are off in
 * SettingsConfiguration, so only the intent under test drives the output. Both writes in the
 * second test go to the same stores, so their order decides the result.
 */
package com.evtetec.settings

import com.evtetec.courier.ConstantContextNode
import com.evtetec.courier.TelxChainNode
import com.evtetec.cuento.brazecontentcard.ContentCardSource
import com.evtetec.helper.app.PreferenceStore
import com.evtetec.identity.core.Environment
import com.evtetec.identity.oneid.OneIdConfig
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.identity.token.TokenProvider
import com.evtetec.identity.token.TokenState
import com.evtetec.model.core.Duration
import com.evtetec.persistence.core.repository.RetentionRepository
import com.evtetec.pinwheel.binder.ClassKeyedAdapterDelegate
import com.evtetec.settings.data.AutoPlaySettings
import com.evtetec.settings.data.ComposeFeatureSettings
import com.evtetec.settings.data.DebugEnvironmentSettings
import com.evtetec.settings.data.DisneyEnvironment
import com.evtetec.settings.data.NotificationSettings
import com.evtetec.settings.data.OneIdTestUrlSettings
import com.evtetec.settings.data.SearchIndexSettings
import com.evtetec.settings.data.SettingsData
import com.evtetec.settings.data.SettingsDataMapper
import com.evtetec.settings.data.SharedPrefsDownloadSettingsStore
import com.evtetec.settings.injection.SettingsConfiguration
import com.evtetec.settings.model.Settings
import com.evtetec.settings.view.pagefragment.PageIntent
import com.evtetec.settings.viewmodel.pagefragment.PageAction
import com.evtetec.settings.viewmodel.pagefragment.SettingsPageViewModel
import com.evtetec.telx.EventBus
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A settings page's switches write their preference before the page keeps the switched row. */
@RunWith(RobolectricTestRunner::class)
class SettingsPageViewModelTest {

    /**
     * Every settings store below is built from this application, so a test can read back what the
     * view model wrote.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Kept as a field so the first test can read the autoplay value after processing.
     */
    private val autoPlay = AutoPlaySettings(app)

    /**
     * The token streams never emit, so nothing token-driven can add to the collected actions;
     * clear completes at once.
     */
    private val tokens = object : TokenProvider {
        override fun observeToken(): Single<String> = Single.never()
        override fun observeTokenChanges(): Observable<String> = Observable.never()
        override fun observeTokenState(): Observable<TokenState> = Observable.never()
        override fun clear(): Completable = Completable.complete()
    }

    private val settingsSource = object : SettingsSource {
        // Never emits, so settings are never loaded from this source during a test.
        override fun observeSettings(): Single<Settings> = Single.never()
    }

    /**
     * Constructor arguments are positional, so any change to the view model's parameter order has
     * to be mirrored here.
     */
    private val viewModel = SettingsPageViewModel(
        SettingsDataMapper(ClassKeyedAdapterDelegate(emptyList())),
        settingsSource,
        autoPlay,
        null, ComposeFeatureSettings(app, null), null, null, null,
        SharedPrefsDownloadSettingsStore(app),
        NotificationSettings(app),
        DebugEnvironmentSettings(app, DisneyEnvironment.PROD),
        SearchIndexSettings(app),
        OneIdRepository(app, OneIdConfig(Environment.QA, "settings-test")),
        tokens,
        PreferenceStore(app, "settingsPageViewModelTest"),
        object : RetentionRepository {
            override fun applyRetentionPolicy(retentionPolicy: Duration): Completable = Completable.complete()
        },
        object : ContentCardSource {
            // Empty completes without a count, so no content card update reaches the view model.
            override fun fetchCards(): Observable<Int> = Observable.empty()
        },
        "root",
        ConstantContextNode(TelxChainNode(EventBus()), "test"),
        SettingsConfiguration(restartOnLogOut = false, purchaseEnabled = false, brandSpecificItemAdapters = emptyList()),
        OneIdTestUrlSettings(app)
    )

    @Test
    fun switchingAutoplayOffSavesThePreferenceAndThenTheRow() {
        val toggle = SettingsData.ToggleData("61111", false)

        // toList blocks until the processed stream completes. Exactly one action echoing the
        // intent's toggle is expected.
        val actions = viewModel.process(PageIntent.SaveItemStateToPreference(toggle)).toList().blockingGet()

        assertEquals(listOf(PageAction.SaveItemStateToPreference(toggle)), actions)
        // blockingFirst takes the first value getAutoPlay emits, which is expected to be the false
        // just stored.
        assertFalse(autoPlay.getAutoPlay().blockingFirst())
    }

    @Test
    fun switchingTheSecondaryMagazineDetailsOffKeepsThePrimaryOneOn() {
        // blockingSubscribe waits for each write to finish, so the second toggle is applied only
        // after the first.
        viewModel.process(PageIntent.SaveItemStateToPreference(SettingsData.ToggleData("1211117", true))).blockingSubscribe()
        viewModel.process(PageIntent.SaveItemStateToPreference(SettingsData.ToggleData("1211118", false))).blockingSubscribe()

        // A second PreferenceStore opened under the same name reads what was stored; false is only
        // the fallback when the key is missing.
        val compose = PreferenceStore(app, "sharedPreferenceDevelopmentCompose")
        assertTrue(compose.observeBooleanSingle("compose-magazine-details", false).blockingGet())
    }

    @Test
    fun aRestoreResultDoesNothingWhilePurchasesAreDisabled() {
        // With purchaseEnabled false in the configuration, a StoreError intent is expected to map
        // to a single DoNothing action.
        val actions = viewModel.process(PageIntent.StoreError).toList().blockingGet()

        assertEquals(listOf(PageAction.DoNothing), actions)
    }
}

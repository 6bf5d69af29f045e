/*
 * Drives HomeResultFactory with a stub service that always answers the same three tabs, an empty
 * tab update repository, a no-op courier and Robolectric shared preferences. Each test reads only
 * the first result an action produces. The dismiss test runs DismissPopupView and then Initialize
 * on one factory, so the dismissal has to last in state that the same factory reads again on
 * Initialize.
 */
package com.evtetec.activity.home.viewmodel

import android.content.Context
import androidx.fragment.app.Fragment
import com.evtetec.activity.home.injection.EmptyTabUpdateRepository
import com.evtetec.activity.home.model.Icon2
import com.evtetec.activity.home.model.Tab
import com.evtetec.activity.home.view.HomeAction
import com.evtetec.activity.home.view.HomePopupView
import com.evtetec.activity.home.viewmodel.service.HomeService
import com.evtetec.courier.NoOpCourier
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Home: the tabs come from the home service, a tab named by a deep link is selected, and the popup is
 * offered until the user dismisses it once.
 */
@RunWith(RobolectricTestRunner::class)
class HomeResultFactoryTest {

    /**
     * The list order fixes the expected indexes: "My News" is 0, "Watch" is 1 and "Weather" is 2.
     */
    private val tabs = listOf("My News", "Watch", "Weather").map { Tab(it, Icon2.ResourceIcon(0), { Fragment() }) }
    private val service = object : HomeService {
        override fun loadHomeItems(): Single<List<Tab>> = Single.just(tabs)
    }
    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("home", Context.MODE_PRIVATE)
    private val factory = HomeResultFactory(service, EmptyTabUpdateRepository(), NoOpCourier, preferences)
    private val popup = HomePopupView("Pick the races you want to follow", 4, 0L)

    /**
     * blockingFirst waits for the first emitted result only, and the cast fails the test if that
     * result is of another kind.
     */
    private fun initialize(tabName: String?) =
        factory.process(HomeAction.Initialize(tabName, popup)).blockingFirst() as HomeResult.Initialize

    @Test
    fun theTabsLoadAndTheDeepLinkedTabIsSelected() {
        // The name "weather" is lowercase and the tab is "Weather", so index 2 shows that the
        // match ignores case.
        val result = initialize("weather")
        assertEquals(tabs, result.tabs)
        assertEquals(2, result.tabIndex)
        assertEquals(popup, result.popupView)
    }

    @Test
    fun anUnknownTabNameSelectsTheFirstTab() {
        // When no tab matches, the index falls back to 0 rather than to -1 or an error.
        assertEquals(0, initialize("nowhere").tabIndex)
    }

    @Test
    fun aDismissedPopupIsNotOfferedAgain() {
        // blockingFirst returns only after the dismiss action has emitted, so the dismissal is
        // done before Initialize runs.
        factory.process(HomeAction.DismissPopupView).blockingFirst()
        assertNull(initialize(null).popupView)
    }
}

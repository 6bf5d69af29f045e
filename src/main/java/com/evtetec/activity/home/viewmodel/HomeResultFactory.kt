/*
 * Turns each home-screen action into a stream of results. Most actions map straight to a single
 * result. Initialization loads the tabs from the home service, emits one Initialize result, then
 * keeps streaming per-tab updates from the tab spec source. A shared-preferences flag links
 * dismissing the popup to later initializations. Telemetry goes to the courier when the screen
 * initializes and when settings are opened.
 */
package com.evtetec.activity.home.viewmodel

import android.content.SharedPreferences
import com.evtetec.activity.home.injection.TabSpec
import com.evtetec.activity.home.injection.TabSpecSource
import com.evtetec.activity.home.model.Tab
import com.evtetec.activity.home.telemetry.HomeScreenTelemetry
import com.evtetec.activity.home.telemetry.HomeTabTelemetry
import com.evtetec.activity.home.view.HomeAction
import com.evtetec.activity.home.viewmodel.service.HomeService
import com.evtetec.courier.EventChainNode
import com.evtetec.mvi.MviIntentProcessor
import io.reactivex.Observable
import io.reactivex.ObservableSource

class HomeResultFactory(
    private val configurationService: HomeService,
    private val tabUpdateRepository: TabSpecSource,
    private val courier: EventChainNode,
    private val sharedPreferences: SharedPreferences
) :
    MviIntentProcessor<HomeAction, HomeResult> {

    override fun process(intent: HomeAction): Observable<HomeResult> {
        // The when is used as an expression with no else branch, so a new action type fails to
        // compile until it is handled here.
        return when (intent) {
            is HomeAction.Initialize -> initialize(intent)
            is HomeAction.DeepLink -> Observable.just(HomeResult.DeepLink(intent.tabName))
            is HomeAction.Select -> Observable.just(HomeResult.Select(intent.tab))
            HomeAction.BackPressed -> Observable.just(HomeResult.Back)
            HomeAction.DismissPopupView -> dismissPopup()
            HomeAction.OpenSettingsPage -> {
                courier.dispatch(HomeTabTelemetry)
                Observable.just(HomeResult.OpenSettingsPage)
            }
        }
    }

    private fun dismissPopup(): Observable<HomeResult> {
        // Writing true here makes buildInitializeResult drop the popup on every later
        // initialization; apply saves in the background.
        sharedPreferences.edit()
            .putBoolean(SHOW_HOME_POPUP_VIEW, true)
            .apply()

        return Observable.just(HomeResult.DismissPopupView)
    }

    private fun initialize(intent: HomeAction.Initialize): Observable<HomeResult> {

        courier.dispatch(HomeScreenTelemetry)
        return configurationService.loadHomeItems().flatMapObservable { tabs ->
            buildInitializeResult(intent, tabs)
        }
    }

    private fun buildInitializeResult(intent: HomeAction.Initialize, tabs: List<Tab>): ObservableSource<HomeResult> {
        // A name that is not found, such as a deep link to a tab that is not in the list, gives
        // -1, which coerceAtLeast turns into 0, the first tab.
        val tabIndex = tabs.indexOfFirst { tab ->
            tab.name.equals(intent.tabName, ignoreCase = true)
        }.coerceAtLeast(0)

        // The popup is only offered until it has been dismissed once.
        val popupView = if (sharedPreferences.getBoolean(SHOW_HOME_POPUP_VIEW, false)) null else intent.popupView

        // concatWith keeps Initialize first, so the reducer has its tabs before any TabUpdate
        // tries to match one by name.
        return Observable.just<HomeResult>(HomeResult.Initialize(tabs, tabIndex, popupView))
            .concatWith(observeTabUpdates(tabs))
    }

    private fun observeTabUpdates(tabs: List<Tab>): Observable<HomeResult> {
        // A failure in the update stream is swallowed: the stream just completes, and the
        // Initialize result already sent stays in effect.
        return tabUpdateRepository
            .loadTabs(tabs)
            .map<HomeResult>(::toTabUpdateResult)
            .onErrorResumeNext(Observable.empty())
    }

    private fun toTabUpdateResult(update: TabSpec) = HomeResult.TabUpdate(update)

    companion object {
        const val SHOW_HOME_POPUP_VIEW = "showHomePopupView"
    }
}

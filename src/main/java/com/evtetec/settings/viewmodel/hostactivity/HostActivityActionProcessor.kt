/*
 * Maps each host activity action to an observable stream of results for the MVI pipeline. Idle
 * turns each settings response from the settings source into an InitializeResult, and Reset waits
 * on the token provider. LoadPage and Dismiss emit a single result at once, with no source
 * involved. The reducer and side-effect factory consume these results.
 */
package com.evtetec.settings.viewmodel.hostactivity

import com.evtetec.identity.token.TokenProvider
import com.evtetec.mvi.MviIntentProcessor
import com.evtetec.settings.SettingsSource
import com.evtetec.settings.view.hostactivity.HostActivityAction
import io.reactivex.Observable

class HostActivityActionProcessor(
    private val settingsService: SettingsSource,
    private val tokenRepository: TokenProvider
) : MviIntentProcessor<HostActivityAction, HostActivityResult> {

    private fun initializeSettings(): Observable<HostActivityResult> {
        return settingsService.observeSettings()
            .map<HostActivityResult> { settingsResponse ->
                HostActivityResult.InitializeResult(settingsResponse)
            }.toObservable()
    }

    private fun loadTokenState(): Observable<HostActivityResult> {
        // The token value itself is discarded. Only its arrival matters, and each emission becomes
        // one TokenReadyResult.
        return tokenRepository.observeToken()
            .flatMapObservable { token ->
                return@flatMapObservable Observable.just(HostActivityResult.TokenReadyResult)
            }
    }

    override fun process(intent: HostActivityAction): Observable<HostActivityResult> {
        return when (intent) {
            is HostActivityAction.Idle -> initializeSettings()
            is HostActivityAction.LoadPage -> Observable.just(HostActivityResult.LoadPageResult(intent.pageId))
            is HostActivityAction.Dismiss -> Observable.just(HostActivityResult.PopPageResult)
            is HostActivityAction.Reset -> loadTokenState()
        }
    }
}

/*
 * Screen that shows the consent SDK's preference center over a loader view. Dagger fills the
 * services through injectDependencies during super.onCreate. After that, the preference center is
 * requested on the main scheduler: success hides the loader, and failure reports a problem and
 * finishes. The service's event listener finishes the activity once all SDK views are dismissed,
 * and onDestroy asks the SDK to dismiss its UI.
 */
package com.evtetec.libmarketingprivacy

import android.os.Bundle
import android.view.View
import com.evtetec.courier.EventChainNode
import com.evtetec.extensions.makeGone
import com.evtetec.libmarketingprivacy.databinding.MarketingPrivacyBinding
import com.evtetec.libmarketingprivacy.injection.MarketingPrivacyDependencies
import com.evtetec.telx.event.ProblemException
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class MarketingPrivacyActivity : DaggerAppCompatActivity() {

    private lateinit var marketingPrivacyService: MarketingPrivacyService
    private lateinit var courier: EventChainNode
    private lateinit var mainScheduler: Scheduler
    private lateinit var ioScheduler: Scheduler

    private val disposables = CompositeDisposable()

    /**
     * Method injection sets every lateinit field; reading any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    fun injectDependencies(dependencies: MarketingPrivacyDependencies) {
        this.marketingPrivacyService = dependencies.marketingPrivacyService
        this.courier = dependencies.courier
        this.mainScheduler = dependencies.mainScheduler
        this.ioScheduler = dependencies.ioScheduler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs Dagger injection, so the fields are only usable after this call.
        super.onCreate(savedInstanceState)

        val binding = MarketingPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindSettingsView(binding)
    }

    override fun onDestroy() {
        // Dismissal is subscribed before dispose, since anything added to an already disposed
        // CompositeDisposable is disposed immediately.
        subscribeDismissUi()
        disposables.dispose()
        super.onDestroy()
    }

    private fun subscribeDismissUi() {
        marketingPrivacyService.dismissUi(this@MarketingPrivacyActivity)
            .doOnError {
                // Failures are reported and then swallowed by onErrorComplete, so teardown never
                // throws.
                courier.dispatch(
                    ProblemException(
                        "Failed to show Marketing Privacy load settings view, finishing activity",
                        it
                    )
                )
            }
            .onErrorComplete()
            .subscribe()
            .addTo(disposables)
    }

    private fun bindSettingsView(binding: MarketingPrivacyBinding) {
        marketingPrivacyService.showPreferenceCenter(this)
            .observeOn(mainScheduler)
            .subscribeOn(mainScheduler)
            .subscribe(
                {
                    // Remove the loader once it's showing
                    binding.root.findViewById<View>(R.id.loader).makeGone()
                },
                {
                    // On failure the activity reports the problem and closes rather than leaving
                    // the loader showing.
                    courier.dispatch(
                        ProblemException(
                            "Failed to show Marketing Privacy load settings view, finishing activity",
                            it
                        )
                    )
                    finish()
                }
            )
            .addTo(disposables)
    }
}

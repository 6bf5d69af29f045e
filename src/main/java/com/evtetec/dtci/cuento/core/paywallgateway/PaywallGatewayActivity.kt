/*
 * Gateway activity that checks the user's entitlements when it starts, then either sends the user
 * to a paywall or finishes with a result. onCreate reads the request code from the launching
 * intent and subscribes to the injected entitlement check. An empty set opens the paywall, and a
 * non-empty set goes straight into onActivityResult as RESULT_OK. onActivityResult then opens an
 * external link, or reports the result code through the injected onboarding callback, before it
 * finishes. The single disposable is replaced on each new intent and released in onDestroy.
 */
package com.evtetec.dtci.cuento.core.paywallgateway

import android.content.Intent
import android.os.Bundle
import com.evtetec.dtci.cuento.core.CuentoLayoutIds
import com.evtetec.entitlement.NamedEntitlement
import com.evtetec.log.LogRegistry
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.SportArguments.PaywallType
import com.evtetec.navigation.ProfileNavigator
import com.evtetec.navigation.SportNavigator
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.net.URLDecoder
import javax.inject.Inject

class PaywallGatewayActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var paywallNavigator: SportNavigator

    @Inject
    lateinit var externalWebViewNavigator: ProfileNavigator

    @Inject
    lateinit var onOnboardingFinished: (Int, Boolean) -> Unit

    @Inject
    lateinit var postInitializationAction: Runnable

    @Inject
    lateinit var entitlementCheck: Single<Set<NamedEntitlement>>

    private lateinit var globalVariable: Any

    /**
     * Stays NO_REQUEST when the intent has no REQUEST_CODE extra, and NO_REQUEST maps to the
     * Default paywall type.
     */
    private var requestCode: Int = Companion.NO_REQUEST

    private lateinit var disposable: Disposable

    private val entitlementSuccess: Consumer<Set<NamedEntitlement>> = Consumer { entitlements ->
        val paywallType: Arguments.SportArguments.PaywallType = when (requestCode) {
            REQUEST_SUBSCRIBE_VIA_DELEGATE -> PaywallType.Partner(PARTNER_TMOBILE)
            REQUEST_SUBSCRIBE_VIA_DELEGATE_MC_MIGRATION_E -> PaywallType.Partner(
                PARTNER_MC_MIGRATION
            )
            REQUEST_SUBSCRIBE_VIA_DELEGATE_PAYWALL -> PaywallType.Generic
            else -> PaywallType.Default
        }
        readGlobalVariable()
        when {
            // With no entitlements the paywall is shown and told which request code it serves.
            // Otherwise the result completes at once as RESULT_OK under the same request code.
            entitlements.isNullOrEmpty() -> paywallNavigator.navigate(
                Arguments.SportArguments(
                    paywallType = paywallType,
                    done = requestCode
                )
            )
            else -> onActivityResult(
                requestCode = requestCode,
                resultCode = RESULT_OK,
                data = null
            )
        }
    }

    private val entitlementError: Consumer<Throwable> = Consumer {
        LogRegistry.debugSink.logThrowable(it)
        // Any entitlement failure is reported as a cancellation, which finishes the activity
        // through the onboarding callback.
        onActivityResult(REQUEST_SUBSCRIBE, RESULT_CANCELED, null)
    }
    private fun checkEntitlements() {
        disposable = entitlementCheck.subscribe(entitlementSuccess, entitlementError)
    }

    // Fails with an uninitialized-property error while globalVariable is unset.
    private fun readGlobalVariable() {
        globalVariable
    }

    private fun finishWithResult(resultCode: Int) {
        // isTaskRoot tells the callback whether this activity is the root of its task.
        onOnboardingFinished(resultCode, isTaskRoot)
        finish()
    }

    private fun openExternalUrl(url: String?) {
        if (!url.isNullOrBlank()) {
            val decodedUrl = URLDecoder.decode(url, "UTF-8")
            externalWebViewNavigator.navigate(
                Arguments.ProfileArguments(to = decodedUrl, external = true)
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The previous check is disposed before a new one starts, so only one subscription is live
        // at a time.
        disposable.dispose()
        checkEntitlements()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(CuentoLayoutIds.layoutId)
        postInitializationAction.run()
        requestCode = intent.getIntExtra(Companion.REQUEST_CODE, Companion.NO_REQUEST)
        checkEntitlements()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every cancellation finishes through the callback, whatever the request code.
        if (resultCode == RESULT_CANCELED) {
            finishWithResult(resultCode)
        } else {
            when (requestCode) {
                REQUEST_SUBSCRIBE_VIA_DELEGATE_EXTERNAL_LINK -> {
                    // The external URL is the first path segment of the activity's intent data,
                    // URL-decoded before it is opened. This branch finishes without calling the
                    // onboarding callback.
                    val url = intent.data?.pathSegments?.get(0)
                    openExternalUrl(url)
                    finish()
                }
                REQUEST_SUBSCRIBE_VIA_DELEGATE_PAYWALL -> {
                    finishWithResult(resultCode)
                }
                REQUEST_SUBSCRIBE -> {
                    finishWithResult(resultCode)
                }
                else -> {
                    finishWithResult(resultCode)
                }
            }
        }
    }

    companion object {
        const val REQUEST_CODE = "REQUEST_CODE"
        const val NO_REQUEST = 0
        const val REQUEST_SUBSCRIBE = 5562
        const val REQUEST_SUBSCRIBE_VIA_DELEGATE_EXTERNAL_LINK = 5563
        const val REQUEST_SUBSCRIBE_VIA_DELEGATE_PAYWALL = 5564
        const val REQUEST_SUBSCRIBE_VIA_DELEGATE = 5565
        const val REQUEST_SUBSCRIBE_VIA_DELEGATE_MC_MIGRATION_E = 5566

        private const val PARTNER_TMOBILE = "tmobile"
        private const val PARTNER_MC_MIGRATION = "mc-migration"
    }
}

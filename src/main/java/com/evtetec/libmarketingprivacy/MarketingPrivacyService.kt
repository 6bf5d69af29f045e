/*
 * Wraps the headless consent SDK. A cached initializer starts it once, optionally after waiting
 * for a country code, and every UI call and status stream waits on that initializer. Consent
 * snapshots are built by querying each category's local purpose consent. They are pushed into a
 * relay when the start succeeds, when it fails (as defaults) and when the user confirms choices.
 * The US privacy string is read from default shared preferences.
 */
package com.evtetec.libmarketingprivacy

import android.app.Activity
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.evtetec.core.ResettableCache
import com.evtetec.courier.EventChainNode
import com.evtetec.extension.rx.andThenRun
import com.evtetec.extension.rx.tryComplete
import com.evtetec.extension.rx.tryError
import com.evtetec.libmarketingprivacy.data.ConfigurationDefaults
import com.evtetec.libmarketingprivacy.data.MarketingPrivacyData
import com.evtetec.libmarketingprivacy.data.OneTrustConfiguration
import com.evtetec.model.core.ConsentState2
import com.evtetec.telx.event.ProblemException
import com.jakewharton.rxrelay2.BehaviorRelay
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.DataModel.OTUXParams
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Provider

/**
 * OneTrust Marketing Privacy SDK wrapper, used to init, start, and access
 * data created by the SDK
 */
class MarketingPrivacyService(
    private val configuration: OneTrustConfiguration,
    courierProvider: Provider<EventChainNode>
) {

    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(configuration.application)

    private val sdk: OTPublishersHeadlessSDK = OTPublishersHeadlessSDK(configuration.application)

    /**
     * Holds the latest snapshot and replays it to each new subscriber; it stays empty until the
     * start callback or a confirm-choices event pushes a value.
     */
    private val statusRelay: BehaviorRelay<MarketingPrivacyData> = BehaviorRelay.create()

    /**
     * The SDK start runs through this cache, and dismissUi, showPreferenceCenter and shareStatus
     * all chain after it so the SDK is started before use.
     */
    private val initializer = ResettableCache(swallowException = false) {
        initSdk(courierProvider)
    }

    /**
     * Each read queries the SDK again, so the value reflects consent at the time of the read.
     */
    private val currentStatus: MarketingPrivacyData
        get() = buildStatus()

    /**
     * Falls back to an empty string when the key is missing or stored as null.
     */
    val iabUsPrivacyString: String
        get() = preferences.getString("IABUSPrivacy_String", "") ?: ""

    val ccpaOptOut: String
        get() {
            // Only the exact string "1YYY" yields "0"; any other value, including the empty
            // fallback, yields "1".
            return if (iabUsPrivacyString == "1YYY") {
                "0"
            } else {
                "1"
            }
        }

    /**
     * Takes one snapshot, either the relay's current value or the next one, and errors if
     * initialization fails.
     */
    val statusOnce: Single<MarketingPrivacyData>
        get() = shareStatus().take(1).firstOrError()

    fun dismissUi(activity: MarketingPrivacyActivity): Completable =
        initializer.getCachedSource()
            .andThenRun {
                sdk.dismissUI(activity)
            }

    fun showPreferenceCenter(activity: MarketingPrivacyActivity): Completable =
        initializer.getCachedSource()
            .andThenRun {
                sdk.showPreferenceCenterUI(activity)
                // The listener is registered after the UI is shown; it finishes the activity when
                // all SDK views close and publishes a fresh snapshot when choices are confirmed.
                sdk.addEventListener(activity, createEventListener(activity))
            }

    fun openPrivacySettings(activity: Activity) {
        activity.startActivity(createIntent(activity))
    }

    /**
     * share() lets concurrent subscribers use one upstream subscription to the
     * initializer-then-relay chain.
     */
    fun shareStatus(): Observable<MarketingPrivacyData> =
        initializer.getCachedSource().andThen(statusRelay)
            .share()

    private fun createEventListener(activity: MarketingPrivacyActivity): ConsentEventListener {
        return object : ConsentEventListener() {

            override fun allSDKViewsDismissed(interactionType: String?) {
                activity.finish()
            }

            override fun onPreferenceCenterConfirmChoices() {
                statusRelay.accept(currentStatus)
            }
        }
    }

    private fun buildWebViewConsentScript(): String? {
        val script = sdk.getOTConsentJSForWebView()
        // Returns null when the SDK has no script or only whitespace; otherwise the script is
        // prefixed with "javascript:".
        return script
            .takeUnless(String?::isNullOrBlank)
            ?.let { "javascript:${sdk.getOTConsentJSForWebView()}" }
    }

    /**
     * The whole start, including any country-code wait, is retried once. If that also fails, the
     * error is reported to the courier, obtained lazily from the provider, and still passed
     * downstream.
     */
    private fun initSdk(courierProvider: Provider<EventChainNode>): Completable {

        return if (configuration.reactiveCountryCode != null) {

            configuration.reactiveCountryCode
                .flatMapCompletable(::startSdk)

        } else {
            startSdk(null)
        }
            .retry(1)
            .doOnError { e ->
                val courier = courierProvider.get()
                courier.dispatch(ProblemException("Failed to initialize OneTrust SDK", e))
            }
    }

    private fun startSdk(countryCode: String?): Completable {
        // The Completable ends only when SdkCallback completes or errors the emitter.
        return Completable.create { emitter ->
            sdk.startSDK(
                configuration.storageLocation,
                configuration.guid,
                configuration.language,
                buildSdkParams(countryCode),
                createCallback(emitter)
            )
        }
    }

    private fun createCallback(emitter: CompletableEmitter) = SdkCallback(emitter, this)

    /**
     * Every start uses the fixed light app-compat theme with no action bar; the country code is
     * set only when one was supplied.
     */
    private fun buildSdkParams(countryCode: String?): OTSdkParams {
        val sdkParamsBuilder = OTSdkParams.SdkParamsBuilder.newInstance()
        val uiParams = OTUXParams.OTUXParamsBuilder.newInstance()
            .setOTSDKTheme("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR")
            .build()

        if (countryCode != null) {
            sdkParamsBuilder.setOTCountryCode(countryCode)
        }

        return sdkParamsBuilder.setOTUXParams(uiParams).build()
    }

    private fun getCategoryStatus(category: ConsentCategory): ConsentState2 {
        return toConsentStatus(sdk.getPurposeConsentLocal(category.id))
    }

    private fun toConsentStatus(status: Int): ConsentState2 {
        // Maps SDK codes: -1 not initialized, 0 opt-out, 1 opt-in; any other value, such as 2,
        // becomes ERROR.
        return when (status) {
            -1 -> ConsentState2.SDK_NOT_INITIALIZED
            0 -> ConsentState2.OPT_OUT
            1 -> ConsentState2.OPT_IN
            else -> ConsentState2.ERROR
        }
    }

    private val strictlyNecessaryStatus: ConsentState2
        get() = getCategoryStatus(ConsentCategory.STRICTLY_NECESSARY)

    private val performanceStatus: ConsentState2
        get() = getCategoryStatus(ConsentCategory.PERFORMANCE)

    private val functionalStatus: ConsentState2
        get() = getCategoryStatus(ConsentCategory.FUNCTIONAL)

    private val targetingStatus: ConsentState2
        get() = getCategoryStatus(ConsentCategory.TARGETING)

    private val socialMediaStatus: ConsentState2
        get() = getCategoryStatus(ConsentCategory.SOCIAL_MEDIA)

    private val saleOfPersonalDataStatus: ConsentState2
        get() = getCategoryStatus(ConsentCategory.SALE_OF_PERSONAL_DATA)

    /**
     * Arguments are positional, so their order must match the MarketingPrivacyData constructor.
     */
    private fun buildStatus(): MarketingPrivacyData {
        return MarketingPrivacyData(
            strictlyNecessaryStatus,
            performanceStatus,
            functionalStatus,
            targetingStatus,
            socialMediaStatus,
            saleOfPersonalDataStatus,
            buildWebViewConsentScript()
        )
    }

    /**
     * Each id is passed to getPurposeConsentLocal by getCategoryStatus.
     */
    private enum class ConsentCategory(val id: String) {
        STRICTLY_NECESSARY("C0001"),
        PERFORMANCE("C0002"),
        FUNCTIONAL("C0003"),
        TARGETING("C0004"),
        SOCIAL_MEDIA("C0005"),
        SALE_OF_PERSONAL_DATA("SPD_BG")
    }

    private class SdkCallback(
        private val emitter: CompletableEmitter,
        private val service: MarketingPrivacyService
    ) : OTCallback {

        override fun onFailure(otErrorResponse: OTResponse) {
            emitter.tryError(
                Throwable(
                    "${otErrorResponse.responseMessage} - " +
                        "Error code: ${otErrorResponse.responseCode}"
                )
            )

            // Defaults are pushed so the relay holds a value after a failed start; a later
            // successful retry replaces them.
            service.statusRelay.accept(ConfigurationDefaults.defaultConfiguration)
        }

        override fun onSuccess(otSuccessResponse: OTResponse) {
            emitter.tryComplete()
            // Completion comes first: subscribers waiting on the initializer then attach to the
            // relay and receive this snapshot.
            service.statusRelay.accept(service.currentStatus)
        }
    }
}

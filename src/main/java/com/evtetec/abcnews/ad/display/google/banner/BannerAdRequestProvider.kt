/*
 * Builds Google banner ad request parameters by zipping two asynchronous inputs, the signed-in
 * user's swid and the test-ads setting. The resulting pair is then merged with app, device,
 * network and privacy details in buildAdRequest.
 */
package com.evtetec.abcnews.ad.display.google.banner

import android.app.Application
import android.os.Build
import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.NetworkStatus
import com.evtetec.cuento.ad.display.google.banner.AdSizeResolver
import com.evtetec.cuento.ad.display.google.banner.GoogleBannerDisplayAdRequestParams
import com.evtetec.extensions.isDarkModeEnabled
import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.oneid.OneIdProfile
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.libmarketingprivacy.MarketingPrivacyService
import com.evtetec.settings.data.AdsTestSettings
import io.reactivex.Single

@StabilityInferred(parameters = 0)
class BannerAdRequestProvider(
    private val adUnitId: String,
    private val adSize: AdSizeResolver,
    private val application: Application,
    private val oneIdRepository: OneIdRepository,
    private val connectivityService: NetworkStatus,
    private val marketingPrivacyService: MarketingPrivacyService,
    private val adsSettingsPreferenceRepository: AdsTestSettings
) {
    private fun getOneIdSwid(state: IdentityState<OneIdProfile>) = state.profile.swid

    /**
     * Only the first identity state is used. If that stream completes without a value or fails,
     * the swid becomes an empty string, and a failing test-ads lookup becomes false, so the zip
     * still emits instead of erroring.
     */
    fun observeAdRequests(): Single<GoogleBannerDisplayAdRequestParams> =
        Single
            .zip(
                oneIdRepository.stateStream.map(::getOneIdSwid).first("").onErrorReturnItem(""),
                adsSettingsPreferenceRepository.getUseTestAds().onErrorReturnItem(false),
                ::Pair
            )
            .map { buildAdRequest(it) }

    /**
     * The privacy string, IP address and dark-mode flag are read when the zipped inputs arrive,
     * not when the provider is created, so each request reflects the current state; the IP address
     * may be null.
     */
    private fun buildAdRequest(pair: Pair<String, Boolean>): GoogleBannerDisplayAdRequestParams {
        val oneIdSwid = pair.first
        val isTestAd = pair.second
        val iabUsPrivacyString = marketingPrivacyService.iabUsPrivacyString
        return GoogleBannerDisplayAdRequestParams(
            adUnitId = adUnitId,
            adSize = adSize,
            iabUsPrivacyString = iabUsPrivacyString,
            swid = oneIdSwid,
            ipAddress = connectivityService.getIpAddress(),
            osVersion = Build.VERSION.RELEASE,
            appId = application.packageName,
            darkMode = application.resources.configuration.isDarkModeEnabled(),
            useTestAds = isTestAd
        )
    }
}

/*
 * Looks up the device advertising id and ad-tracking state and emits them once as an AdIdInfo
 * through an RxJava Single. The source is Play Services when it is usable, otherwise the system
 * secure settings, and the idType tag records which one answered. Both readers pass the raw id
 * through resolveAdId, so disabled tracking or a missing id gives defaultAdvertisingId. Both also
 * log any exception and fall back to that default with tracking off.
 */
package com.evtetec.advertising.id

import android.content.Context
import android.provider.Settings.Secure
import com.evtetec.advertising.id.model.AdIdInfo
import com.evtetec.log.LogRegistry
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class AdvertisingIdProvider(
        private val context: Context,
        private val scheduler: Scheduler = Schedulers.io(),
        private val defaultAdvertisingId: String = "00000000-0000-0000-0000-000000000000") {

    fun fetchAdId(): Single<AdIdInfo> {
        // Nothing runs until subscription; the lookup then runs on the given scheduler, which is
        // IO unless another one is passed.
        return Single.create<AdIdInfo> { emitter ->
            val adIdInfo = if (isPlayServicesAvailable()) {
                readPlayServicesAdId(context)
            } else {
                readSettingsAdId(context)
            }
            // If the subscriber has been disposed, the result is dropped and nothing is emitted.
            if (!emitter.isDisposed) emitter.onSuccess(adIdInfo)
        }.subscribeOn(scheduler)
    }

    private fun isPlayServicesAvailable(): Boolean {
        val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        // An outdated Play Services install still counts as usable, so its reader is tried and
        // falls back to the default if the call fails.
        return code == ConnectionResult.SUCCESS || code == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
    }

    private fun resolveAdId(isAdTrackingEnabled: Boolean, id: String?) =
            if (!isAdTrackingEnabled || id == null)
                defaultAdvertisingId
            else
                id

    private fun readSettingsAdId(context: Context): AdIdInfo {
        return try {
            // Tracking counts as enabled only when the setting reads 0; Secure.getInt with no
            // default throws if the setting is absent, which lands in the catch.
            val isAdTrackingEnabled = Secure.getInt(context.contentResolver,
                    AD_TRACKING_ENABLED_SETTINGS) == 0

            val adId = resolveAdId(isAdTrackingEnabled,
                    Secure.getString(context.contentResolver, ADVERTISING_ID_SETTINGS))

            AdIdInfo("afai", adId, isAdTrackingEnabled)
        } catch (ex: Exception) {
            LogRegistry.debugSink.logThrowableWithMessage(ex, "Error retrieving Advertising Info from Settings $AD_TRACKING_ENABLED_SETTINGS")
            AdIdInfo("afai", defaultAdvertisingId, false)
        }
    }

    private fun readPlayServicesAdId(context: Context): AdIdInfo {
        return try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val isAdTrackingEnabled = !info.isLimitAdTrackingEnabled

            AdIdInfo("adid", resolveAdId(isAdTrackingEnabled, info.id), isAdTrackingEnabled)
        } catch (ex: Exception) {
            LogRegistry.debugSink.logThrowableWithMessage(ex, "Error retrieving Advertising Info from Play Services")
            AdIdInfo("adid", defaultAdvertisingId, false)
        }
    }

    companion object {
        private const val AD_TRACKING_ENABLED_SETTINGS = "limit_ad_tracking"
        private const val ADVERTISING_ID_SETTINGS = "advertising_id"
    }
}

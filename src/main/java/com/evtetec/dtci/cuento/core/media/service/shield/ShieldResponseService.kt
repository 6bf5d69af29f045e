/*
 * Builds a Shield request URL from a base URL plus query parameters, then fetches it through the
 * Retrofit API and reports any failure as a media error.
 */
package com.evtetec.dtci.cuento.core.media.service.shield

import com.evtetec.NetworkStatus
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.MediaErrorCode
import com.evtetec.media.playbacksession.shield.error.toMediaError
import com.evtetec.media.playbacksession.shield.service.ShieldService
import com.evtetec.media.playbacksession.shield.service.model.ShieldResponse
import io.reactivex.Single
import java.net.URL
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class ShieldResponseService(
    private val shieldApi: ShieldApi,
    private val connectivityService: NetworkStatus
) : ShieldService {

    override fun fetch(
        url: URL,
        params: Map<String, Any>
    ): Single<ShieldResponse> {
        // Turning the URL into a string and parsing it with OkHttp gives null for anything OkHttp
        // cannot parse, and that null carries through to requestUrl; query parameters already on
        // the URL are kept.
        val requestUrl = url.run {
            this.toString().toHttpUrlOrNull()?.newBuilder()
                ?.apply {
                    params.forEach { entry ->
                        val name = entry.key
                        val strValue = entry.value.toString()

                        // Parameters whose value prints as an empty string are skipped: for
                        // example a to 1 and b to an empty string add only a=1.
                        if (strValue.isNotEmpty()) {
                            addQueryParameter(name, strValue)
                        }
                    }
                }
        }?.build()

        return when (requestUrl) {
            null -> {
                Single.error(
                    MediaException(
                        reason = MediaErrorCode.UNEXPECTED_ERROR,
                        message = "Unable to parse Shield URL for request.",
                        component = "PS",
                        feature = "SHD",
                        errorCode = "002"
                    )
                )
            }
            else -> {
                // Every failure from the call becomes a media error built with the connectivity
                // state read when the failure happens.
                shieldApi.fetchShield(requestUrl.toString()).onErrorResumeNext {
                    Single.error(it.toMediaError(connectivityService.isConnected()))
                }
            }
        }
    }
}

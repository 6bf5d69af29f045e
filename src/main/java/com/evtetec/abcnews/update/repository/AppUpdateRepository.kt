/*
 * Decides whether the running build needs an update. It fetches the version-check endpoint URL,
 * requests the update response from that URL, and compares the reported versions with versionId.
 * The result is a Maybe that emits the message and update type when an update applies and
 * completes empty otherwise.
 */
package com.evtetec.abcnews.update.repository

import com.evtetec.abcnews.application.configuration.endpoint.VersionCheckEndpoint
import com.evtetec.libupdate.api.UpdateVersionApi
import com.evtetec.libupdate.api.model.AppUpdateResponse
import com.evtetec.libupdate.model.AppUpdateInfo
import com.evtetec.libupdate.model.UpdateType
import com.evtetec.libupdate.repository.UpdateRepository
import io.reactivex.Maybe
import io.reactivex.MaybeSource

class AppUpdateRepository(
    private val updateApi: UpdateVersionApi,
    private val endpointRepository: VersionCheckEndpoint,
    private val versionId: Int
) : UpdateRepository {

    /**
     * Observe updates from the provided endpoint.
     *
     * @return [Maybe] that emits [AppUpdateInfo] if one exists or completes if one doesn't
     */
    override fun observeUpdate(): Maybe<AppUpdateInfo> {
        return endpointRepository.fetchVersionCheck()
            .flatMapMaybe { endpoint -> fetchAppUpdate(endpoint) }
    }

    private fun fetchAppUpdate(url: String) = updateApi.fetchAppUpdate(url)
        .flatMapMaybe { response -> mapUpdateResponse(response) }

    private fun mapUpdateResponse(updateInfo: AppUpdateResponse): MaybeSource<AppUpdateInfo> {
        val updateType = determineUpdateType(updateInfo)

        return if (updateType != null) {
            val message = updateInfo.versionCheck.message

            Maybe.just(AppUpdateInfo(message, updateType))
        } else {
            Maybe.empty()
        }
    }

    /**
     * Mandatory is checked first, so it wins when both versions are higher. With versionId 50,
     * mandatory 51 gives MANDATORY, mandatory 48 with suggested 52 gives SUGGESTED, and 50 for
     * both gives null. An exception from toInt reaches subscribers as an error.
     */
    private fun determineUpdateType(updateInfo: AppUpdateResponse): UpdateType? = when {
        updateInfo.versionCheck.mandatoryVersion.toInt() > versionId -> UpdateType.MANDATORY
        updateInfo.versionCheck.suggestedVersion.toInt() > versionId -> UpdateType.SUGGESTED
        else -> null
    }
}

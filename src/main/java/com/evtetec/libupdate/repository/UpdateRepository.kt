package com.evtetec.libupdate.repository

import com.evtetec.libupdate.model.AppUpdateInfo
import io.reactivex.Maybe

/**
 * An interface encapsulating all the logic required to retrieve the update info.
 */
interface UpdateRepository {
    /**
     * Observe whether or not an update is available by returning a [Maybe] of [AppUpdateInfo].
     */
    fun observeUpdate(): Maybe<out AppUpdateInfo>
}

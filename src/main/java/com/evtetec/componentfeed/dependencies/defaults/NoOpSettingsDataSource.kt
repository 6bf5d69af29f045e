/*
 * Fills the download settings store contract without storage: both save calls and the mobile data
 * read return what the unsupportedOperation helpers build, so no policy is ever written or read.
 */
package com.evtetec.componentfeed.dependencies.defaults

import com.evtetec.settings.data.DownloadPolicy
import com.evtetec.settings.data.DownloadSettingsStore
import com.evtetec.throwable.unsupportedOperationCompletable
import com.evtetec.throwable.unsupportedOperationSingle
import io.reactivex.Completable
import io.reactivex.Single

class NoOpSettingsDataSource : DownloadSettingsStore {
    override fun saveMagazinePolicy(data: DownloadPolicy): Completable = unsupportedOperationCompletable()
    override fun saveMobileDataPolicy(data: DownloadPolicy): Completable = unsupportedOperationCompletable()
    override fun observeMobileDataPolicy(): Single<DownloadPolicy> = unsupportedOperationSingle()
}

/*
 * Contract for saving magazine and mobile-data download policies and reading back the mobile-data
 * one.
 */
package com.evtetec.settings.data

import io.reactivex.Completable
import io.reactivex.Single

interface DownloadSettingsStore {

    fun saveMagazinePolicy(data: DownloadPolicy): Completable
    fun saveMobileDataPolicy(data: DownloadPolicy): Completable

    fun observeMobileDataPolicy(): Single<DownloadPolicy>
}

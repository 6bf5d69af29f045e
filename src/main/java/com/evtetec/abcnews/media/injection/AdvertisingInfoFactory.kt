/*
 * Declares a single factory call that turns an optional parameter map into an
 * AdvertisingInfoProvider.
 */
package com.evtetec.abcnews.media.injection

import com.evtetec.media.player.creation.advertisinginfo.AdvertisingInfoProvider

interface AdvertisingInfoFactory {

    fun createAdvertisingInfo(params: Map<String, Any?>?): AdvertisingInfoProvider
}

/*
 * Turns every zip code location change into a new, empty RefreshResult and ignores the location's
 * contents.
 */
package com.evtetec.abcnews.home

import com.evtetec.componentfeed.view.RefreshResult
import com.evtetec.weather.location.data.ZipCodeLocation

object ZipCodeRefreshMapper : (ZipCodeLocation) -> RefreshResult {

    override operator fun invoke(it: ZipCodeLocation) = RefreshResult()
}

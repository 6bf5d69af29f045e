/*
 * Turns a banner style string into a concrete banner size, choosing the phone or tablet table by
 * device type. An unrecognized string parses as Style1, so it gets the standard Banner on phones
 * and the Leaderboard on tablets.
 */
package com.evtetec.abcnews.ad.display.google.banner

import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.common.DeviceInformationContext
import com.evtetec.cuento.ad.display.google.banner.AdSizeResolver
import com.evtetec.cuento.ad.display.google.banner.BannerSize

@StabilityInferred(parameters = 0)
class BannerSizeResolver(
    private val deviceInfo: DeviceInformationContext
) : AdSizeResolver() {

    override fun createSizeSpec(string: String): BannerSize {
        return if (deviceInfo.isTablet()) {
            getTabletAdSize(BannerStyle.parse(string))
        } else {
            getPhoneAdSize(BannerStyle.parse(string))
        }
    }

    private fun getPhoneAdSize(style: BannerStyle): BannerSize = when (style) {
        BannerStyle.Style1 -> BannerSize.Banner
        BannerStyle.Style2 -> BannerSize.Custom(300, 250)
        BannerStyle.Style3 -> BannerSize.Banner
        BannerStyle.Style4 -> BannerSize.Custom(320, 51)
    }

    /**
     * Only Style1 and Style3 differ from the phone table; on tablets Style3 becomes a 300x250 box
     * instead of a standard banner.
     */
    private fun getTabletAdSize(style: BannerStyle): BannerSize = when (style) {
        BannerStyle.Style1 -> BannerSize.Leaderboard
        BannerStyle.Style2 -> BannerSize.Custom(300, 250)
        BannerStyle.Style3 -> BannerSize.Custom(300, 250)
        BannerStyle.Style4 -> BannerSize.Custom(320, 51)
    }
}

/*
 * Subclasses turn a string into a BannerSize, and toAdSize returns that spec's AdSize.
 */
package com.evtetec.cuento.ad.display.google.banner

import com.google.android.gms.ads.AdSize

abstract class AdSizeResolver {

    abstract fun createSizeSpec(string: String): BannerSize

    fun toAdSize(string: String): AdSize = createSizeSpec(string).size

}

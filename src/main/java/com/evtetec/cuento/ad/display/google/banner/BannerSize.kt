package com.evtetec.cuento.ad.display.google.banner

import android.annotation.SuppressLint
import com.google.android.gms.ads.AdSize

@SuppressLint("VisibleForTests")
sealed class BannerSize(internal val size: AdSize) {
    @Suppress("TestFunctionName")
    object Banner : BannerSize(AdSize.BANNER)

    @Suppress("TestFunctionName")
    object Leaderboard : BannerSize(AdSize.LEADERBOARD)
    /**
     * Width and height go straight to the AdSize constructor; equal dimensions give equal instances.
     */
    data class Custom(
        val width: Int,
        val height: Int
    ) : BannerSize(AdSize(width, height))
}

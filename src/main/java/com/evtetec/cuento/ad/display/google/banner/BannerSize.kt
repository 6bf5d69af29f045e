package com.evtetec.cuento.ad.display.google.banner

import android.annotation.SuppressLint
import com.google.android.gms.ads.h

@SuppressLint("VisibleForTests")
sealed class BannerSize(internal val size: h) {
    @Suppress("TestFunctionName")
    object Banner : BannerSize(h.i)

    @Suppress("TestFunctionName")
    object Leaderboard : BannerSize(h.l)
    /**
     * Width and height go straight to the h constructor; equal dimensions give equal instances.
     */
    data class Custom(
        val width: Int,
        val height: Int
    ) : BannerSize(h(width, height))
}

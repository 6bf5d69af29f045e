package com.evtetec.cuento.ad.display

import android.view.ViewGroup
import io.reactivex.Observable

/**
 * Defines an ad that can be shown in a ViewGroup and later released, plus the request that
 * describes its slot.
 */
interface AdDisplay {
    fun showAd(viewGroup: ViewGroup): Observable<Any>

    fun release()

    interface AdRequest {
        val slotKey: String
        val slotId: String?
        val adSystem: String?
        val parameters: Map<String, String>
    }
}

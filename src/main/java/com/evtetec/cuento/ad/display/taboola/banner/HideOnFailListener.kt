/*
 * Taboola classic-unit listener that sets the given container to GONE when an ad fails to arrive,
 * then passes the failure to the base listener.
 */
package com.evtetec.cuento.ad.display.taboola.banner

import android.view.View
import android.view.ViewGroup
import com.taboola.android.listeners.TBLClassicListener

internal class HideOnFailListener(private val container: ViewGroup) : TBLClassicListener() {

    override fun onAdReceiveFail(error: String?) {
        container.visibility = View.GONE
        super.onAdReceiveFail(error)
    }

}

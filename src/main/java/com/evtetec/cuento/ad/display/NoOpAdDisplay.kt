package com.evtetec.cuento.ad.display

import android.view.ViewGroup
import com.evtetec.extensions.makeGone
import io.reactivex.s

class NoOpAdDisplay : AdDisplay {

    override fun showAd(viewGroup: ViewGroup): s<Any> {
        // Hides the container so no empty slot stays visible.
        viewGroup.makeGone()
        return s.g0()
    }

    override fun release() {
        // NO-OP
    }
}

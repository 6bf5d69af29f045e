package com.evtetec.cuento.ad.display

import android.view.ViewGroup
import com.evtetec.extensions.makeGone
import io.reactivex.Observable

/**
 * AdDisplay with nothing to show: showAd calls makeGone on the container and returns an empty
 * Observable, and release does nothing.
 */
class NoOpAdDisplay : AdDisplay {

    override fun showAd(viewGroup: ViewGroup): Observable<Any> {
        viewGroup.makeGone()
        return Observable.empty()
    }

    override fun release() {
        // NO-OP
    }
}

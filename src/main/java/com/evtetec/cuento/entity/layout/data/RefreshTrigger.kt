package com.evtetec.cuento.entity.layout.data

import io.reactivex.Observable

/**
 * Source of content updates for a loaded layout: each emission that arrives while the screen is
 * paused makes the layout reload on the next resume.
 */
fun interface RefreshTrigger {
    operator fun invoke(): Observable<out Any>
}

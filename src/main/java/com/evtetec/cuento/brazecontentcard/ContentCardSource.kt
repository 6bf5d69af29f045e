/*
 * Supplies content card values as an Observable of Int.
 */
package com.evtetec.cuento.brazecontentcard

import io.reactivex.Observable

interface ContentCardSource {
    fun fetchCards(): Observable<Int>
}

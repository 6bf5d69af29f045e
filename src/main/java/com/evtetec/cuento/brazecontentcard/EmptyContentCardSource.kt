/*
 * ContentCardSource whose stream completes immediately without emitting anything.
 */
package com.evtetec.cuento.brazecontentcard

import io.reactivex.Observable

class EmptyContentCardSource : ContentCardSource {
    override fun fetchCards(): Observable<Int> = Observable.empty()
}

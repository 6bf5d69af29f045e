/*
 * Declares what a card presenter must provide: a details loader that returns a stream of actions,
 * and an optional release hook.
 */
package com.evtetec.prism.card

import io.reactivex.Observable

interface CardPresenter<T> where T : Card2 {
    fun loadDetails(cardData: ComponentData<T>): Observable<ComponentAction>

    // Does nothing unless overridden
    fun release() {}
}

/*
 * Relays each action given to onAction to every subscriber of actions through one shared
 * PublishSubject.
 */
package com.evtetec.prism.cards.compose

import com.evtetec.prism.card.ComponentAction
import io.reactivex.Observable

class CardActionDispatcher {
    /**
     * Late subscribers miss earlier actions, because nothing is replayed.
     */
    private val actionSubject = io.reactivex.subjects.PublishSubject.create<ComponentAction>()
    val actions: Observable<ComponentAction>
        get() = actionSubject.hide()
    val onAction: (ComponentAction) -> Unit = { action ->
        actionSubject.onNext(action)
    }
}

package com.evtetec.viewMenu.router

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.viewMenu.data.ViewMenuEvent
import com.evtetec.viewMenu.viewmodel.ViewMenuSideEffect

/**
 * Routes view menu side effects to view menu events.
 */
class ViewMenuSideEffectRouter(
        private val onViewMenuEvent: (ViewMenuEvent) -> Unit
) : SideEffectHandler {

    /**
     * Any side effect other than these two matches no branch and is dropped without sending an
     * event, since a statement-form when need not cover every case.
     */
    override fun consume(sideEffect: SideEffect) {
        when (sideEffect) {
            // Send an event to dismiss the Dialog
            ViewMenuSideEffect.NoSideEffect ->
                onViewMenuEvent(ViewMenuEvent.Dismiss)
            // Send an Event applying the ViewOption and then dismissing the dialog.
            is ViewMenuSideEffect.ApplyViewOption ->
                onViewMenuEvent(ViewMenuEvent.ApplyViewOptionAndDismiss(sideEffect.viewOption))
        }
    }
}

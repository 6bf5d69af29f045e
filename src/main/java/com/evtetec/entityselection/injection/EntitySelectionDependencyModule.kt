package com.evtetec.entityselection.injection

import com.evtetec.dependencyinjection.MviModule
import com.evtetec.dependencyinjection.SingleIntentStreamFactory
import com.evtetec.entityselection.view.EntitySelectionIntent
import com.evtetec.entityselection.view.EntitySelectionView
import com.evtetec.entityselection.viewmodel.ContentState
import com.evtetec.entityselection.viewmodel.SelectionViewModel
import com.evtetec.entityselection.viewmodel.SelectionViewState

class EntitySelectionDependencyModule : MviModule<EntitySelectionIntent, SelectionViewState, EntitySelectionView, SelectionViewModel>(), SingleIntentStreamFactory<EntitySelectionIntent> {
    /**
     * The screen starts in Loading until a result replaces the content state.
     */
    fun createDefaultViewState() = SelectionViewState(ContentState.Loading)

    fun createInitialView() = EntitySelectionIntent.BackClickedIntent
}

/*
 * A Dagger module that plugs the entity selection view, view state and view model types into the
 * MVI base module. It provides the default state and the first intent, and it adds the intent
 * stream built from that intent to a set of intent sources.
 */
package com.evtetec.entityselection.injection

import dagger.Provides
import dagger.Module
import dagger.multibindings.IntoSet
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.dependencyinjection.MviModule
import com.evtetec.dependencyinjection.SingleIntentStreamFactory
import com.evtetec.entityselection.view.EntitySelectionIntent
import com.evtetec.entityselection.view.EntitySelectionView
import com.evtetec.entityselection.viewmodel.ContentState
import com.evtetec.entityselection.viewmodel.SelectionViewModel
import com.evtetec.entityselection.viewmodel.EntitySelectionViewState

@Module
class EntitySelectionDependencyModule : MviModule<EntitySelectionIntent, EntitySelectionViewState, EntitySelectionView, SelectionViewModel>(), SingleIntentStreamFactory<EntitySelectionIntent> {
    /**
     * The view model is handed this default state, in which the content starts as
     * ContentState.Loading.
     */
    @Provides
    fun createDefaultViewState() = EntitySelectionViewState(ContentState.Loading)

    /**
     * This EntitySelectionIntent binding, BackClickedIntent, is the intent that Dagger passes to
     * createStream below.
     */
    @Provides
    fun createInitialView(): EntitySelectionIntent = EntitySelectionIntent.BackClickedIntent

    /**
     * The first intent reaches the cycle as one of its additional intent sources.
     */
    @Provides
    @IntoSet
    override fun createStream(owner: ViewModelStoreOwner, intent: EntitySelectionIntent) = super.createStream(owner, intent)
}

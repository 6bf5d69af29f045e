package com.evtetec.entityselection.injection

import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.entityselection.view.EntitySelectionIntent
import com.evtetec.entityselection.viewmodel.SelectionViewState

/**
 * The builder is used as withDependencies then build, as EntitySelectionComponentFactory does.
 */
abstract class EntitySelectionComponent : MviComponentBase<EntitySelectionIntent, SelectionViewState>() {

    interface EntitySelectionComponentBuilder {
        fun withDependencies(dependencies: EntitySelectionDependencies): EntitySelectionComponentBuilder
        fun build(): EntitySelectionComponent
    }
}

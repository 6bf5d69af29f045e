package com.evtetec.entityselection.injection

import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.entityselection.view.EntitySelectionIntent
import com.evtetec.entityselection.viewmodel.EntitySelectionViewState

/**
 * The builder is used as withDependencies then build, as EntitySelectionComponentFactory does.
 */
abstract class EntitySelectionComponent : MviComponentBase<EntitySelectionIntent, EntitySelectionViewState>() {

    interface EntitySelectionComponentBuilder {
        fun withDependencies(dependencies: EntitySelectionDependencies): EntitySelectionComponentBuilder
        fun build(): EntitySelectionComponent
    }
}

/*
 * An MVI activity whose dependency graph comes from EntitySelectionComponent.
 */
package com.evtetec.entityselection

import com.evtetec.entityselection.injection.EntitySelectionComponent
import com.evtetec.mvi.MviActivity

internal class EntitySelectionActivity : MviActivity<EntitySelectionComponent>() {
}

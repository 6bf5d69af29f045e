/*
 * Declares an asynchronous permission check for component data, emitting an untyped result.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.prism.card.ComponentData
import io.reactivex.Single

interface PermissionPersonalizationRepository {
    fun checkPermission(componentData: ComponentData<*>): Single<Any>
}

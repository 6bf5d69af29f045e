/*
 * Satisfies PermissionPersonalizationRepository by returning the illegalStateSingle result from
 * checkPermission for any component, without checking anything.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.prism.card.ComponentData
import com.evtetec.throwable.illegalStateSingle
import io.reactivex.Single

class StubObjectSource : PermissionPersonalizationRepository {
    override fun checkPermission(componentData: ComponentData<*>): Single<Any> {
        return illegalStateSingle()
    }
}

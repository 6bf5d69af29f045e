package com.evtetec.component.personalization.repository

import android.net.Uri
import com.evtetec.prism.card.ComponentData
import com.evtetec.throwable.illegalStateSingle
import io.reactivex.Single

/**
 * navigationUri never produces a real Uri and returns the illegalStateSingle result.
 */
class StubUriSource : NavigationPersonalizationRepository {
    override fun navigationUri(componentData: ComponentData<*>): Single<Uri> {
        return illegalStateSingle()
    }
}

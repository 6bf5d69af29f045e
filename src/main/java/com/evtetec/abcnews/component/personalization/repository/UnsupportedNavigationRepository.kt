/*
 * Backs the NavigationPersonalizationRepository binding in PersonalizationRepositoryModule.
 */
package com.evtetec.abcnews.component.personalization.repository

import android.net.Uri
import com.evtetec.component.personalization.repository.NavigationPersonalizationRepository
import com.evtetec.prism.card.ComponentData
import com.evtetec.throwable.illegalArgumentSingle
import io.reactivex.Single

/**
 * Navigation lookup is not supported; every request fails.
 */
class UnsupportedNavigationRepository : NavigationPersonalizationRepository {
    /**
     * The message is fixed and, unlike the other repositories' failure messages, does not include
     * componentData.
     */
    override fun navigationUri(componentData: ComponentData<*>): Single<Uri> =
        illegalArgumentSingle("Unable to fetch navigation")
}

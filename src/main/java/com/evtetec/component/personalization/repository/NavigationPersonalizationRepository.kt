/*
 * Declares an asynchronous lookup of the navigation Uri for component data.
 */
package com.evtetec.component.personalization.repository

import android.net.Uri
import com.evtetec.prism.card.ComponentData
import io.reactivex.Single

interface NavigationPersonalizationRepository {
    fun navigationUri(componentData: ComponentData<*>): Single<Uri>
}

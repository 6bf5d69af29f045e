/*
 * Supplies the AssociatedStoreRegistry that store providers, such as the video store in
 * VideoModule, attach write callbacks to.
 */
package com.evtetec.abcnews.application.injection.service

import com.evtetec.abcnews.application.repository.helper.AssociatedStoreRegistry
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class AssociatedEntityModule {

    @Reusable
    @Provides
    fun provideAssociatedEntityStoreRegistry(): AssociatedStoreRegistry {
        return AssociatedStoreRegistry()
    }
}

/*
 * Supplies the unqualified PreferenceStore named "COMMERCE_MODULE", kept apart from the identity
 * store that IdentityModule binds under @Named("identityPreferences").
 */
package com.evtetec.abcnews.application.injection.service

import dagger.Module
import dagger.Provides

import android.app.Application
import com.evtetec.helper.app.PreferenceStore

@Module
class CommercePreferenceModule {

    @Provides
    fun provideCommercePreferences(application: Application): PreferenceStore =
        PreferenceStore(application, "COMMERCE_MODULE")
}

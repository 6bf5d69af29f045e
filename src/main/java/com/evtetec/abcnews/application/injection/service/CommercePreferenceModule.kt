package com.evtetec.abcnews.application.injection.service

import android.app.Application
import com.evtetec.helper.app.PreferenceStore

class CommercePreferenceModule {

    /**
     * Commerce settings use their own store name, separate from the identity module's store.
     */
    fun provideCommercePreferences(application: Application): PreferenceStore =
        PreferenceStore(application, "COMMERCE_MODULE")
}

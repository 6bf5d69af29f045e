package com.evtetec.advertising.id.injection

import android.app.Application
import com.evtetec.advertising.id.AdvertisingIdProvider

class AdvertisingIdModule {

    /**
     * Uses the constructor's default scheduler and default id.
     */
    fun provideAdvertisingIdProvider(application: Application): AdvertisingIdProvider {
        return AdvertisingIdProvider(application)
    }

}

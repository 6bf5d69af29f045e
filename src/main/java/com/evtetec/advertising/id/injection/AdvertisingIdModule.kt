/*
 * Supplies Dagger with an AdvertisingIdProvider built from the Application context, using the
 * provider's default scheduler and fallback id.
 */
package com.evtetec.advertising.id.injection

import android.app.Application
import com.evtetec.advertising.id.AdvertisingIdProvider
import dagger.Module
import dagger.Provides

@Module
class AdvertisingIdModule {

    @Provides
    fun provideAdvertisingIdProvider(application: Application): AdvertisingIdProvider {
        return AdvertisingIdProvider(application)
    }

}

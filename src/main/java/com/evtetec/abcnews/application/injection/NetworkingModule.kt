package com.evtetec.abcnews.application.injection

import android.app.Application
import com.evtetec.cuento.injection.networking.NetworkComponent
import com.evtetec.cuento.injection.networking.NetworkingComponent
import com.evtetec.cuento.injection.networking.create
import com.evtetec.cuento.injection.networking.data.CacheDirectory

class NetworkingModule {
    /**
     * The HTTP cache lives in a directory with this name. The JSON adapter factories come from the
     * service subcomponent.
     */
    fun provideNetworking(
        application: Application,
        serviceSubcomponent: com.evtetec.abcnews.application.injection.ServiceSubcomponent,
    ): NetworkComponent =
        create(
            comp = NetworkingComponent.builder(),
            application = application,
            cache = CacheDirectory("example-okhttp-cache"),
            moshiFactories = serviceSubcomponent.moshiFactories(),
        )
}

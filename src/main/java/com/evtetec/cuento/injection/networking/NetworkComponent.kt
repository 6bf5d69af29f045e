package com.evtetec.cuento.injection.networking

import android.app.Application
import com.evtetec.cuento.injection.networking.data.BaseUrl
import com.evtetec.cuento.injection.networking.data.CacheDirectory
import com.evtetec.net.RetrofitClient
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.reactivex.Scheduler

/**
 * Definition of the dependencies required to use networking features from Cuento. Instances
 * are created through [NetworkComponent.Factory].
 */
interface NetworkComponent {

    /**
     * Provides the [Scheduler] used for network calls.
     */
    fun provideScheduler(): Scheduler

    /**
     * Provides a configured [Moshi] instance.
     */
    fun provideMoshi(): Moshi

    /**
     * Provides a Retrofit client.
     */
    fun provideClient(): RetrofitClient

    /**
     * Factory for creating [NetworkComponent] implementations.
     */
    interface Factory {

        /**
         * Creates a new instance of [NetworkComponent].
         *
         * @param application the base application object for this app.
         * @param jsonAdapterFactories additional [Set] of [JsonAdapter.Factory] entries for use with
         * [Moshi] polymorphic support.
         * @param networkCallScheduler Scheduler to use for all network calls.
         *
         * @return a newly configured [NetworkComponent].
         */
        fun create(
            application: Application,
            cacheDirectory: CacheDirectory,
            jsonAdapterFactories: Set<@JvmSuppressWildcards JsonAdapter.Factory> = emptySet(),
            networkCallScheduler: Scheduler? = null,
            baseUrl: BaseUrl = BaseUrl("http://localhost")
        ): NetworkComponent
    }
}

package com.evtetec.cuento.injection.networking

import android.app.Application
import com.evtetec.api.unison.raw.RawAdapters
import com.evtetec.api.unison.raw.TextStyle2
import com.evtetec.cuento.injection.networking.data.BaseUrl
import com.evtetec.cuento.injection.networking.data.CacheDirectory
import com.evtetec.entitlement.helper.ExpirationDateJsonAdapter
import com.evtetec.model.core.SortableDate
import com.evtetec.net.EnumConverterFactory
import com.evtetec.net.RetrofitClient
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import okhttp3.Cache
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File
import java.util.Date

class NetworkModule() {

    /**
     * Provides a configured [Moshi] instance.
     */
    fun provideMoshi(
        jsonAdapterFactories: Set<JsonAdapter.Factory>
    ): Moshi {
        val builder = Moshi.Builder()

        // One RFC 3339 adapter is shared, so Date fields and SortableDate values read the same
        // date format.
        val dateAdapter = Rfc3339DateJsonAdapter()

        // These factories go in before the type adapters below, and Moshi asks factories in order,
        // so a factory here that handles Date or SortableDate overrides them.
        jsonAdapterFactories.forEach { builder.add(it) }
        builder.add(SortableDate::class.java, ExpirationDateJsonAdapter(dateAdapter))
        builder.add(Date::class.java, dateAdapter)

        builder.add(TextStyle2::class.java, RawAdapters.textStyleAdapter())

        return builder.build()
    }

    /**
     * Provides a [Cache] instance for use with [RetrofitClient].
     *
     * @param application the base application object for this app.
     * @param cacheDirectory the name of the directory to store network cache data.
     */
    fun provideCache(application: Application, cacheDirectory: CacheDirectory): Cache {
        val cacheDir = application.cacheDir
        // 50 shl 20 = 50 × 1,048,576 = 52,428,800 bytes.
        val cacheSize = 50L shl 20 // 50 MiB
        // Each CacheDirectory path gets its own folder under the app's cache directory.
        val cacheDirectoryPath = File(cacheDir, cacheDirectory.path)

        return Cache(cacheDirectoryPath, cacheSize)
    }

    /**
     * Provides the given Scheduler, or the IO scheduler if none is given.
     */
    fun provideScheduler(networkCallScheduler: Scheduler?): Scheduler {
        // Null falls back to Schedulers.io(); any non-null scheduler is used as given.
        return networkCallScheduler ?: Schedulers.io()
    }

    /**
     * Creates a Retrofit client.
     *
     * @param moshi the [Moshi] instance used to convert responses.
     * @param cache the [Cache] for network responses.
     */
    fun createClient(
        moshi: Moshi,
        cache: Cache,
        baseUrl: BaseUrl,
        networkCallScheduler: Scheduler
    ): RetrofitClient {
        return RetrofitClient.Builder()
            .baseUrl(baseUrl.url)
            .setScheduler(networkCallScheduler)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addConverterFactory(EnumConverterFactory())
            .addInterceptor(io.sentry.okhttp.SentryOkHttpInterceptor())
            .setLoggingLevel(HttpLoggingInterceptor.Level.BODY)
            .cache(cache)
            .build()
    }
}

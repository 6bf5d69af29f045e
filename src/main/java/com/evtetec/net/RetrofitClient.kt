package com.evtetec.net

import com.evtetec.NetworkStatus
import com.evtetec.model.core.QueryParameter
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.net.CookieManager
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

class RetrofitClient(
    retrofitBuilder: Retrofit.Builder,
    clientBuilder: OkHttpClient.Builder,
    private val cookieManager: CookieManager?,
) {
    val client: OkHttpClient = clientBuilder.build()
    /**
     * Retrofit is bound to the OkHttpClient built just above, so both share one configuration.
     */
    val retrofit: Retrofit = retrofitBuilder.client(client).build()

    /**
     * Builder.cookieManager is always null, so a client from build() has no cookie manager.
     */
    private constructor(builder: Builder) : this(builder.retrofitBuilder, builder.clientBuilder, builder.cookieManager)

    fun <T> create(clazz: Class<T>): T = retrofit.create(clazz)

    fun <T : Any> create(clazz: KClass<T>): T = create(clazz.javaObjectType)

    /**
     * Settings and interceptors carry over, but the new Builder's init resets both timeouts to 15
     * seconds.
     */
    fun newBuilder(): Builder = Builder(this)

    class Builder(
        val clientBuilder: OkHttpClient.Builder,
        val retrofitBuilder: Retrofit.Builder,
        private val computationScheduler: Scheduler = Schedulers.computation(),
    ) {

        // Trampoline runs calls on the subscribing thread unless setScheduler replaces it.
        private var scheduler: Scheduler = Schedulers.trampoline()
        private var schedulerSet: Boolean = false
        private var loggingLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BODY

        init {
            // Runs for every Builder, including ones from newBuilder(), and overwrites any
            // earlier timeouts.
            clientBuilder.connectTimeout(15L, TimeUnit.SECONDS)
            clientBuilder.readTimeout(15L, TimeUnit.SECONDS)
        }

        val cookieManager: CookieManager? = null

        // Created and added to the client's interceptors on first use.
        private val headerInterceptor: HeaderInterceptor by lazy {
            // Its place in the interceptor order depends on when addQueryParameter is first called
            // relative to other add calls.
            val headerInterceptor = HeaderInterceptor()
            clientBuilder.interceptors().add(headerInterceptor)
            headerInterceptor
        }

        constructor() : this(OkHttpClient.Builder(), Retrofit.Builder())

        constructor(retrofitClient: RetrofitClient) : this(
            retrofitClient.client.newBuilder(),
            retrofitClient.retrofit.newBuilder()
        )

        fun isDebug(): Boolean {
            return false
        }

        private fun addLoggingInterceptor() {
            if (isDebug()) {
                // Avoids a second logging interceptor, for example one carried over through
                // newBuilder().
                if (clientBuilder.interceptors().any { it is HttpLoggingInterceptor }) {
                    return
                }
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.level = loggingLevel
                clientBuilder.addInterceptor(loggingInterceptor)
            }
        }

        fun addConverterFactory(factory: Converter.Factory): Builder {
            retrofitBuilder.addConverterFactory(factory)
            return this
        }

        fun addInterceptor(interceptor: Interceptor): Builder {
            clientBuilder.addInterceptor(interceptor)
            return this
        }

        fun baseUrl(baseUrl: String): Builder {
            retrofitBuilder.baseUrl(baseUrl)
            return this
        }

        fun build(): RetrofitClient {
            // The scheduler and logging level are read here, so set them before build().
            // A copied builder keeps its earlier call adapter factory unless setScheduler was called.
            if (schedulerSet) retrofitBuilder.callAdapterFactories().removeAll { it is RxJava2CallAdapterFactory }
            retrofitBuilder.addCallAdapterFactory(
                RxJava2CallAdapterFactory.createWithScheduler(
                    scheduler
                )
            )
            addLoggingInterceptor()
            return RetrofitClient(this)
        }

        fun cache(cache: Cache): Builder {
            clientBuilder.cache(cache)
            return this
        }

        // Removes every application interceptor added so far. A header interceptor that was
        // already created is not added back by later addQueryParameter calls.
        fun clearInterceptors(): Builder {
            clientBuilder.interceptors().clear()
            return this
        }

        fun setLoggingLevel(loggingLevel: HttpLoggingInterceptor.Level): Builder {
            this.loggingLevel = loggingLevel
            return this
        }

        fun addQueryParameterSource(queryParameterSource: Observable<Set<QueryParameter>>): RetrofitClient.Builder {
            // Each call adds its own interceptor with its own subscription to the source.
            clientBuilder.interceptors().add(QueryParameterInterceptor(queryParameterSource, computationScheduler))
            return this
        }

        /**
         * Creates, adds, and tracks an in-memory interceptor that add additional query parameters to the request.  Additional query parameters
         * can be added any time before build() is called.
         */
        fun addQueryParameter(name: String, value: String): Builder {
            // The first call creates the header interceptor. Repeating a name overwrites its
            // value.
            headerInterceptor.queryParameters[name] = value
            return this
        }

        fun addQueryParameterPair(keyValuePair: Pair<String, String>): Builder = addQueryParameter(keyValuePair.first, keyValuePair.second)

        fun setScheduler(scheduler: Scheduler): Builder {
            this.scheduler = scheduler
            schedulerSet = true
            return this
        }

        fun addRetryInterceptor(retries: Int, networkTokenProvider: NetworkTokenProvider): Builder {
            // The interceptor sets the token on every request. The authenticator replaces it after
            // an auth challenge, up to the retry limit.
            clientBuilder.addInterceptor(TokenInterceptor(networkTokenProvider))
                .authenticator(RetryAuthenticator(retries, networkTokenProvider))
            return this
        }

        /**
         * Adds a network connectivity interceptor that will add an CacheControl.onlyIfCached header if offline.
         *
         * Currently this header is applied to all requests.
         *
         * @param connectivityService that returns true if we are connected, false otherwise.
         * @param maxStale optional specifying how long to allow stale data to be retrieved, defaults to 3 days.
         */
        fun addConnectivityInterceptor(connectivityService: NetworkStatus, maxStale: Pair<Int, TimeUnit> = 3 to TimeUnit.DAYS): Builder {
            // Online requests pass through unchanged. Offline, a request with no usable cached
            // response gets a 504 from OkHttp instead of going to the network.
            clientBuilder.addInterceptor(Interceptor { chain ->
                if (!connectivityService.isConnected()) {
                    //Add enforceCache header to picked up by OkHttp
                    val cacheControl = CacheControl.Builder()
                        .onlyIfCached()
                        .maxStale(maxStale.first, maxStale.second)
                        .build()
                    chain.proceed(chain.request().newBuilder().cacheControl(cacheControl).build())
                } else {
                    chain.proceed(chain.request())
                }
            })
            return this
        }
    }
}

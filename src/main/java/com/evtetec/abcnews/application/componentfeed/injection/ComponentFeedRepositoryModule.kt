/*
 * Wires the networking behind the component feed: a Retrofit-backed feed API and its repository, a
 * qualified entity layout repository, and a FastCast WebSocket client. The client's root URL and
 * its server details fetcher both draw on the configuration component's purchase endpoint. The
 * client shares one singleton kill switch, which is exposed through both its concrete type and the
 * KillSwitch interface.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import com.evtetec.abcnews.application.componentfeed.repository.ApiComponentFeedRepository
import com.evtetec.abcnews.application.componentfeed.repository.EntityLayoutRepository
import com.evtetec.abcnews.application.injection.service.ConfigurationComponent
import com.evtetec.abcnews.application.repository.helper.AssociatedStoreRegistry
import com.evtetec.api.unison.component.ComponentFeedApi
import com.evtetec.api.unison.entity.layout.EntityLayoutApi
import com.evtetec.componentfeed.viewmodel.repository.ComponentDataRepository
import com.evtetec.cuento.injection.networking.NetworkComponent
import com.evtetec.fastcast.FastCastClient
import com.evtetec.fastcast.android.connection.killswitch.CloseOnNoActivityKillSwitch
import com.evtetec.fastcast.common.Duration
import com.evtetec.fastcast.connection.WebSocketConnectionOptions
import com.evtetec.fastcast.connection.killswitch.KillSwitch
import com.evtetec.fastcast.connection.retry.LinearBackoffRetry
import com.evtetec.fastcast.serverdetails.ServerDetailsFetcher
import com.evtetec.fastcast.serverdetails.WebSocketServerDetailsApi
import com.evtetec.filterMenu.data.transformer.FilterItemTransformer
import com.evtetec.filterMenu.service.FilterMenuTransformer
import com.evtetec.net.RetrofitClient
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

@Module
internal class ComponentFeedRepositoryModule {

    @Provides
    fun provideComponentFeedRepository(
        api: ComponentFeedApi,
        filterQueryParameterTransformer: FilterItemTransformer,
        associatedEntityStoreRegistry: AssociatedStoreRegistry
    ): ComponentDataRepository {
        return ApiComponentFeedRepository(
            api,
            filterQueryParameterTransformer,
            associatedEntityStoreRegistry
        )
    }

    /**
     * Retrofit's create generates an implementation of the ComponentFeedApi interface from the
     * shared client.
     */
    @Provides
    internal fun provideComponentFeedApi(retrofitClient: RetrofitClient): ComponentFeedApi {
        return retrofitClient.create(ComponentFeedApi::class.java)
    }

    @Provides
    @Named("componentFeed")
    internal fun provideEntityLayoutRepository(entityLayoutApi: EntityLayoutApi): EntityLayoutRepository {
        return EntityLayoutRepository(entityLayoutApi)
    }

    /**
     * Scoped as a singleton, so every request for the concrete type, and for the interface binding
     * below, gets one object for the component's lifetime.
     */
    @Provides
    @Singleton
    fun provideKillSwitch(): CloseOnNoActivityKillSwitch {
        return CloseOnNoActivityKillSwitch(Duration(20, TimeUnit.SECONDS))
    }

    /**
     * Binds the concrete kill switch to the KillSwitch interface: the one instance that the
     * application registers for the activities' lifecycle callbacks.
     */
    @Provides
    internal fun bindKillSwitch(killSwitch: CloseOnNoActivityKillSwitch): KillSwitch {
        return killSwitch
    }

    @Provides
    internal fun provideFastCastClient(
        configurationComponent: ConfigurationComponent,
        webSocketServerDetailsRepository: ServerDetailsFetcher,
        okHttpClient: OkHttpClient,
        networkComponent: NetworkComponent,
        killSwitch: KillSwitch
    ): FastCastClient {
        // blockingGet waits on the calling thread until the config emits, and rethrows its error.
        // Building the client can therefore stall the injection that requests it, or fail it.
        val rootUrl = configurationComponent.purchaseEndpoint.fetchConfig().blockingGet()
        // newBuilder starts from the shared Moshi instance's configuration and leaves that
        // instance unchanged, so the client can register its own adapters.
        val moshiBuilder = networkComponent.provideMoshi().newBuilder()

        // The connection options take two unnamed durations of 10 and 15 seconds, a fallback
        // heartbeat timeout of 10 seconds and a linear backoff retry given a 5-second duration.
        return FastCastClient(
            rootUrl,
            webSocketServerDetailsRepository,
            okHttpClient,
            moshiBuilder,
            WebSocketConnectionOptions(
                Duration(10, TimeUnit.SECONDS),
                Duration(15, TimeUnit.SECONDS),
                fallbackHeartbeatTimeoutSeconds = 10,
                connectionRetryTimerFactory = LinearBackoffRetry(Duration(5, TimeUnit.SECONDS))
            ),
            killSwitch
        )
    }

    @Provides
    fun provideFilterQueryTransformer(): FilterItemTransformer {
        return FilterMenuTransformer()
    }

    @Provides
    fun provideWebSocketServerDetailsRepository(
        configurationSubcomponent: ConfigurationComponent,
        retrofitClient: RetrofitClient
    ): ServerDetailsFetcher {
        // Uses the same purchase endpoint as the client: its app config source and a
        // Retrofit-created server details API are passed to the fetcher.
        return ServerDetailsFetcher(
            configurationSubcomponent.purchaseEndpoint.fetchAppConfig(),
            retrofitClient.create(WebSocketServerDetailsApi::class.java)
        )
    }
}

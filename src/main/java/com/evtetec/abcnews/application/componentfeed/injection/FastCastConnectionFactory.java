/*
 * Builds a FastCastClient through ComponentFeedRepositoryModule.provideFastCastClient from five
 * inputs: configuration, a ServerDetailsFetcher, an OkHttp client, a NetworkComponent and a
 * KillSwitch. The class is abstract and defines no get(), so the static provideFastCast, called
 * with every argument already resolved, is its only entry point. A null client raises a
 * NullPointerException.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.application.injection.service.ConfigurationComponent;
import com.evtetec.cuento.injection.networking.NetworkComponent;
import com.evtetec.fastcast.FastCastClient;
import com.evtetec.fastcast.connection.killswitch.KillSwitch;
import com.evtetec.fastcast.serverdetails.ServerDetailsFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FastCastConnectionFactory implements Factory<FastCastClient> {
    public static  FastCastClient provideFastCast(ComponentFeedRepositoryModule repositoryModule, ConfigurationComponent configuration, ServerDetailsFetcher serverDetailsFetcher, okhttp3.OkHttpClient okHttpClient, NetworkComponent networkComponent, KillSwitch killSwitch) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.provideFastCastClient(configuration, serverDetailsFetcher, okHttpClient, networkComponent, killSwitch));
    }
}

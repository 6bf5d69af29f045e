/*
 * Creates a ServerDetailsFetcher, one of FastCastConnectionFactory's inputs, from configuration
 * and a RetrofitClient via ComponentFeedRepositoryModule.provideWebSocketServerDetailsRepository.
 * The abstract class offers only this static method, and a null result raises a
 * NullPointerException.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.application.injection.service.ConfigurationComponent;
import com.evtetec.fastcast.serverdetails.ServerDetailsFetcher;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ServerDetailsFactory implements Factory<ServerDetailsFetcher> {
    public static  ServerDetailsFetcher provideServerDetails(ComponentFeedRepositoryModule module, ConfigurationComponent configuration, RetrofitClient retrofitClient) {
        return Preconditions.checkNotNullFromProvides(module.provideWebSocketServerDetailsRepository(configuration, retrofitClient));
    }
}

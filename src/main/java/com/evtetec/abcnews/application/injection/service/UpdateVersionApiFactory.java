/*
 * Static helper that builds an UpdateVersionApi from a RetrofitClient through
 * UpdateModule.provideUpdateVersionApi, throwing NullPointerException on a null result.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.libupdate.api.UpdateVersionApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UpdateVersionApiFactory implements Factory<UpdateVersionApi> {
    public static UpdateVersionApi provideUpdateVersionApi(UpdateModule instance, RetrofitClient client) {
        return Preconditions.checkNotNullFromProvides(instance.provideUpdateVersionApi(client));
    }
}

/*
 * Static helper that turns a RetrofitClient into an ExtendedPlayerApi through
 * ApiServiceModule.provideExtendedPlayerApi, throwing NullPointerException if the module returns
 * null.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.ExtendedPlayerApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ExtendedPlayerApiFactory implements Factory<ExtendedPlayerApi> {
    public static ExtendedPlayerApi provideExtendedPlayerApi(ApiServiceModule instance, RetrofitClient client) {
        return Preconditions.checkNotNullFromProvides(instance.provideExtendedPlayerApi(client));
    }
}

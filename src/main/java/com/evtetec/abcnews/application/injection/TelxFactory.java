/*
 * Despite its name, this supplies an ActivityBackStackMonitor, read from AppModule.provideTelx.
 * get has no providers to resolve and forwards the held module to the static proxy, which throws a
 * NullPointerException via checkNotNullFromProvides on a null result.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.telx.ActivityBackStackMonitor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TelxFactory implements Factory<ActivityBackStackMonitor> {

    private final AppModule appModule;

    public TelxFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public ActivityBackStackMonitor get() {
        return proxyProvideTelx(appModule);
    }

    public static TelxFactory create(AppModule appModule) {
        return new TelxFactory(appModule);
    }

    public static ActivityBackStackMonitor proxyProvideTelx(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideTelx());
    }
}

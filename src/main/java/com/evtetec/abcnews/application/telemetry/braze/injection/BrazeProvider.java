/*
 * Supplies the LiveActivityNotificationFactory from
 * BrazeModule.provideBrazeNotificationFactory(application). The class declares only a static
 * method, and a null result throws NullPointerException.
 */
package com.evtetec.abcnews.application.telemetry.braze.injection;

import android.app.Application;

import com.evtetec.abcnews.braze.LiveActivityNotificationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BrazeProvider implements Factory<LiveActivityNotificationFactory> {
    public static LiveActivityNotificationFactory provideBraze(BrazeModule module, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideBrazeNotificationFactory(application));
    }
}

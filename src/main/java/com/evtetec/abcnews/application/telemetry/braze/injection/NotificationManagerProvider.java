/*
 * Supplies a NotificationManagerCompat from
 * BrazeModule.provideNotificationManagerCompat(application). This is the type BrazeManagerProvider
 * passes on to the receiver, and a null result throws NullPointerException.
 */
package com.evtetec.abcnews.application.telemetry.braze.injection;

import android.app.Application;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NotificationManagerProvider implements Factory<NotificationManagerCompat> {
    public static NotificationManagerCompat provideNotificationManager(BrazeModule module, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideNotificationManagerCompat(application));
    }
}

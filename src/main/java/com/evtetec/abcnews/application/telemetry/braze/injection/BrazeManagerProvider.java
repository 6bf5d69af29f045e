/*
 * Builds the BrazeNotificationReceiver2 through BrazeModule.provideBrazeNotificationReceiver from
 * six inputs: the application, notification permissions, notification parser,
 * NotificationManagerCompat, live activity notification factory and content state router. The
 * class is abstract and declares no get(), so callers use the static method with arguments they
 * have already resolved.
 */
package com.evtetec.abcnews.application.telemetry.braze.injection;

import android.app.Application;

import androidx.core.app.NotificationManagerCompat;

import com.evtetec.abcnews.application.liveactivity.state.ContentStateRouter;
import com.evtetec.abcnews.braze.BrazeNotificationParser;
import com.evtetec.abcnews.braze.BrazeNotificationReceiver2;
import com.evtetec.abcnews.braze.LiveActivityNotificationFactory;
import com.evtetec.helper.app.NotificationPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BrazeManagerProvider implements Factory<BrazeNotificationReceiver2> {
    /**
     * The arguments are forwarded in their declared order, and a null receiver from the module
     * throws NullPointerException.
     */
    public static BrazeNotificationReceiver2 provideBrazeManager(BrazeModule module, Application application, NotificationPermissions notificationPermissions, BrazeNotificationParser brazeUserProvider, NotificationManagerCompat notificationManager, LiveActivityNotificationFactory liveActivityNotificationFactory, ContentStateRouter brazeA) {
        return Preconditions.checkNotNullFromProvides(module.provideBrazeNotificationReceiver(application, notificationPermissions, brazeUserProvider, notificationManager, liveActivityNotificationFactory, brazeA));
    }
}

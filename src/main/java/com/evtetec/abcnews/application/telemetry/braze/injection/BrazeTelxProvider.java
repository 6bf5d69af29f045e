/*
 * Creates the TelxBrazeComponent from the AppSubcomponent and a BrazeNotificationReceiver2 through
 * BrazeModule.provideTelxBrazeComponent. That component is the type ReceiverModule binds as
 * BrazeReceiverDependencies, and a null result throws NullPointerException.
 */
package com.evtetec.abcnews.application.telemetry.braze.injection;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.braze.BrazeNotificationReceiver2;
import com.evtetec.telx.braze.injection.TelxBrazeComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BrazeTelxProvider implements Factory<TelxBrazeComponent> {
    public static TelxBrazeComponent provideBrazeTelx(BrazeModule module, AppSubcomponent appSubcomponent, BrazeNotificationReceiver2 brazeReceiver) {
        return Preconditions.checkNotNullFromProvides(module.provideTelxBrazeComponent(appSubcomponent, brazeReceiver));
    }
}

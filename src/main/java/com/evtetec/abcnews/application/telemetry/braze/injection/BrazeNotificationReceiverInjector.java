/*
 * Declares the Dagger subcomponent that injects a BrazeNotificationReceiver. Its ReceiverModule
 * exposes the TelxBrazeComponent under the BrazeReceiverDependencies type.
 */
package com.evtetec.abcnews.application.telemetry.braze.injection;

import com.evtetec.telx.braze.BrazeNotificationReceiver;
import com.evtetec.telx.braze.injection.BrazeReceiverDependencies;
import com.evtetec.telx.braze.injection.TelxBrazeComponent;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = BrazeNotificationReceiverInjector.ReceiverModule.class)
public interface BrazeNotificationReceiverInjector extends AndroidInjector<BrazeNotificationReceiver> {

    /**
     * The parent graph uses this nested Factory to create the subcomponent for a given receiver
     * instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BrazeNotificationReceiver> {
    }

    /**
     * The receiver's dependencies are the Braze telemetry component that BrazeModule provides.
     */
    @Module
    abstract class ReceiverModule {
        @Binds
        abstract BrazeReceiverDependencies bindReceiverDependencies(TelxBrazeComponent component);
    }
}

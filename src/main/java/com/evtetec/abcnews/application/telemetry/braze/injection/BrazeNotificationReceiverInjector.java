package com.evtetec.abcnews.application.telemetry.braze.injection;

import com.evtetec.telx.braze.BrazeNotificationReceiver;

import dagger.android.AndroidInjector;

/**
 * Lets dagger-android inject members into a BrazeNotificationReceiver instance.
 */
public interface BrazeNotificationReceiverInjector extends AndroidInjector<BrazeNotificationReceiver> {

    interface Factory extends AndroidInjector.Factory<BrazeNotificationReceiver> {
    }

}

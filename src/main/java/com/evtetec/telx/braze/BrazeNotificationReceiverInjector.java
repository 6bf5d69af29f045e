package com.evtetec.telx.braze;

import com.evtetec.telx.braze.injection.NotificationHandler;

import dagger.b;

public final class BrazeNotificationReceiverInjector implements b<BrazeNotificationReceiver> {

  /**
   * Static and stateless. It only hands the handler to instance.inject.
   */
  public static void injectNotificationHandler(BrazeNotificationReceiver instance,
      NotificationHandler notificationHandler) {
    instance.inject(notificationHandler);
  }
}

package com.evtetec.telx.braze;

import com.evtetec.telx.braze.injection.BrazeReceiverDependencies;

import dagger.MembersInjector;

public final class BrazeNotificationReceiverInjector implements MembersInjector<BrazeNotificationReceiver> {

  /**
   * Static and stateless. It only hands the handler to instance.inject.
   */
  public static void injectInject(BrazeNotificationReceiver instance,
      BrazeReceiverDependencies dependencies) {
    instance.inject(dependencies);
  }
}

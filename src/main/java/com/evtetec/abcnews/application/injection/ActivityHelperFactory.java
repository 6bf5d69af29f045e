/*
 * Supplies a ShareResultReceiver by passing an EventChainNode to TelxModule2.activityCourier.
 * get() fetches that node from courierProvider on every call. The static proxyProvide makes the
 * same call for callers that already hold both objects, and it throws NullPointerException if the
 * module returns null.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.helper.activity.ShareResultReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityHelperFactory implements Factory<ShareResultReceiver> {
    private final TelxModule2 appModule;
    private final Provider<EventChainNode> courierProvider;

    public ActivityHelperFactory(TelxModule2 telxModule2, Provider<EventChainNode> courierProvider) {
        this.appModule = telxModule2;
        this.courierProvider = courierProvider;
    }

    public static ActivityHelperFactory create(TelxModule2 telxModule2, Provider<EventChainNode> courierProvider) {
        return new ActivityHelperFactory(telxModule2, courierProvider);
    }

    public static ShareResultReceiver proxyProvide(TelxModule2 telxModule2, EventChainNode eventChainNode) {
        return Preconditions.checkNotNullFromProvides(telxModule2.activityCourier(eventChainNode));
    }

    @Override
    public ShareResultReceiver get() {
        // Nothing is cached here, so each get() asks courierProvider again; whether receivers
        // share a node depends on how that provider is scoped.
        return proxyProvide(this.appModule, this.courierProvider.get());
    }
}

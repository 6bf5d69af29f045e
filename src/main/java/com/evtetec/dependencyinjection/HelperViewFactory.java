/*
 * Builds a ShareLauncher for Dagger from an ActivityHelper, a StringHelper, ShareApplicationData
 * and an EventChainNode. get() resolves each provider in that order and passes the values, with
 * the stored SharedHelperModule, to the static provide method. That method also accepts ready-made
 * arguments. Each get() makes a new call to the module, since nothing is stored between calls.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareLauncher;
import com.evtetec.helper.app.StringHelper;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces a ShareLauncher from SharedHelperModule.provideSharedHelper.
 */
public final class HelperViewFactory implements Factory<ShareLauncher> {
    private final SharedHelperModule module;

    private final Provider<ActivityHelper> helperProvider;

    private final Provider<StringHelper> stringHelperProvider;

    private final Provider<ShareApplicationData> sharedApplicationDataProvider;

    private final Provider<EventChainNode> courierProvider;

    public HelperViewFactory(SharedHelperModule sharedHelperModule, Provider<ActivityHelper> helperProvider, Provider<StringHelper> stringHelperProvider, Provider<ShareApplicationData> sharedApplicationDataProvider, Provider<EventChainNode> courierProvider) {
        this.module = sharedHelperModule;
        this.helperProvider = helperProvider;
        this.stringHelperProvider = stringHelperProvider;
        this.sharedApplicationDataProvider = sharedApplicationDataProvider;
        this.courierProvider = courierProvider;
    }

    public static HelperViewFactory create(SharedHelperModule sharedHelperModule, Provider<ActivityHelper> helperProvider, Provider<StringHelper> stringHelperProvider, Provider<ShareApplicationData> sharedApplicationDataProvider, Provider<EventChainNode> courierProvider) {
        return new HelperViewFactory(sharedHelperModule, helperProvider, stringHelperProvider, sharedApplicationDataProvider, courierProvider);
    }

    public static ShareLauncher provide(SharedHelperModule sharedHelperModule, ActivityHelper activityHelper, StringHelper stringHelper, ShareApplicationData shareApplicationData, EventChainNode eventChainNode) {
        // The arguments follow provideSharedHelper's parameter order. A null result throws a
        // NullPointerException via checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(sharedHelperModule.provideSharedHelper(activityHelper, stringHelper, shareApplicationData, eventChainNode));
    }

    @Override
    public ShareLauncher get() {
        // All four providers are called on every get(), so any provider that builds a new object
        // does so each time.
        return provide(this.module, this.helperProvider.get(), this.stringHelperProvider.get(), this.sharedApplicationDataProvider.get(), this.courierProvider.get());
    }
}

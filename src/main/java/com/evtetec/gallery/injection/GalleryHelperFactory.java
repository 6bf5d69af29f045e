/*
 * Supplies a ShareLauncher made by ImageGalleryModule.createShareHelper from an ActivityHelper, a
 * StringHelper, ShareApplicationData and an EventChainNode. The object keeps only providers. get()
 * resolves all four each time and passes them through proxyProvideHelper, which calls the module
 * and rejects null. MviStoreFactory takes the same ShareLauncher type among its inputs.
 */
package com.evtetec.gallery.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareLauncher;
import com.evtetec.helper.app.StringHelper;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalleryHelperFactory implements Factory<ShareLauncher> {
    private final ImageGalleryModule module;

    private final javax.inject.Provider<ActivityHelper> activityHelperProvider;

    private final javax.inject.Provider<StringHelper> stringHelperProvider;

    private final javax.inject.Provider<ShareApplicationData> shareApplicationDataProvider;

    /**
     * GalleryControllerFactory and GalleryPresenterFactory request the same EventChainNode type.
     * Whether they share one instance depends on the provider passed in.
     */
    private final javax.inject.Provider<EventChainNode> courierProvider;

    public GalleryHelperFactory(ImageGalleryModule module,
            javax.inject.Provider<ActivityHelper> activityHelperProvider,
            javax.inject.Provider<StringHelper> stringHelperProvider,
            javax.inject.Provider<ShareApplicationData> shareApplicationDataProvider,
            javax.inject.Provider<EventChainNode> courierProvider) {
        this.module = module;
        this.activityHelperProvider = activityHelperProvider;
        this.stringHelperProvider = stringHelperProvider;
        this.shareApplicationDataProvider = shareApplicationDataProvider;
        this.courierProvider = courierProvider;
    }

    @Override
    public ShareLauncher get() {
        // Providers are resolved in the order of createShareHelper's parameters: activity helper,
        // string helper, share data, then the event chain node.
        return proxyProvideHelper(module, activityHelperProvider.get(), stringHelperProvider.get(), shareApplicationDataProvider.get(), courierProvider.get());
    }

    public static GalleryHelperFactory create(ImageGalleryModule module,
            javax.inject.Provider<ActivityHelper> activityHelperProvider,
            javax.inject.Provider<StringHelper> stringHelperProvider,
            javax.inject.Provider<ShareApplicationData> shareApplicationDataProvider,
            javax.inject.Provider<EventChainNode> courierProvider) {
        return new GalleryHelperFactory(module, activityHelperProvider, stringHelperProvider, shareApplicationDataProvider, courierProvider);
    }

    public static ShareLauncher proxyProvideHelper(ImageGalleryModule instance,
            ActivityHelper activityHelper, StringHelper stringHelper, ShareApplicationData shareApplicationData,
            EventChainNode courier) {
        // If createShareHelper returns null, checkNotNullFromProvides throws NullPointerException
        // before any consumer sees it.
        return Preconditions.checkNotNullFromProvides(instance.createShareHelper(activityHelper, stringHelper, shareApplicationData, courier));
    }
}

/*
 * Exposes the SportNavigator that ImageGalleryDependencies returns from getPaywallNavigator, with
 * no inputs of its own. DeeplinkExecutorFactory imports a different NavigatorFactory from
 * libdeeplink, which shadows this one there.
 */
package com.evtetec.gallery.injection;

import com.evtetec.navigation.SportNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory<SportNavigator> {
    private final ImageGalleryDependencies module;

    public NavigatorFactory(ImageGalleryDependencies module) {
        this.module = module;
    }

    @Override
    public SportNavigator get() {
        return proxyProvideNavigator(module);
    }

    public static NavigatorFactory create(ImageGalleryDependencies module) {
        return new NavigatorFactory(module);
    }

    public static SportNavigator proxyProvideNavigator(ImageGalleryDependencies instance) {
        // A null navigator throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.getPaywallNavigator());
    }
}

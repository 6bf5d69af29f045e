package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.ComponentFeedFragmentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationKeyFactory implements Factory<ComponentFeedFragmentFactory> {
    /**
     * This class holds no module, so callers must pass one in. If provideDeepLinkResolver returns
     * null, this throws NullPointerException.
     */
    public static ComponentFeedFragmentFactory provideDeepLinkResolver(NavigationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkResolver());
    }

    // Holds no module instance, so only the static provider above can supply a value.
    @Override
    public ComponentFeedFragmentFactory get() {
        throw new UnsupportedOperationException();
    }
}

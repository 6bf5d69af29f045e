package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.EntityLayoutPageFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationPolicyFactory implements Factory<EntityLayoutPageFactory> {
    /**
     * This class has no module field, so callers pass one in. If provideNavigationState returns
     * null, this throws NullPointerException.
     */
    public static EntityLayoutPageFactory provideNavigationState(NavigationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideNavigationState());
    }

    // Holds no module instance, so only the static provider above can supply a value.
    @Override
    public EntityLayoutPageFactory get() {
        throw new UnsupportedOperationException();
    }
}

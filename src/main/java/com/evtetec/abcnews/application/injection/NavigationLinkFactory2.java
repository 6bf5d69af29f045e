package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.EntityLayoutSectionFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationLinkFactory2 implements Factory<EntityLayoutSectionFactory> {
    /**
     * Callers pass the module. If provideSectionNavigator returns null, this throws
     * NullPointerException.
     */
    public static EntityLayoutSectionFactory provideSectionNavigator(NavigationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSectionNavigator());
    }

    // Holds no module instance, so only the static provider above can supply a value.
    @Override
    public EntityLayoutSectionFactory get() {
        throw new UnsupportedOperationException();
    }
}

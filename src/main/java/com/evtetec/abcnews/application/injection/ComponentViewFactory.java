package com.evtetec.abcnews.application.injection;

import com.evtetec.componentfeed.view.ComponentActionHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentViewFactory implements Factory<ComponentActionHandler> {
    /**
     * The caller supplies the AppServicesModule. If provideComponentFeedAdapter returns null, this
     * throws NullPointerException.
     */
    public static ComponentActionHandler provideComponentFeedAdapter(AppServicesModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideComponentFeedAdapter());
    }

    // Holds no module instance, so only the static provider above can supply a value.
    @Override
    public ComponentActionHandler get() {
        throw new UnsupportedOperationException();
    }
}

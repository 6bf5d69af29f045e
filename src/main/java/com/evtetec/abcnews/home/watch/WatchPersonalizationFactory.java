/*
 * Produces the Watch page's ActionLabeler by passing WatchModule.providePersonalizationMessaging
 * the StringHelper that helperProvider returns when get() runs. The static provide method does the
 * same for a caller that already has a helper.
 */
package com.evtetec.abcnews.home.watch;

import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WatchPersonalizationFactory implements Factory<ActionLabeler> {
    /**
     * No StringHelper is kept here. A fresh lookup happens on every get(), so each labeler uses
     * whatever the provider returns at that moment.
     */
    private final Provider<StringHelper> helperProvider;
    private final WatchModule module;

    public WatchPersonalizationFactory(WatchModule watchModule, Provider<StringHelper> helperProvider) {
        this.module = watchModule;
        this.helperProvider = helperProvider;
    }

    public static WatchPersonalizationFactory create(WatchModule watchModule, Provider<StringHelper> helperProvider) {
        return new WatchPersonalizationFactory(watchModule, helperProvider);
    }

    public static ActionLabeler providePersonalization(WatchModule watchModule, StringHelper stringHelper) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(watchModule.providePersonalizationMessaging(stringHelper));
    }

    @Override
    public ActionLabeler get() {
        return providePersonalization(this.module, this.helperProvider.get());
    }
}

/*
 * Builds the ActionLabeler, the personalization input that FeedLayoutFactory takes, from a
 * StringHelper via HomeFeedLayoutModule.providePersonalizationMessaging.
 */
package com.evtetec.abcnews.home.feed;

import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalizationFactory implements Factory<ActionLabeler> {
    private final HomeFeedLayoutModule module;

    /**
     * This is the only Provider input; StringHelper is read on every get(), never at construction.
     */
    private final Provider<StringHelper> helperProvider;

    public PersonalizationFactory(HomeFeedLayoutModule module,
            Provider<StringHelper> helperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    public static PersonalizationFactory create(HomeFeedLayoutModule module,
            Provider<StringHelper> helperProvider) {
        return new PersonalizationFactory(module, helperProvider);
    }

    public static ActionLabeler providePersonalization(HomeFeedLayoutModule module, StringHelper helper) {
        // The module method is named for messaging while the result type is ActionLabeler; a null
        // return throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providePersonalizationMessaging(helper));
    }

    @Override public ActionLabeler get() {
        return providePersonalization(module, helperProvider.get());
    }
}

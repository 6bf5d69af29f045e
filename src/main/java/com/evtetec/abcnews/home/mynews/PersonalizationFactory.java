/*
 * Produces the ActionLabeler by passing MyNewsModule.personalizationMessaging the StringHelper
 * that helperProvider returns when get() runs. The static provide method does the same for a
 * caller that already has a StringHelper.
 */
package com.evtetec.abcnews.home.mynews;

import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalizationFactory implements Factory<ActionLabeler> {
    /**
     * The StringHelper is fetched anew on every get(). No helper is stored here, so each labeler
     * is built from whatever instance the provider returns at that moment.
     */
    private final Provider<StringHelper> helperProvider;
    private final MyNewsModule module;

    public PersonalizationFactory(MyNewsModule myNewsModule, Provider<StringHelper> helperProvider) {
        this.module = myNewsModule;
        this.helperProvider = helperProvider;
    }

    public static PersonalizationFactory create(MyNewsModule myNewsModule, Provider<StringHelper> helperProvider) {
        return new PersonalizationFactory(myNewsModule, helperProvider);
    }

    public static ActionLabeler providePersonalization(MyNewsModule myNewsModule, StringHelper stringHelper) {
        // A null from personalizationMessaging makes checkNotNullFromProvides throw
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(myNewsModule.personalizationMessaging(stringHelper));
    }

    @Override
    public ActionLabeler get() {
        return providePersonalization(this.module, this.helperProvider.get());
    }
}

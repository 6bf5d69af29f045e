/*
 * Provides an ActionLabeler by passing a StringHelper to createPersonalizationMessaging on the
 * stored BlogLayoutModule. Both get and the static providePersonalizationManager reach that one
 * call.
 */
package com.evtetec.abcnews.blog.layout;

import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalizationManagerFactory implements Factory<ActionLabeler> {
    private final BlogLayoutModule module;
    private final Provider<StringHelper> appProvider;

    public PersonalizationManagerFactory(BlogLayoutModule module, Provider<StringHelper> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static PersonalizationManagerFactory create(BlogLayoutModule module, Provider<StringHelper> appProvider) {
        return new PersonalizationManagerFactory(module, appProvider);
    }

    /**
     * Here the parameter named appProvider is the StringHelper value itself, not a Provider. A
     * null result from the module throws NullPointerException.
     */
    public static ActionLabeler providePersonalizationManager(BlogLayoutModule instance,
                                                                              StringHelper appProvider) {
        return Preconditions.checkNotNullFromProvides(instance.createPersonalizationMessaging(appProvider));
    }

    @Override
    public ActionLabeler get() {
        // Resolves the StringHelper on each call and builds a new ActionLabeler through the
        // module.
        return providePersonalizationManager(module,
                appProvider.get());
    }
}

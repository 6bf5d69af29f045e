/*
 * Turns a StringHelper into the EntitySelectionConfiguration that EntitySelectionComponentFactory
 * takes; a null configuration raises a NullPointerException instead of being injected.
 */
package com.evtetec.abcnews.entityselection.injection;

import com.evtetec.entityselection.view.EntitySelectionConfiguration;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntitySelectionViewFactory implements Factory<EntitySelectionConfiguration> {
    private final EntitySelectionModule module;
    /**
     * Read once per request, just before the module call, so the configuration is built from
     * whatever StringHelper the binding returns at that moment.
     */
    private final Provider<StringHelper> stringHelperProvider;

    public EntitySelectionViewFactory(EntitySelectionModule module, Provider<StringHelper> stringHelperProvider) {
        this.module = module;
        this.stringHelperProvider = stringHelperProvider;
    }

    /**
     * Static alias for the constructor taking the same two arguments, so callers can build the
     * factory without calling new.
     */
    public static EntitySelectionViewFactory create(EntitySelectionModule module, Provider<StringHelper> stringHelperProvider) {
        return new EntitySelectionViewFactory(module, stringHelperProvider);
    }

    /**
     * The configuration comes from createEntitySelectionConfiguration, the only module call here, and each
     * get() repeats it.
     */
    public static EntitySelectionConfiguration proxyProvideView(EntitySelectionModule module, StringHelper stringHelper) {
        return Preconditions.checkNotNullFromProvides(module.createEntitySelectionConfiguration(stringHelper));
    }

    @Override
    public EntitySelectionConfiguration get() {
        return proxyProvideView(module, stringHelperProvider.get());
    }
}

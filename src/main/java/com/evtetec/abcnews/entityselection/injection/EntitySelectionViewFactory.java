package com.evtetec.abcnews.entityselection.injection;

import com.evtetec.entityselection.view.EntitySelectionConfiguration;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntitySelectionViewFactory implements Factory<EntitySelectionConfiguration> {
    private final EntitySelectionModule module;
    /**
     * Supplies the StringHelper, read only when get() runs.
     */
    private final Provider<StringHelper> appProvider;

    public EntitySelectionViewFactory(EntitySelectionModule module, Provider<StringHelper> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static EntitySelectionViewFactory create(EntitySelectionModule module, Provider<StringHelper> appProvider) {
        return new EntitySelectionViewFactory(module, appProvider);
    }

    /**
     * The configuration comes from createEntitySelectionConfiguration, the only module call here, and each
     * get() repeats it.
     */
    public static EntitySelectionConfiguration proxyProvideView(EntitySelectionModule module, StringHelper app) {
        return Preconditions.checkNotNullFromProvides(module.createEntitySelectionConfiguration(app));
    }

    @Override
    public EntitySelectionConfiguration get() {
        return proxyProvideView(module, appProvider.get());
    }
}

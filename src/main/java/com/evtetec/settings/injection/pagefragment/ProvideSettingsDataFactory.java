/*
 * Turns a ClassKeyedAdapterDelegate into a SettingsDataMapper through
 * PageFragmentProviders.createSettingsContentTransformer. Unlike the other factories beside it, it
 * draws on PageFragmentProviders rather than PageFragmentModule. SettingsDataMapper is one of the
 * inputs that ProvidePageFragmentViewModelFactory needs.
 */
package com.evtetec.settings.injection.pagefragment;

import com.evtetec.pinwheel.binder.ClassKeyedAdapterDelegate;
import com.evtetec.settings.data.SettingsDataMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSettingsDataFactory implements Factory<SettingsDataMapper> {
    private final PageFragmentProviders module;
    private final Provider<ClassKeyedAdapterDelegate> binderProvider;

    public ProvideSettingsDataFactory(PageFragmentProviders module, Provider<ClassKeyedAdapterDelegate> binder) {
        this.module = module;
        this.binderProvider = binder;
    }

    public static ProvideSettingsDataFactory create(PageFragmentProviders module, Provider<ClassKeyedAdapterDelegate> binder) {
        return new ProvideSettingsDataFactory(module, binder);
    }

    public static SettingsDataMapper provideSettingsData(PageFragmentProviders module, ClassKeyedAdapterDelegate binder) {
        return Preconditions.checkNotNullFromProvides(module.createSettingsContentTransformer(binder));
    }

    @Override
    public SettingsDataMapper get() {
        // The delegate is fetched from its provider on every get(), so whether a new mapper shares
        // a delegate with earlier ones depends on that provider's scope. A null mapper from the
        // module throws NullPointerException.
        return provideSettingsData(module, binderProvider.get());
    }
}

/*
 * Produces a ViewModelLifecycle by passing a SaveService to
 * ComposePlayerModule.provideSaveViewModel. get() resolves the service provider on each call and
 * delegates to the static method.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;
import com.evtetec.media.ui.feature.save.service.SaveService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SaveViewModelFactory implements Factory<ViewModelLifecycle> {
    private final ComposePlayerModule module;
    /**
     * SaveServiceFactory in this package produces a SaveService from PlayerDependencies. Which
     * binding arrives here depends on the graph.
     */
    private final Provider<SaveService> saveServiceProvider;

    public SaveViewModelFactory(ComposePlayerModule module, Provider<SaveService> saveServiceProvider) {
        this.module = module;
        this.saveServiceProvider = saveServiceProvider;
    }

    public static SaveViewModelFactory create(ComposePlayerModule module, Provider<SaveService> saveServiceProvider) {
        return new SaveViewModelFactory(module, saveServiceProvider);
    }

    @Override // javax.inject.Provider
    public ViewModelLifecycle get() {
        return provideSaveViewModel(this.module, this.saveServiceProvider.get());
    }

    public static ViewModelLifecycle provideSaveViewModel(ComposePlayerModule composePlayerModule, SaveService saveService) {
        // A null from provideSaveViewModel becomes a NullPointerException; the SaveService
        // argument itself is not checked.
        return Preconditions.checkNotNullFromProvides(composePlayerModule.provideSaveViewModel(saveService));
    }
}

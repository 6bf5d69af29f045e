/*
 * Supplies a FeatureContext.Builder by calling
 * ShowEntityActivityDependenciesModule.provideFeatureContextBuilder with no other input;
 * ShowCourierFactory asks for this type.
 */
package com.evtetec.abcnews.entity.shows;

import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;

public final class ShowModelFactory implements Factory<FeatureContext.Builder> {
    private final ShowEntityActivityDependenciesModule module;

    public ShowModelFactory(ShowEntityActivityDependenciesModule module) {
        this.module = module;
    }

    public static ShowModelFactory create(ShowEntityActivityDependenciesModule module) {
        return new ShowModelFactory(module);
    }

    public static FeatureContext.Builder provideModel(ShowEntityActivityDependenciesModule module) {
        // The module is called on each get(), so any sharing of one builder comes from the module
        // or a scope, not this class. A null result throws a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFeatureContextBuilder());
    }

    @Override
    public FeatureContext.Builder get() {
        return provideModel(module);
    }
}

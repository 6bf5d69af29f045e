/*
 * Supplies the ProgressCache returned by AppModule.provideProgressTracker, through the static
 * method or through get().
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.media.common.progress.ProgressCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProgressTrackerFactory implements Factory<ProgressCache> {
    private final AppModule module;

    public ProgressTrackerFactory(AppModule module) {
        this.module = module;
    }

    public static ProgressTrackerFactory create(AppModule module) {
        return new ProgressTrackerFactory(module);
    }

    public static ProgressCache provideProgressTracker(AppModule module) {
        // The module is asked on every call and this class caches nothing; a null cache throws a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideProgressTracker());
    }

    @Override
    public ProgressCache get() {
        return provideProgressTracker(module);
    }
}

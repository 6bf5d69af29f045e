/*
 * Wraps AppModule.provideMviRelay, which returns a BehaviorSubject of PictureInPictureModeChanged,
 * so the subject can be reached statically or through get().
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.mvi.relay.PictureInPictureModeChanged;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MviRelayFactory implements Factory<io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged>> {
    private final AppModule module;

    public MviRelayFactory(AppModule module) {
        this.module = module;
    }

    public static MviRelayFactory create(AppModule module) {
        return new MviRelayFactory(module);
    }

    public static io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged> provideMviRelay(AppModule module) {
        // Each call asks the module again, and a null subject throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideMviRelay());
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged> get() {
        return provideMviRelay(module);
    }
}

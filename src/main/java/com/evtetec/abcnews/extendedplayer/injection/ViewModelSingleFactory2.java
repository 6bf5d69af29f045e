/*
 * Converts the picture-in-picture mode subject into a stream of PlayerIntent through
 * ExtendedPlayerModule's pictureInPictureIntents. MediaRelaySingleProvider builds a second stream
 * of the same type from video events. The subject is resolved from its Provider inside get() and
 * handed to the static provideViewModelSingle.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent;
import com.evtetec.mvi.relay.PictureInPictureModeChanged;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import javax.inject.Provider;

public final class ViewModelSingleFactory2 implements Factory<Observable<PlayerIntent>> {
    private final ExtendedPlayerModule module;
    /**
     * As a BehaviorSubject, it keeps the latest mode change and replays it to each new subscriber,
     * so a stream built from it can see the current mode on subscription if one has been emitted.
     */
    private final Provider<BehaviorSubject<PictureInPictureModeChanged>> subjectProvider;

    public ViewModelSingleFactory2(ExtendedPlayerModule extendedPlayerModule, Provider<BehaviorSubject<PictureInPictureModeChanged>> subjectProvider) {
        this.module = extendedPlayerModule;
        this.subjectProvider = subjectProvider;
    }

    public static ViewModelSingleFactory2 create(ExtendedPlayerModule extendedPlayerModule, Provider<BehaviorSubject<PictureInPictureModeChanged>> subjectProvider) {
        return new ViewModelSingleFactory2(extendedPlayerModule, subjectProvider);
    }

    public static Observable<PlayerIntent> provideViewModelSingle(ExtendedPlayerModule extendedPlayerModule, BehaviorSubject<PictureInPictureModeChanged> subject) {
        return Preconditions.checkNotNullFromProvides(extendedPlayerModule.pictureInPictureIntents(subject));
    }

    @Override // javax.inject.Provider
    public Observable<PlayerIntent> get() {
        return provideViewModelSingle(this.module, this.subjectProvider.get());
    }
}

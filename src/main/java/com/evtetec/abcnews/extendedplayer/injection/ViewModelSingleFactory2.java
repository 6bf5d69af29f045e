package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent;
import com.evtetec.mvi.relay.PictureInPictureModeChanged;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.s;
import io.reactivex.subjects.a;
import javax.inject.Provider;

/**
 * Supplies the picture-in-picture intent stream: the subject goes to
 * ExtendedPlayerModule.pictureInPictureIntents. Each get() asks the module again, so no stream is
 * cached here.
 */
public final class ViewModelSingleFactory2 implements Factory<s<PlayerIntent>> {
    private final ExtendedPlayerModule module;
    private final Provider<a<PictureInPictureModeChanged>> subjectProvider;

    public ViewModelSingleFactory2(ExtendedPlayerModule extendedPlayerModule, Provider<a<PictureInPictureModeChanged>> subjectProvider) {
        this.module = extendedPlayerModule;
        this.subjectProvider = subjectProvider;
    }

    public static ViewModelSingleFactory2 create(ExtendedPlayerModule extendedPlayerModule, Provider<a<PictureInPictureModeChanged>> subjectProvider) {
        return new ViewModelSingleFactory2(extendedPlayerModule, subjectProvider);
    }

    /**
     * Static, so code holding a module and a subject can build the stream without creating a
     * factory.
     */
    public static s<PlayerIntent> provideViewModelSingle(ExtendedPlayerModule extendedPlayerModule, a<PictureInPictureModeChanged> subject) {
        return Preconditions.checkNotNullFromProvides(extendedPlayerModule.pictureInPictureIntents(subject));
    }

    @Override // javax.inject.Provider
    public s<PlayerIntent> get() {
        return provideViewModelSingle(this.module, this.subjectProvider.get());
    }
}

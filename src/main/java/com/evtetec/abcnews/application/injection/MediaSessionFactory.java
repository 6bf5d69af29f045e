/*
 * Provides a PlayerInstanceHolder only through the static method, which passes a
 * MediaSessionStateStream to AppModule.provideMediaSessionCallback.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.abcnews.media.player.mediasession.MediaSessionStateStream;
import com.evtetec.media.player.mediasession.PlayerInstanceHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaSessionFactory implements Factory<PlayerInstanceHolder> {
    /**
     * The caller supplies both the module and the stream directly, and a null holder from the
     * module throws a NullPointerException.
     */
    public static PlayerInstanceHolder provideMediaSessionCallback(AppModule instance, MediaSessionStateStream mediaStateStream) {
        return Preconditions.checkNotNullFromProvides(instance.provideMediaSessionCallback(mediaStateStream));
    }

    // Holds no module instance, so only the static provider above can supply a value.
    @Override
    public PlayerInstanceHolder get() {
        throw new UnsupportedOperationException();
    }
}

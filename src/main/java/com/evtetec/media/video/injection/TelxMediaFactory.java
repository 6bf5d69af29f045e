/*
 * Provides the MediaPlayerManager returned by PlayerDependencies.getMediaPlayerBuilderContext,
 * asking the component anew on each get().
 */
package com.evtetec.media.video.injection;

import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TelxMediaFactory implements Factory<MediaPlayerManager> {
    private final PlayerDependencies component;

    public TelxMediaFactory(PlayerDependencies playerDependencies) {
        this.component = playerDependencies;
    }

    public static TelxMediaFactory create(PlayerDependencies playerDependencies) {
        return new TelxMediaFactory(playerDependencies);
    }

    /**
     * A null from getMediaPlayerBuilderContext becomes a NullPointerException through
     * checkNotNullFromProvides. Nothing is cached, so each call repeats the component lookup.
     */
    public static MediaPlayerManager provideTelxMedia(PlayerDependencies playerDependencies) {
        return Preconditions.checkNotNullFromProvides(playerDependencies.getMediaPlayerBuilderContext());
    }

    @Override
    public MediaPlayerManager get() {
        return provideTelxMedia(this.component);
    }
}

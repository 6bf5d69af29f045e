package com.evtetec.media.video.injection;

import com.evtetec.media.common.relay.PlayerCommandRelay;
import com.evtetec.media.video.view.PlayerIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Builds the PlayerIntent stream of player commands for one player id. RelayViewModelFactory
 * provides the same type, so the type alone does not tell them apart.
 */
public final class RelayStreamFactory implements Factory<Observable<PlayerIntent>> {
    private final Provider<String> playerId;
    private final VideoInjection module;
    private final Provider<PlayerCommandRelay> relay;

    /**
     * The String provider carries the player id. Only the binding links the two, so a different
     * String binding would still compile.
     */
    public RelayStreamFactory(VideoInjection videoInjection, Provider<PlayerCommandRelay> relay, Provider<String> playerId) {
        this.module = videoInjection;
        this.relay = relay;
        this.playerId = playerId;
    }

    public static RelayStreamFactory create(VideoInjection videoInjection, Provider<PlayerCommandRelay> relay, Provider<String> playerId) {
        return new RelayStreamFactory(videoInjection, relay, playerId);
    }

    public static Observable<PlayerIntent> provideStream(VideoInjection videoInjection, PlayerCommandRelay playerCommandRelay, String playerId) {
        return Preconditions.checkNotNullFromProvides(videoInjection.playerCommands(playerCommandRelay, playerId));
    }

    @Override
    public Observable<PlayerIntent> get() {
        return provideStream(this.module, this.relay.get(), this.playerId.get());
    }
}

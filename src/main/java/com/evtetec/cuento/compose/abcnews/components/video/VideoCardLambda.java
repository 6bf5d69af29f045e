/*
 * Holds the arguments for AbcInlineAmbientVideoPlayerComposeBinder.renderMediaOverlayStatic so
 * that the call can be made later through Function2. invoke passes the seven stored values in
 * constructor order, then the cast Composer and Integer, and returns the static method's result.
 */
package com.evtetec.cuento.compose.abcnews.components.video;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.evtetec.prism.card.ComponentData;

import kotlin.jvm.functions.Function2;

public final class VideoCardLambda implements Function2 {
    public final AbcInlineAmbientVideoPlayerComposeBinder content;
    public final ComponentData card;
    public final boolean autoPlay;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1 onPlay;
    public final kotlin.jvm.functions.Function1 onError;
    public final int changedFlags;

    /**
     * The binder instance is kept only as data and handed to the static method as its first
     * argument. invoke calls no instance method on it.
     */
    public VideoCardLambda(AbcInlineAmbientVideoPlayerComposeBinder content, ComponentData card, boolean autoPlay, Modifier modifier, kotlin.jvm.functions.Function1 onPlay, kotlin.jvm.functions.Function1 onError, int changedFlags) {
        this.content = content;
        this.card = card;
        this.autoPlay = autoPlay;
        this.modifier = modifier;
        this.onPlay = onPlay;
        this.onError = onError;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // onPlay and onError share a type, so swapping them still compiles. composer must be a Composer
        // and changed an Integer.
        return AbcInlineAmbientVideoPlayerComposeBinder.renderMediaOverlayStatic(this.content, this.card, this.autoPlay, this.modifier, this.onPlay, this.onError, this.changedFlags, (Composer) composer, (Integer) changed);
    }
}

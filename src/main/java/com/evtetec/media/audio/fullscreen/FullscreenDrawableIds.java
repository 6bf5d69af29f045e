/*
 * Holds one int constant, drawableId, whose value other classes inline when they are compiled.
 */
package com.evtetec.media.audio.fullscreen;

public final class FullscreenDrawableIds {

    public static final int drawableId = 2131231507;

}

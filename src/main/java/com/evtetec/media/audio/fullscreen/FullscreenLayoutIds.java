/*
 * Holds the layout resource id that ViewStubLayoutBinding.inflate passes to the LayoutInflater.
 */
package com.evtetec.media.audio.fullscreen;

public final class FullscreenLayoutIds
{
    public static final int viewStubLayout = 2131558437;
}

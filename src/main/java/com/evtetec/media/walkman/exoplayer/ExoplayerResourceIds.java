/*
 * One static final int literal, which Java inlines into each caller when compiling.
 */
package com.evtetec.media.walkman.exoplayer;

/**
 * Dimension resource id.
 */
public final class ExoplayerResourceIds {

    public static final int captionTextSizeId = 2131165311;
}

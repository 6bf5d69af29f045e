/*
 * Holds one compile-time int constant, inlined wherever it is read.
 */
package com.evtetec.prism.compose.cards;

public final class ComposeCardStyleIds {

    public static final int galleryPhotoCount = 2131755017;
}

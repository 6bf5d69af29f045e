package com.evtetec.gallery;

/**
 * Compile-time constants: callers inline these ints, so changing one needs a recompile.
 */
public final class DimenIds {
    public static final int dimenSmall = 2131165702;
    public static final int dimenLarge = 2131165703;
}

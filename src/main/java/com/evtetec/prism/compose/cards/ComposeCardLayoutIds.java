/*
 * Holds three compile-time int constants, which Java copies into every class that reads them.
 */
package com.evtetec.prism.compose.cards;

public final class ComposeCardLayoutIds {

    public static final int adCardLayout = 2131558569;

    public static final int webCardLayout = 2131558578;

    public static final int cardFooterLayout = 2131558585;
}

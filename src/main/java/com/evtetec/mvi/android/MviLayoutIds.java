package com.evtetec.mvi.android;

/**
 * Layout resource ids.
 */
public final class MviLayoutIds {

    /**
     * Two adjacent layout ids held as literals that regenerated resources will not update.
     */
    public static final int firstLayoutId = 2131558724;
    public static final int secondLayoutId = 2131558725;
}

package com.evtetec.prism;

/**
 * Layout resource id.
 */
public final class PrismResourceIds {

    /**
     * Literal id, not an R reference, so regenerated resources will not update it.
     */
    public static final int actionCardLayoutId = 2131558868;
}

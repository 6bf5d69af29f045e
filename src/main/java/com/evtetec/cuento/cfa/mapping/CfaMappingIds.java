package com.evtetec.cuento.cfa.mapping;

/** Resource IDs of the CFA mapping module. */
public final class CfaMappingIds {
    /**
     * A compile-time constant is copied into callers, so changing it requires rebuilding them.
     */
    public static final int gridSelectedIconRes = 2131231483;

    public static final int listSelectedIconRes = 2131231494;
}

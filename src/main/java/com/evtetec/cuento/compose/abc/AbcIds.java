package com.evtetec.cuento.compose.abc;

/** Resource IDs of the ABC compose module. */
public final class AbcIds {
    /**
     * A compile-time constant is copied into callers, so changing it requires rebuilding them.
     */
    public static final int leadImmersiveFixedRatioId = 2131034124;
}

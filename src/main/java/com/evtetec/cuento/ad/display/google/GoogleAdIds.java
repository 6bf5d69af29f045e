package com.evtetec.cuento.ad.display.google;

/** Resource IDs of the Google display ad module. */
public final class GoogleAdIds {
    /**
     * A compile-time constant is copied into callers, so changing it requires rebuilding them.
     */
    public static final int googleAdContentDescriptionRes = 2131886129;
}

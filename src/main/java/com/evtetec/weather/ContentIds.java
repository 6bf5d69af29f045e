package com.evtetec.weather;

/**
 * Compile-time int constants; callers inline these values, so changes need callers rebuilt.
 */
public final class ContentIds {
    public static final int contentLayoutId = 2131231505;
    public static final int contentToolbarId = 2131231543;
    public static final int contentImageId = 2131231561;
}

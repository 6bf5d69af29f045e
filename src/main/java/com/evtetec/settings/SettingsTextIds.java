package com.evtetec.settings;

public final class SettingsTextIds {
    /**
     * Both ids are compile-time constants inlined into callers; editing either needs callers
     * recompiled.
     */
    public static final int firstTextId = 2131952540;
    public static final int secondTextId = 2131952795;
}

/*
 * Four int constants. As static final literals they are compile-time constants, so a changed value
 * reaches callers only after they are recompiled.
 */
package com.evtetec.cuento.entity;

public final class StringIds {
    public static final int shareDescription = 2131886722;
    public static final int settingsDescription = 2131887025;
    public static final int removeBookmarkDescription = 2131886713;
    public static final int addBookmarkDescription = 2131886711;
}

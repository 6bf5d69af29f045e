/*
 * Holds four named int constants so callers can refer to them by name instead of raw numbers.
 */
package com.evtetec.gallery;

public final class AttrIds {
    public static final int attrPrimary = 2130771980;
    public static final int attrSecondary = 2130771981;
    public static final int attrTertiary = 2130772004;
    public static final int attrQuaternary = 2130772005;
}

/*
 * Two int compile-time constants, inlined into any class that reads them.
 */
package com.evtetec.cuento.entity;

public final class StyleIds {
    public static final int primaryStyle = 2131952432;
    public static final int secondaryStyle = 2131952795;
}

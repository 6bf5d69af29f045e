/*
 * One int constant. Because it is a compile-time constant, its value is inlined into every class
 * that reads it.
 */
package com.evtetec.cuento.entity;

public final class DimenIds {
    public static final int cardPadding = 2131427382;
}

/*
 * One int constant. As a compile-time constant, its value is embedded in callers when they are
 * compiled.
 */
package com.evtetec.cuento.entity;

public final class DrawableIds {
    public static final int entityMenu = 2131623939;
}

/*
 * Holds the two layout ids that the binding classes pass to LayoutInflater.inflate.
 */
package com.evtetec.activity;

public final class LayoutIds {
    public static final int layoutHome = 2131558439;

    public static final int layoutItem = 2131558667;
}

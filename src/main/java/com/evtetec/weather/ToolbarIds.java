/*
 * Holds one fixed int constant so other code can refer to it by name.
 */
package com.evtetec.weather;

public final class ToolbarIds {
    public static final int locationToolbarId = 2131363482;
}

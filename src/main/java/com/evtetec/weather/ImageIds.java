/*
 * Holds one fixed int constant so other code can refer to it by name.
 */
package com.evtetec.weather;

public final class ImageIds {
    public static final int locationToolbarMenuId = 2131623944;
}

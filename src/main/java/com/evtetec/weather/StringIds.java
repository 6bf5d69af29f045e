/*
 * Holds one fixed int constant so other code can refer to it by name.
 */
package com.evtetec.weather;

public final class StringIds {
    public static final int permissionDialogStyleId = 2131952795;
}

/*
 * Holds three fixed int constants so other code can refer to each of them by name.
 */
package com.evtetec.weather;

public final class ContentIds {
    public static final int locationListIconId = 2131231505;
    public static final int currentLocationIconId = 2131231543;
    public static final int searchIconId = 2131231561;
}

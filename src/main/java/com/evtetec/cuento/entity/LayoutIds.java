/*
 * Layout IDs passed to LayoutInflater.inflate by the inflate methods of CollapsingTabsBinding and
 * ImageTextBinding.
 */
package com.evtetec.cuento.entity;

public final class LayoutIds {
    public static final int imageTextLayout = 2131558612;
    public static final int screenLayout = 2131558611;
}

/*
 * Declares a static generic method taking a ViewGroup, a list of entries and a layout id.
 */
package com.soldedor.android.customViews;

import android.view.ViewGroup;

import java.util.List;

public class ListBindingAdapter {

    public static <T> void setEntries(ViewGroup view, List<T> entries, int layout) {
    }
}

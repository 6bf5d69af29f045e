/*
 * Lets the home tabs reach the activity-level listener and read or change the selected tab.
 */
package com.soldedor.android.views.home;

import com.soldedor.android.common.OnFragmentActivityInteractionListener;

public interface OnHomeInteractionListener {
    OnFragmentActivityInteractionListener getActivityListener();
    int getTab();
    void setTab(int tab);
}

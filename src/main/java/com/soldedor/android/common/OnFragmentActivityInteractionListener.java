/*
 * Declares operations on the surrounding screen: showing or hiding the action bar and system UI,
 * holding or releasing the screen wake lock, setting toolbar elevation, collapse, title and home
 * icon, locking or freeing orientation, installing a given toolbar, and toggling the no-network
 * dialog.
 */
package com.soldedor.android.common;

import androidx.appcompat.widget.Toolbar;

public interface OnFragmentActivityInteractionListener {

    void hideActionBar();
    void showActionBar();
    void hideSystemUI();
    void showSystemUI();

    // screen wake
    void releaseScreenLock();
    void aquireScreenLock();

    // toolbar
    void setToolbarElevation(int elevation);
    void setToolbarCollapse(boolean collapse);
    void setToolbarTitle(String toolbarTitle);
    void setHomeIcon(int homeAsUpIcon);
    void setHomeAsUpEnabled(boolean enabled);

    void lockOrientationLandscape();
    void lockOrientationPortrait();
    void setOrientation(int orientation);
    void unlockOrientation();

    void setFragmentActionBar(Toolbar toolbar);

    void showNoNetworkDialog();

    void hideNoNetworkDialog();


}

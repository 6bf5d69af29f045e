/*
 * Receives the notifications toolbar switch's new state from SettingsSubpageActivity.
 */
package com.soldedor.android.views.settings.subpages;

public interface SettingsToolbarSwitchHandler {
    void onSwitchChange(boolean checked);
}

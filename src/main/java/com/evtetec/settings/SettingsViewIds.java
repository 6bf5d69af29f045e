/*
 * Gives view ids from the settings module's R.id names as int constants. Each one is an id to look
 * up in an inflated tree, and the private constructor prevents instances.
 */
package com.evtetec.settings;

/** View ids that the settings view bindings look up. */
public final class SettingsViewIds {
    /**
     * Ordered alphabetically by name, and the row group follows that order too (primary,
     * quaternary, secondary, tertiary); new ids go in that order.
     */
    public static final int appBar = R.id.appBar;
    public static final int firstText = R.id.firstText;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int icon = R.id.icon;
    public static final int recyclerView = R.id.recyclerView;
    public static final int rowActionText = R.id.rowActionText;
    public static final int rowIcon = R.id.rowIcon;
    public static final int rowPrimaryText = R.id.rowPrimaryText;
    public static final int rowQuaternaryText = R.id.rowQuaternaryText;
    public static final int rowSecondaryText = R.id.rowSecondaryText;
    public static final int rowTertiaryText = R.id.rowTertiaryText;
    public static final int spacer = R.id.spacer;
    public static final int switchControl = R.id.switchControl;
    public static final int text = R.id.text;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbarTitle = R.id.toolbarTitle;
    public static final int viewStub = R.id.viewStub;

    private SettingsViewIds() {
    }
}

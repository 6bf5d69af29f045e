package com.evtetec.settings;

/** The row layouts of the settings list, one per row adapter; the layout id is also the view type. */
public final class ViewTypes {
    public static final int ALIGNED_TEXT = R.layout.settings_single_text;
    public static final int CHEVRON = R.layout.settings_icon_text;
    public static final int CHEVRON_TEXT = R.layout.settings_icon_text_pair;
    public static final int RADIO_GROUP = R.layout.settings_radio_group;
    public static final int SIMPLE_TEXT = R.layout.settings_two_text_row;
    public static final int SPACING = R.layout.settings_spacer_text;
    public static final int SUBTITLED_LIST = R.layout.settings_two_text_item;
    public static final int TITLE = R.layout.settings_single_text2;
    public static final int imageTextRow = R.layout.settings_image_text_row;
    public static final int textSwitch = R.layout.settings_text_switch;

    private ViewTypes() {
    }
}

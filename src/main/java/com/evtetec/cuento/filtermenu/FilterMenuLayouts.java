package com.evtetec.cuento.filtermenu;

/**
 * Layout ids of the filter menu's rows. Each row adapter reports its layout as its view type, so
 * these also tell the row kinds apart.
 */
public final class FilterMenuLayouts {
  public static final int checkBoxLayout = R.layout.filter_menu_check_box;

  public static final int iconLayout = R.layout.filter_menu_icon_item;

  public static final int textLayout = R.layout.filter_menu_text_item;

  public static final int spinnerLayout = R.layout.filter_menu_spinner;

  public static final int spinnerDropDownLayout = android.R.layout.simple_spinner_dropdown_item;

  private FilterMenuLayouts() {
  }
}

package com.evtetec.cuento.filtermenu;

public final class FilterMenuStrings {
  /**
   * Both values are compile-time constants that callers inline, so changing either means
   * recompiling them.
   */
  public static final int filterMenuDialogStyle = 2131952183;

  public static final int filterDateRangePickerDialogStyle = 2131952260;

  /** Title of the filter menu's main page. */
  public static final int title = R.string.filter_menu_title;

  /** A range shown as its two ends. */
  public static final int rangeFormat = R.string.filter_menu_range_format;

  /** How many options of a group are selected. */
  public static final int selectionCountFormat = R.string.filter_menu_selection_count;

  /** Titles of the date picker for the start and the end of a date range. */
  public static final int FilterMenuDateFilterTitleFrom = R.string.filter_menu_date_title_from;

  public static final int FilterMenuDateFilterTitleTo = R.string.filter_menu_date_title_to;
}

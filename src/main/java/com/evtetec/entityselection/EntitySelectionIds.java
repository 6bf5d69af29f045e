/*
 * Exposes the entity selection screen's view ids, taken from the app's R class, as static int
 * constants with shorter names.
 */
package com.evtetec.entityselection;

import com.evtetec.abcnews.R;

/**
 * View IDs of the entity selection layouts (the screen and its footer of primary and secondary
 * buttons).
 */
public final class EntitySelectionIds {
  /**
   * ActivityEntitySelectionBinding.bind looks up this id and binds the footer's own binding to the
   * view it finds.
   */
  public static final int footer = R.id.entity_selection_footer;
  public static final int recyclerView = R.id.entity_selection_recycler_view;
  /**
   * bind looks up this id for its titleText field.
   */
  public static final int title = R.id.entity_selection_title;
  public static final int subtitle = R.id.entity_selection_subtitle;
  public static final int content = R.id.entity_selection_content;
  /**
   * bind looks up this id for the loading spinner.
   */
  public static final int progress = R.id.entity_selection_progress;
  public static final int divider = R.id.entity_selection_divider;
  public static final int primaryButton = R.id.entity_selection_primary_button;
  public static final int guideline = R.id.entity_selection_guideline;
  public static final int separator = R.id.entity_selection_separator;
  public static final int secondaryButton = R.id.entity_selection_secondary_button;
  /**
   * This is the only constant in snake_case; it maps to entity_selection_back_button.
   */
  public static final int id_icon_button_back = R.id.entity_selection_back_button;
}

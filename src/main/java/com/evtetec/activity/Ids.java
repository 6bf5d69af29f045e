package com.evtetec.activity;

import com.evtetec.abcnews.R;

/**
 * View IDs of the home layout and of its tab item layout.
 */
public final class Ids {
  public static final int bottomNavigation = R.id.home_bottom_navigation;
  public static final int viewPager = R.id.home_view_pager;
  public static final int floatingButton = R.id.home_floating_button;
  public static final int imageOne = R.id.tab_item_image_one;
  public static final int imageTwo = R.id.tab_item_image_two;
  public static final int imageThree = R.id.tab_item_image_three;
  public static final int label = R.id.tab_item_label;
}

package com.soldedor.android.media;

/**
 * Lets the player ask whether its host is visible to the user and resumed.
 */
public interface VisibilityListener {
  boolean isVisibleToUser();
  boolean isViewResumed();
}

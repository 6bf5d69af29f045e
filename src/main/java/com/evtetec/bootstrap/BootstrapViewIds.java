package com.evtetec.bootstrap;

/**
 * Resource IDs from this package's R class for the bootstrap screen's views.
 */
public final class BootstrapViewIds {
  /**
   * The ID of the root view for bootstrap.
   */
  public static final int rootViewId = R.id.bootstrap_root;

  /**
   * The ID of the progress view for bootstrap.
   */
  public static final int progressViewId = R.id.progress_view;

  /**
   * The ID of the content container view for bootstrap.
   */
  public static final int contentViewId = R.id.content_container;
}

/*
 * Three compile-time int constants for error-screen code, holding consecutive values.
 */
package com.evtetec.media.ui.feature.error;

public final class ErrorResourceIds {
  public static final int errorButtonTextId = 2131886331;
  public static final int errorMessageId = 2131886332;
  public static final int errorHeaderId = 2131886333;
}

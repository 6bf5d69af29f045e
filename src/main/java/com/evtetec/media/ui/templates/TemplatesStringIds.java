/*
 * Three int constants; controlsShownId and controlsHiddenId hold consecutive values, and
 * playerDescriptionId holds another.
 */
package com.evtetec.media.ui.templates;

public final class TemplatesStringIds {
  public static final int playerDescriptionId = 2131887019;
  public static final int controlsShownId = 2131887138;
  public static final int controlsHiddenId = 2131887139;
}

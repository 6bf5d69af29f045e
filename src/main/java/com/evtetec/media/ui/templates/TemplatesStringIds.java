package com.evtetec.media.ui.templates;

/**
 * Compile-time constants: callers inline these values, so changing one requires recompiling them.
 */
public final class TemplatesStringIds {
  public static final int templateTitleId = 2131887019;
  public static final int templateSubtitleId = 2131887138;
  public static final int templateActionId = 2131887139;
}

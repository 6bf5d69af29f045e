/*
 * Captures eleven arguments for the MenuButton composable and replays them: invoke takes a
 * Composer and a changed value, passes them with all eleven to MenuButtonKt.MenuButton, and
 * returns its result.
 */
package com.evtetec.media.ui.buildingblocks.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.a;

// Restarts MenuButton with its captured arguments.
public final class TextComposeLambda implements Function2 {
  
  /**
   * The three resource ids are plain ints held as given; nothing here resolves or checks them.
   */
  public final int iconId;
  
  public final int labelId;
  
  public final int descriptionId;
  
  /**
   * The click handler is stored and forwarded but never called here.
   */
  public final a onClick;
  
  /**
   * Both colors are raw long values passed on unchanged.
   */
  public final long backgroundColor;
  
  public final long contentColor;
  
  public final TextStyle textStyle;
  
  public final float size;
  
  public final Modifier modifier;
  
  /**
   * This class never reads the two int flags; it only carries them.
   */
  public final int flagOne;
  
  public final int flagTwo;
  
  public TextComposeLambda(
      int iconId,
      int labelId,
      int descriptionId,
      a onClick,
      long backgroundColor,
      long contentColor,
      TextStyle textStyle,
      float size,
      Modifier modifier,
      int flagOne,
      int flagTwo) {
      // Every field is set once here and never changed, so repeated invokes reuse the same values.
      this.iconId = iconId;
      this.labelId = labelId;
      this.descriptionId = descriptionId;
      this.onClick = onClick;
      this.backgroundColor = backgroundColor;
      this.contentColor = contentColor;
      this.textStyle = textStyle;
      this.size = size;
      this.modifier = modifier;
      this.flagOne = flagOne;
      this.flagTwo = flagTwo;
    }
  
  @Override
  public final Object invoke(Object composer, Object changed) {
    // Captured values are passed in constructor order, followed by this call's arguments. composer must
    // be a Composer and changed an Integer, or the casts throw ClassCastException.
    return MenuButtonKt.MenuButton(
      iconId,
      labelId,
      descriptionId,
      onClick,
      backgroundColor,
      contentColor,
      textStyle,
      size,
      modifier,
      flagOne,
      flagTwo,
      (Composer) composer,
      (Integer) changed);
  }
}

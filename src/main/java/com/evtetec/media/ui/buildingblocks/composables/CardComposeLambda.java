/*
 * Captures thirty arguments for the PlayerError composable and replays them: each invoke, given a
 * Composer and a changed value, passes all thirty to PlayerErrorKt.repeat. The fields are final
 * and only the constructor sets them, so every invoke on one instance sends the same values.
 */
package com.evtetec.media.ui.buildingblocks.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.a;

// Restarts PlayerError with its captured arguments.
public final class CardComposeLambda implements Function2 {
  
  /**
   * The four strings are stored as given, with no null or empty check; whatever arrives here is
   * what repeat receives.
   */
  public final String title;
  
  public final String message;
  
  public final String code;
  
  public final String buttonText;
  
  /**
   * The click handler is only stored and forwarded; this class never calls it.
   */
  public final a onButtonClick;
  
  public final Modifier modifier;
  
  public final float contentPadding;
  
  /**
   * Colors are kept as raw long values and passed on unconverted.
   */
  public final long titleColor;
  
  public final TextStyle titleStyle;
  
  public final long messageColor;
  
  public final TextStyle messageStyle;
  
  public final long codeColor;
  
  public final TextStyle codeStyle;
  
  public final float iconSize;
  
  /**
   * iconId is a boxed Integer, unlike the other numeric fields, so it can hold null and is passed
   * on as such.
   */
  public final Integer iconId;
  
  public final long buttonColor;
  
  public final Shape buttonShape;
  
  public final long buttonTextColor;
  
  public final TextStyle buttonTextStyle;
  
  public final float buttonHeight;
  
  public final float buttonWidth;
  
  public final float spacing;
  
  /**
   * showButton is only forwarded; this class does not use it to drop any argument, so the button
   * values are passed even when it is false.
   */
  public final boolean showButton;
  
  public final int maxLines;
  
  public final float verticalSpacing;
  
  public final float horizontalSpacing;
  
  /**
   * This class never reads the four int flags, and swapping their order here or in the constructor
   * would hand repeat the wrong values.
   */
  public final int flagOne;
  
  public final int flagTwo;
  
  public final int flagThree;
  
  public final int flagFour;
  
  public CardComposeLambda(
      String title,
      String message,
      String code,
      String buttonText,
      a onButtonClick,
      Modifier modifier,
      float contentPadding,
      long titleColor,
      TextStyle titleStyle,
      long messageColor,
      TextStyle messageStyle,
      long codeColor,
      TextStyle codeStyle,
      float iconSize,
      Integer iconId,
      long buttonColor,
      Shape buttonShape,
      long buttonTextColor,
      TextStyle buttonTextStyle,
      float buttonHeight,
      float buttonWidth,
      float spacing,
      boolean showButton,
      int maxLines,
      float verticalSpacing,
      float horizontalSpacing,
      int flagOne,
      int flagTwo,
      int flagThree,
      int flagFour) {
      // Each parameter is copied to the field of the same name with no checks; primitive values
      // are fixed at this point, while object arguments are kept by reference.
      this.title = title;
      this.message = message;
      this.code = code;
      this.buttonText = buttonText;
      this.onButtonClick = onButtonClick;
      this.modifier = modifier;
      this.contentPadding = contentPadding;
      this.titleColor = titleColor;
      this.titleStyle = titleStyle;
      this.messageColor = messageColor;
      this.messageStyle = messageStyle;
      this.codeColor = codeColor;
      this.codeStyle = codeStyle;
      this.iconSize = iconSize;
      this.iconId = iconId;
      this.buttonColor = buttonColor;
      this.buttonShape = buttonShape;
      this.buttonTextColor = buttonTextColor;
      this.buttonTextStyle = buttonTextStyle;
      this.buttonHeight = buttonHeight;
      this.buttonWidth = buttonWidth;
      this.spacing = spacing;
      this.showButton = showButton;
      this.maxLines = maxLines;
      this.verticalSpacing = verticalSpacing;
      this.horizontalSpacing = horizontalSpacing;
      this.flagOne = flagOne;
      this.flagTwo = flagTwo;
      this.flagThree = flagThree;
      this.flagFour = flagFour;
    }
  
  /**
   * invoke returns whatever repeat returns, typed as Object to satisfy Function2.
   */
  @Override
  public final Object invoke(Object composer, Object changed) {
    // Forwards every captured value in field order, the four flags last, followed by this call's
    // arguments. composer must be a Composer and changed an Integer, or the casts throw ClassCastException.
    return PlayerErrorKt.repeat(
      title,
      message,
      code,
      buttonText,
      onButtonClick,
      modifier,
      contentPadding,
      titleColor,
      titleStyle,
      messageColor,
      messageStyle,
      codeColor,
      codeStyle,
      iconSize,
      iconId,
      buttonColor,
      buttonShape,
      buttonTextColor,
      buttonTextStyle,
      buttonHeight,
      buttonWidth,
      spacing,
      showButton,
      maxLines,
      verticalSpacing,
      horizontalSpacing,
      flagOne,
      flagTwo,
      flagThree,
      flagFour,
      (Composer) composer,
      (Integer) changed);
  }
}

/*
 * Wraps the SeekBar value-change handler as a Function1: each new slider value passed to invoke is
 * forwarded to SeekBarKt.SeekBar together with the five values captured at construction.
 */
package com.evtetec.media.ui.feature.controls.transport.composables;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

// Handles SeekBar value changes with its captured arguments.
public final class SliderComposeLambda implements Function1 {
  public final Function1 onValueChange;
  public final int stepCount;
  public final Function1 onValueChangeFinished;
  /**
   * The two MutableState fields are kept by reference, so every invoke works on the same state
   * objects that were passed to the constructor.
   */
  public final MutableState sliderPosition;
  public final MutableState dragging;

  public SliderComposeLambda(
      Function1 onValueChange,
      int stepCount,
      Function1 onValueChangeFinished,
      MutableState sliderPosition,
      MutableState dragging) {
      this.onValueChange = onValueChange;
      this.stepCount = stepCount;
      this.onValueChangeFinished = onValueChangeFinished;
      this.sliderPosition = sliderPosition;
      this.dragging = dragging;
    }

  /**
   * Returns SeekBar's result as Object.
   */
  @Override
  public final Object invoke(Object value) {
    // The new value must be a Float, or the cast throws ClassCastException.
    return SeekBarKt.SeekBar(onValueChange,
      stepCount,
      onValueChangeFinished,
      sliderPosition,
      dragging,
      ((Float) value));
  }
}

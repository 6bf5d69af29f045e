/*
 * Captures eleven arguments for the ExpandableTrack composable and replays them: invoke passes
 * them all, plus the Composer and changed value it receives, to ExpandableTrack.renderTrack and
 * returns its result. The fields are final and set only in the constructor, so each invoke on one
 * instance sends the same inputs.
 */
package com.evtetec.media.ui.feature.controls.transport.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

// Restarts ExpandableTrack with its captured arguments.
public final class TransportComposeLambda implements Function2 {
  
  /**
   * progress and expansion are stored as floats with no range check; any float, including NaN,
   * passes through unchanged.
   */
  public final float progress;
  
  public final float expansion;
  
  public final c markers;
  
  /**
   * The four colors are raw long values forwarded unchanged.
   */
  public final long trackColor;
  
  public final long progressColor;
  
  public final long markerColor;
  
  public final long playedMarkerColor;
  
  public final float trackHeight;
  
  public final Modifier modifier;
  
  /**
   * This class never reads the two int flags; it only carries them to renderTrack.
   */
  public final int flagOne;
  
  public final int flagTwo;
  
  public TransportComposeLambda(
      float progress,
      float expansion,
      c markers,
      long trackColor,
      long progressColor,
      long markerColor,
      long playedMarkerColor,
      float trackHeight,
      Modifier modifier,
      int flagOne,
      int flagTwo) {
      this.progress = progress;
      this.expansion = expansion;
      this.markers = markers;
      this.trackColor = trackColor;
      this.progressColor = progressColor;
      this.markerColor = markerColor;
      this.playedMarkerColor = playedMarkerColor;
      this.trackHeight = trackHeight;
      this.modifier = modifier;
      this.flagOne = flagOne;
      this.flagTwo = flagTwo;
    }
  
  @Override
  public final Object invoke(Object composer, Object changed) {
    // Forwards the captured values and then this call's arguments. composer must be a Composer and changed an
    // Integer, or the casts throw ClassCastException.
    return ExpandableTrack.renderTrack(progress,
      expansion,
      markers,
      trackColor,
      progressColor,
      markerColor,
      playedMarkerColor,
      trackHeight,
      modifier,
      flagOne,
      flagTwo,
      (Composer) composer,
      (Integer) changed);
  }
}

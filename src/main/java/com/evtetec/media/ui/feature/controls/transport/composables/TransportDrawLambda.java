/*
 * Captures seven drawing inputs and, each time invoke receives a DrawScope, passes them with it to
 * ExpandableTrack.drawTrack, returning that call's result.
 */
package com.evtetec.media.ui.feature.controls.transport.composables;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.ImmutableList;

// Draws the ExpandableTrack with its captured arguments.
public final class TransportDrawLambda implements Function1 {
  /**
   * Field and argument order differ from TransportComposeLambda: here both track colors come
   * before markers, and expansion, modifier and the flags are absent.
   */
  public final float progress;
  public final long trackColor;
  public final long progressColor;
  public final c markers;
  public final long markerColor;
  public final long playedMarkerColor;
  public final float trackHeight;

  public TransportDrawLambda(
      float progress,
      long trackColor,
      long progressColor,
      c markers,
      long markerColor,
      long playedMarkerColor,
      float trackHeight) {
      this.progress = progress;
      this.trackColor = trackColor;
      this.progressColor = progressColor;
      this.markers = markers;
      this.markerColor = markerColor;
      this.playedMarkerColor = playedMarkerColor;
      this.trackHeight = trackHeight;
    }

  @Override
  public final Object invoke(Object drawScope) {
    // The argument must be a DrawScope, or the cast throws ClassCastException before drawTrack
    // runs.
    return ExpandableTrack.drawTrack(progress,
      trackColor,
      progressColor,
      markers,
      markerColor,
      playedMarkerColor,
      trackHeight,
      (DrawScope) drawScope);
  }
}

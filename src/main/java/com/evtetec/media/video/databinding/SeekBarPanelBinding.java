/*
 * Binds a ConstraintLayout seek panel to its title and time texts, an icon, a constraint barrier
 * and an ExpandableTravelSeekBar. bind looks up the six children by id, starting with the title.
 * It either returns a binding with all fields non-null or throws a NullPointerException naming the
 * first id not found. The lookup order differs from the constructor's parameter order, and only
 * the lookups decide which id a failure names.
 */
package com.evtetec.media.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.controls.widget.ExpandableTravelSeekBar;
import com.evtetec.media.video.VideoViewIds;
import com.google.android.material.textview.MaterialTextView;

public final class SeekBarPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper view with its own id. It is found by the same lookup as
   * ordinary children and must be present for bind to succeed.
   */
  @NonNull
  public final Barrier controlBarrier;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView mediaTimeText;

  @NonNull
  public final MaterialTextView seekTimeText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Typed as the seek bar class itself, so callers use its own methods without a cast. The generic
   * lookup assigns the found view with an unchecked cast, so a view of another type under
   * trickSeekbar throws ClassCastException inside bind.
   */
  @NonNull
  public final ExpandableTravelSeekBar trickSeekbar;

  private SeekBarPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier controlBarrier, @NonNull ImageView iconView,
      @NonNull TextView mediaTimeText, @NonNull MaterialTextView seekTimeText,
      @NonNull MaterialTextView titleText, @NonNull ExpandableTravelSeekBar trickSeekbar) {
    this.rootView = rootView;
    this.controlBarrier = controlBarrier;
    this.iconView = iconView;
    this.mediaTimeText = mediaTimeText;
    this.seekTimeText = seekTimeText;
    this.titleText = titleText;
    this.trickSeekbar = trickSeekbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekBarPanelBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first required view that is missing.
    missingId: {
      // With both seekTitleText and seekTimeText missing, the message names seekTitleText, since
      // it is checked first.
      id = VideoViewIds.seekTitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = VideoViewIds.seekControlBarrier;
      Barrier controlBarrier = ViewBindings.findChildViewById(rootView, id);
      if (controlBarrier == null) {
        break missingId;
      }

      id = VideoViewIds.seekIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = VideoViewIds.seekMediaTimeText;
      TextView mediaTimeText = ViewBindings.findChildViewById(rootView, id);
      if (mediaTimeText == null) {
        break missingId;
      }

      id = VideoViewIds.seekTimeText;
      MaterialTextView seekTimeText = ViewBindings.findChildViewById(rootView, id);
      if (seekTimeText == null) {
        break missingId;
      }

      id = VideoViewIds.trickSeekbar;
      ExpandableTravelSeekBar trickSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (trickSeekbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here after
      // all six lookups pass.
      return new SeekBarPanelBinding((ConstraintLayout) rootView, controlBarrier, iconView,
          mediaTimeText, seekTimeText, titleText, trickSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout holding a button, a divider view and a text view, and can also inflate
 * that layout itself. inflate builds the view tree from VideoLayoutIds.videoListLayoutId and hands
 * its root to bind. bind resolves the three children by id and either returns a binding with every
 * field set or throws naming the first missing id.
 */
package com.evtetec.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.video.VideoLayoutIds;
import com.evtetec.media.video.VideoViewIds;

public final class ButtonCaptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cardButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textView;

  private ButtonCaptionBinding(@NonNull ConstraintLayout rootView, @NonNull Button cardButton,
      @NonNull View divider, @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardButton = cardButton;
    this.divider = divider;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root rather than parent, which is the view
    // bind needs. A non-null parent still supplies the layout params. Attaching is done by hand
    // below, so a true flag needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(VideoLayoutIds.videoListLayoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonCaptionBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first required view that is missing.
    missingId: {
      id = VideoViewIds.cardButton;
      Button cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = VideoViewIds.cardDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = VideoViewIds.cardText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A bind on any other root type
      // throws ClassCastException here even after all three lookups succeed.
      return new ButtonCaptionBinding((ConstraintLayout) rootView, cardButton, divider, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a progress layout rooted at a ConstraintLayout, made of a background view, a progress bar,
 * an icon and a text, found below the root in that order. bind returns a full binding only when
 * all four exist; otherwise it throws with the name of the first absent id. There is no inflate
 * method, so the caller supplies an already built tree.
 */
package com.evtetec.componentfeed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.componentfeed.ComponentFeedResources;

public final class ComponentFeedProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View progressBackground;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView progressText;

  /**
   * Parameters map by position: progressBar fills downloadProgressBar and progressIcon fills
   * menuIcon.
   */
  private ComponentFeedProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull View progressBackground, @NonNull ProgressBar progressBar,
      @NonNull ImageView progressIcon, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.progressBackground = progressBackground;
    this.downloadProgressBar = progressBar;
    this.menuIcon = progressIcon;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFeedProgressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // backgroundViewId is also the id ComponentFeedHeaderBinding uses for its divider; each
      // binding searches only the descendants of the root it is given.
      id = ComponentFeedResources.backgroundViewId;
      View progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = ComponentFeedResources.progressBarId;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ComponentFeedResources.progressIconId;
      ImageView progressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = ComponentFeedResources.progressTextId;
      TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; until then no binding object exists.
      return new ComponentFeedProgressBinding((ConstraintLayout) rootView, progressBackground, progressBar, progressIcon, progressText);
    }
    // For example, with the background and bar present but no icon, id is progressIconId here and
    // the text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one inflated layout to typed references. inflate builds the view tree under
 * BootstrapLayoutIds.layoutId and hands it to bind, which looks up three required children and
 * wraps them together with the root. The root must be a ConstraintLayout, and it is stored twice:
 * as the value getRoot returns and as the public container field. bind either returns a complete
 * binding or throws, so callers never see a partly filled one.
 */
package com.evtetec.bootstrap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.bootstrap.BootstrapLayoutIds;
import com.evtetec.bootstrap.BootstrapViewIds;
import com.evtetec.ui.widgets.animation.AnimatedImageView;

public final class AnimatedImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimatedImageView contentView;

  @NonNull
  public final AnimatedImageView secondaryImageView;

  @NonNull
  public final ImageView progressView;

  @NonNull
  public final ConstraintLayout container;

  private AnimatedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedImageView contentView, @NonNull AnimatedImageView secondaryImageView,
      @NonNull ImageView progressView, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.secondaryImageView = secondaryImageView;
    this.progressView = progressView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the new layout's own root rather than
    // parent, while parent, when given, still supplies layout params; attaching is then done by
    // hand below.
    View root = inflater.inflate(BootstrapLayoutIds.layoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself, so the root
      // is never matched; the view under rootViewId is the one stored as contentView.
      id = BootstrapViewIds.rootViewId;
      AnimatedImageView contentView =
          (AnimatedImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = BootstrapViewIds.contentViewId;
      AnimatedImageView secondaryImageView =
          (AnimatedImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryImageView == null) {
        break missingId;
      }

      id = BootstrapViewIds.progressViewId;
      ImageView progressView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup; a root that is not a ConstraintLayout fails here
      // with ClassCastException, after all three lookups succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new AnimatedImageBinding(container, contentView, secondaryImageView,
          progressView, container);
    }
    // Reached only through a break; if id has no resource name, getResourceName throws
    // NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

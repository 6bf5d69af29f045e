/*
 * Binds a ConstraintLayout that embeds three sub-layouts and one image, wrapping each embedded
 * root in its own binding. bind finds each embedded root by id and at once delegates to that
 * sub-binding's bind, so the result is a tree of bindings whose fields are all non-null. A missing
 * view at this level or inside a sub-layout stops binding with a NullPointerException that names
 * the view's id.
 */
package com.evtetec.media.video.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.video.VideoViewIds;

public final class CompositeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionPanelBinding actionPanel;

  @NonNull
  public final InfoOverlayBinding infoOverlay;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageStripBinding imageStrip;

  private CompositeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionPanelBinding actionPanel, @NonNull InfoOverlayBinding infoOverlay,
      @NonNull ImageView icon, @NonNull ImageStripBinding imageStrip) {
    this.rootView = rootView;
    this.actionPanel = actionPanel;
    this.infoOverlay = infoOverlay;
    this.icon = icon;
    this.imageStrip = imageStrip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompositeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first required view that is missing.
    missingId: {
      id = VideoViewIds.actionPanel;
      View actionPanel = ViewBindings.findChildViewById(rootView, id);
      if (actionPanel == null) {
        break missingId;
      }
      // The nested bind runs before the later ids here are checked, so a view missing inside the
      // action panel is reported first. For example, with no actionDurationText and no icon, the
      // message names actionDurationText.
      ActionPanelBinding binding_actionPanel = ActionPanelBinding.bind(actionPanel);

      id = VideoViewIds.infoOverlay;
      View infoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (infoOverlay == null) {
        break missingId;
      }
      InfoOverlayBinding binding_infoOverlay = InfoOverlayBinding.bind(infoOverlay);

      id = VideoViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = VideoViewIds.imageStrip;
      View imageStrip = ViewBindings.findChildViewById(rootView, id);
      if (imageStrip == null) {
        break missingId;
      }
      ImageStripBinding binding_imageStrip = ImageStripBinding.bind(imageStrip);

      // Only reached when all four lookups and all three nested binds have succeeded.
      return new CompositeLayoutBinding((ConstraintLayout) rootView, binding_actionPanel,
          binding_infoOverlay, icon, binding_imageStrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

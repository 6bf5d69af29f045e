/*
 * Holds typed references to one button and three text views found under a ConstraintLayout root,
 * so callers reach them without repeated id lookups. The static bind method is the only way to
 * build an instance. It resolves each required child by id and either returns a binding whose
 * fields are all non-null or throws a NullPointerException naming the first id it could not find.
 * The fields are final, so an instance never changes after construction.
 */
package com.evtetec.media.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.video.VideoViewIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActionPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView durationText;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialTextView nameText;

  private ActionPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull MaterialTextView durationText,
      @NonNull MaterialTextView name, @NonNull MaterialTextView nameText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.durationText = durationText;
    this.name = name;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout. A root of any other type passes every lookup and then
   * fails the cast at the constructor call with ClassCastException.
   */
  @NonNull
  public static ActionPanelBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first required view that is missing.
    missingId: {
      // The lookup order (name, nameText, actionButton, durationText) differs from the
      // constructor's argument order, and only the lookup order decides which id is reported. With
      // both actionNameText and actionDurationText absent, the message names actionNameText.
      id = VideoViewIds.actionName;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = VideoViewIds.actionNameText;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = VideoViewIds.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = VideoViewIds.actionDurationText;
      MaterialTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      return new ActionPanelBinding((ConstraintLayout) rootView, actionButton, durationText, name,
          nameText);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    // getResourceName turns that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

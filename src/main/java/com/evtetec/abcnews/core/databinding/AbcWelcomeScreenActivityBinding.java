/*
 * Binds the welcome screen's layout to typed fields. inflate builds the view tree, then bind finds
 * each required child by id and returns one object holding the root, the footer's nested binding
 * and the log-in button. bind is the only caller of the private constructor, so every instance has
 * all its views found, or no instance is made.
 */
package com.evtetec.abcnews.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.abcnews.core.R;
import com.evtetec.entityselection.databinding.EntitySelectionFooterBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the welcome screen: its footer of continue and skip buttons, and the log-in
 * button.
 */
public final class AbcWelcomeScreenActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EntitySelectionFooterBinding buttonContainer;

  @NonNull
  public final MaterialButton buttonLogIn;

  private AbcWelcomeScreenActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EntitySelectionFooterBinding buttonContainer, @NonNull MaterialButton buttonLogIn) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonLogIn = buttonLogIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcWelcomeScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToParent false, so the parent supplies layout
    // params while the view is added by hand below. Passing true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.abc_welcome_screen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcWelcomeScreenActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error below, with id still
    // set to the view that was missing.
    missingId: {
      id = R.id.welcome_button_container;
      View buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }
      // The footer container is bound through EntitySelectionFooterBinding, which gives typed
      // access to its contents through buttonContainer.
      EntitySelectionFooterBinding binding_buttonContainer = EntitySelectionFooterBinding.bind(buttonContainer);

      id = R.id.welcome_button_log_in;
      MaterialButton buttonLogIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogIn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with a ClassCastException.
      return new AbcWelcomeScreenActivityBinding((ConstraintLayout) rootView, binding_buttonContainer,
          buttonLogIn);
    }
    // getResourceName turns the id into its package:type/name form, ending for example in
    // id/welcome_button_log_in, and the exception message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

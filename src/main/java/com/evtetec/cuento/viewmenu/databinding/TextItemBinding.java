/*
 * Binds an inflated FrameLayout item to its single MaterialTextView child. The private constructor
 * makes bind the only entry point, and bind either returns a binding whose field is non-null or
 * throws NullPointerException naming the missing id.
 */
package com.evtetec.cuento.viewmenu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.cuento.viewmenu.ViewIds;
import com.google.android.material.textview.MaterialTextView;

public final class TextItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView textView;

  private TextItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.textViewId;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Only reached when the text view exists. The root must be a FrameLayout, or the cast throws
      // ClassCastException.
      return new TextItemBinding((FrameLayout) rootView, textView);
    }
    // id can only be ViewIds.textViewId here, since that is the sole lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a FrameLayout to one TextView found under CardIds.title. CardLayoutBinding uses it for the
 * title block inside its card.
 */
package com.evtetec.prism.cards.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.CardIds;

public final class TitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView titleText;

  private TitleBinding(@NonNull FrameLayout root, @NonNull TextView titleText) {
    this.root = root;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * With a single lookup there is no labeled block: a missing title throws at once, naming
   * CardIds.title. The root is cast to FrameLayout only after the lookup succeeds.
   */
  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    int id = CardIds.title;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TitleBinding((FrameLayout) rootView, titleText);
  }
}

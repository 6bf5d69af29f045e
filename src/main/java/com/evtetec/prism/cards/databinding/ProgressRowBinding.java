/*
 * Binds a progress row rooted at a LinearLayoutCompat to its icon, indicator and label views. bind
 * casts the root, looks up the three children by CardIds id in order, and throws on the first one
 * missing. The three card bindings call it on their progressRow child, so an exception here
 * surfaces from their bind.
 */
package com.evtetec.prism.cards.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.CardIds;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ProgressRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as the private rootView.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final ImageView icon;

  /**
   * Looked up under CardIds.progressIndicator, not CardIds.progress. The field name and the id
   * differ.
   */
  @NonNull
  public final LinearProgressIndicator progress;

  /**
   * Looked up under CardIds.progressLabel.
   */
  @NonNull
  public final MaterialTextView label;

  private ProgressRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull ImageView icon,
      @NonNull LinearProgressIndicator progress, @NonNull MaterialTextView label) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.progress = progress;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressRowBinding bind(@NonNull View rootView) {
    // The cast runs before the lookups, so a root of another class throws ClassCastException
    // first.
    LinearLayoutCompat container = (LinearLayoutCompat) rootView;
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = CardIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = CardIds.progressIndicator;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = CardIds.progressLabel;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // container is passed twice, as the root and as the public field.
      return new ProgressRowBinding(container, container, icon, progress, label);
    }
    // A missing child here makes a card's bind fail with this row's inner id, not the card's
    // progressRow id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

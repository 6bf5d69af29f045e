/*
 * Binds a FrameLayout root that wraps one nested card layout, found by id and passed to
 * CardContentBinding.bind, so callers reach the inner views through the content field.
 */
package com.evtetec.prism.cards.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.CardIds;

public final class CardFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardContentBinding content;

  private CardFrameBinding(@NonNull FrameLayout rootView, @NonNull CardContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = CardIds.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested bind receives only the found child view, and any view missing under it throws
      // from CardContentBinding with that layout's own id instead of from here.
      CardContentBinding binding_content = CardContentBinding.bind(content);

      return new CardFrameBinding((FrameLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

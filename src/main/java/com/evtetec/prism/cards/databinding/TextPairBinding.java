/*
 * Binds a LinearLayout root to a divider view and two text views, a label and a value, each found
 * by an ID from CardIds. bind finds them in turn and builds the binding only when all three are
 * present.
 */
package com.evtetec.prism.cards.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.cards.CardIds;

public final class TextPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as a plain View, so a view of any type carrying CardIds.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  private TextPairBinding(@NonNull LinearLayout root, @NonNull View divider,
      @NonNull TextView labelText, @NonNull TextView valueText) {
    this.root = root;
    this.divider = divider;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Finds the children in this order: divider, label, value. For example, a layout that has the
   * label and value but no divider reports the divider's ID. The cast to LinearLayout happens at
   * the return, after all lookups succeed.
   */
  @NonNull
  public static TextPairBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = CardIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = CardIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = CardIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new TextPairBinding((LinearLayout) rootView, divider, labelText, valueText);
    }
    // Only reached through a break; id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

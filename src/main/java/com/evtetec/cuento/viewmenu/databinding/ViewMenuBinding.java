/*
 * Binds the menu layout's LinearLayout root to an image, a RecyclerView, a separator and a text
 * view, exposed as final non-null fields. inflate builds the view hierarchy from
 * ViewMenuIds.viewMenuListId and passes its root to bind. bind checks the four children in a fixed
 * order: image, recycler, separator, then menu text. It either returns the binding or throws
 * NullPointerException naming the first id that had no view.
 */
package com.evtetec.cuento.viewmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.cuento.viewmenu.ViewIds;
import com.evtetec.cuento.viewmenu.ViewMenuIds;

public final class ViewMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textView;

  private ViewMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull View separator, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.separator = separator;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.imageViewId;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewId;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.separatorId;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.menuTextViewId;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // All four lookups succeeded. A root that is not a LinearLayout fails the cast with
      // ClassCastException.
      return new ViewMenuBinding((LinearLayout) rootView, imageView, recyclerView, separator,
          textView);
    }
    // For example, if the image and recycler views exist but the separator does not, id still
    // holds ViewIds.separatorId, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which is what bind needs. Passing parent still lets the inflater build layout params suited
    // to that parent.
    View root = inflater.inflate(ViewMenuIds.viewMenuListId, parent, false);
    // Attaching is done separately, only on request, after inflation; bind then runs on the same
    // root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

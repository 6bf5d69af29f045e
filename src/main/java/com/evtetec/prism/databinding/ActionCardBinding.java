/*
 * Binds an action card layout to typed views. inflate adds the layout to a parent and then binds
 * against that parent, while bind alone finds four required children by id and throws, naming the
 * first one that is missing. Because inflate passes the parent to bind, getRoot then returns that
 * parent rather than a separate card root.
 */
package com.evtetec.prism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.PrismResourceIds;
import com.evtetec.prism.PrismViewIds;
import com.google.android.material.button.MaterialButton;

public final class ActionCardBinding implements ViewBinding {
  /**
   * Plain View rather than a specific layout type, so bind accepts any root without casting.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView subtitleText;

  private ActionCardBinding(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull AppCompatImageView iconImage, @NonNull MaterialButton actionButton,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id left at the failing id; if iconImage is absent,
    // actionButton and subtitleText are never looked up.
    missingId: {
      id = PrismViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = PrismViewIds.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = PrismViewIds.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = PrismViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ActionCardBinding(rootView, titleText, iconImage, actionButton, subtitleText);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActionCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before inflating, since the inflated views are attached
    // to parent and bind searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; its return value is not
    // used.
    inflater.inflate(PrismResourceIds.actionCardLayoutId, parent);
    return bind(parent);
  }
}
